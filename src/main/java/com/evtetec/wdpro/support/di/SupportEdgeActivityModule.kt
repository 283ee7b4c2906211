/*
 * Returns a one-element set holding the video player activity class, under the
 * "ExcludedActivities" qualifier.
 */
package com.evtetec.wdpro.support.di

import android.app.Activity
import com.evtetec.wdpro.support.video.VideoPlayerActivity
import javax.inject.Named

object SupportEdgeActivityModule {

    @Named("ExcludedActivities")
    @JvmStatic
    fun provideExcludedParkActivities(): Set<Class<out Activity>> {
        return setOf(VideoPlayerActivity::class.java)
    }
}
