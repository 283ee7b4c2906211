/*
 * Decides whether tracking goes to Adobe Analytics, Adobe Edge, or both, from the injected
 * config's tracking option. When the config or its option is null, or the option is
 * COUCHBASE_TOGGLE, the choice follows a boolean cached from a private SharedPreferences file:
 * Edge if true, Analytics if false. Call init first to load that value; until then the cache is
 * false. setEdgeAsDefaultTracker changes the cache and the stored value together.
 */
package com.evtetec.wdpro.analytics.tracking

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.wdpro.analytics.AnalyticsSecretConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * AdobeTrackingHelper tracker is to determine to fire tracker either to Adobe analytics or to
 * Adobe Edge
 */
@Singleton
class AdobeTrackingHelper @Inject constructor(private val analyticsSecretConfig: AnalyticsSecretConfig?) {
    /**
     * Preferences file name; the flag is stored under KEY_EDGE_ENABLE.
     */
    private val KEY_PREFERENCE_EDGE = "edgePreference"
    private val KEY_EDGE_ENABLE = "isEnableEdge"
    private var isEdgeEnableFromCouchbase = false

    private fun getSharedPreferenceEdge(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(KEY_PREFERENCE_EDGE, Context.MODE_PRIVATE)
    }

    private fun isEdgeEnableFromCouchbase(context: Context?): Boolean {
        // False when the context is null or nothing was stored yet.
        return getSharedPreferenceEdge(context)?.getBoolean(KEY_EDGE_ENABLE, false) ?: false
    }

    fun init(context: Context?) {
        isEdgeEnableFromCouchbase = isEdgeEnableFromCouchbase(context)
    }

    fun isAdobeAnalyticsEnabled(): Boolean {
        // FORCE_BOTH is the only option where both checks return true.
        return when (analyticsSecretConfig?.trackingOption) {
            null,  //by default enable this feature from couchbase
            AnalyticsSecretConfig.AnalyticsTrackingOption.COUCHBASE_TOGGLE -> !isEdgeEnableFromCouchbase
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_ADOBE_ANALYTICS -> true
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_EDGE -> false
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_BOTH -> true
        }
    }

    fun isEdgeEnabled(): Boolean {
        return when (analyticsSecretConfig?.trackingOption) {
            null,  //by default enable this feature from couchbase
            AnalyticsSecretConfig.AnalyticsTrackingOption.COUCHBASE_TOGGLE -> isEdgeEnableFromCouchbase
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_ADOBE_ANALYTICS -> false
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_EDGE -> true
            AnalyticsSecretConfig.AnalyticsTrackingOption.FORCE_BOTH -> true
        }
    }

    // This is to enable EDGE as default tracker and persist the choice.
    fun setEdgeAsDefaultTracker(isEdgeEnabled: Boolean, context: Context?) {
        isEdgeEnableFromCouchbase = isEdgeEnabled
        // A null context skips the write but the cache still changes; apply writes in the
        // background.
        getSharedPreferenceEdge(context)?.edit()?.putBoolean(KEY_EDGE_ENABLE, isEdgeEnabled)?.apply()
    }
}
