package com.evtetec.wdpro.analytics

/**
 * Build-time analytics settings of the host app; trackingOption chooses where tracking goes
 * (Adobe Analytics, Adobe Edge, both, or as the stored toggle says).
 */
interface AnalyticsSecretConfig {
    val trackingOption: AnalyticsTrackingOption?

    enum class AnalyticsTrackingOption {
        COUCHBASE_TOGGLE,
        FORCE_ADOBE_ANALYTICS,
        FORCE_EDGE,
        FORCE_BOTH
    }
}
