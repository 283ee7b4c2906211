package com.evtetec.wdpro.support.views

/**
 * Colors for a component's default, active and disabled states
 */

data class HyperionColor(
        val default: Int = 0,
        val active: Int = 0,
        val disabled: Int = 0
)
