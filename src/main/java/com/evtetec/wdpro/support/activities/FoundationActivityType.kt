package com.evtetec.wdpro.support.activities

import com.evtetec.wdpro.aligator.ScreenType

/**
 * Marks an activity that runs as a FOUNDATION screen.
 */
interface FoundationActivityType : ActivityType {
    override fun getType(): ScreenType = ScreenType.FOUNDATION
}
