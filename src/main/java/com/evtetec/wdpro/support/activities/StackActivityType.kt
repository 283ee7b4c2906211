package com.evtetec.wdpro.support.activities

import com.evtetec.wdpro.aligator.ScreenType

/**
 * Marks an activity that runs as a STACK screen.
 */
interface StackActivityType : ActivityType {
    override fun getType(): ScreenType = ScreenType.STACK
}
