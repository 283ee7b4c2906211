/*
 * Pairs the call to action shown before and after a step completes.
 */
package com.evtetec.wdpro.support.ftue

import com.evtetec.wdpro.support.dashboard.CTA

data class ActionModel(
    val actionIncomplete: CTA,
    val actionComplete: CTA
)
