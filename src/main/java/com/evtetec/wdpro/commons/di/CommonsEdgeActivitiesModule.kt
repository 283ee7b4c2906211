/*
 * Subclasses supply two sets of Activity classes, told apart only by @Named qualifiers. Consumers
 * must inject them using the same companion constants.
 */
package com.evtetec.wdpro.commons.di

import android.app.Activity
import javax.inject.Named

abstract class CommonsEdgeActivitiesModule {

    @Named(EXCLUDED_ACTIVITIES)
    abstract fun excludedActivities(): Set<Class<out Activity>>

    @Named(INCLUDED_ACTIVITIES)
    abstract fun includedActivities(): Set<Class<out Activity>>

    companion object {
        const val EXCLUDED_ACTIVITIES = "ExcludedActivities"
        const val INCLUDED_ACTIVITIES = "IncludedActivities"
    }
}
