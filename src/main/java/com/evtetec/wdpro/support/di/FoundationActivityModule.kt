/*
 * Returns the two Foundation activity classes from static functions, both tagged with the same
 * "IncludedActivities" qualifier. Only class references are returned, and no activity is created.
 */
package com.evtetec.wdpro.support.di

import android.app.Activity
import com.evtetec.wdpro.support.activities.FoundationBaseActivity
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import javax.inject.Named

/**
 * Provides the Foundation activities under the "IncludedActivities" name.
 */
object FoundationActivityModule {

    @Named("IncludedActivities")
    @JvmStatic
    fun provideFoundationBaseActivity(): Class<out Activity> = FoundationBaseActivity::class.java

    @Named("IncludedActivities")
    @JvmStatic
    fun provideFoundationStackActivity(): Class<out Activity> = FoundationStackActivity::class.java

}
