/*
 * Lets an activity report the ScreenType it is running as.
 */
package com.evtetec.wdpro.support.activities

import com.evtetec.wdpro.aligator.ScreenType

interface ActivityType {
    fun getType(): ScreenType
}
