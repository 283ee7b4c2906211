/*
 * Holds the string keys for context data attached to time-tracking analytics, nested by category
 * so callers reach them through the TimeTrackingAnalytics and ContextData objects.
 */
package com.evtetec.wdpro.analytics

class PerformanceTrackingConstants {
    companion object {
        object TimeTrackingAnalytics {
            object ContextData {
                /**
                 * These dotted key names cover the feature, the source CTA, the target screen and
                 * load-time measurements.
                 */
                object Key {
                    const val FEATURE = "feature"
                    const val SOURCE_CTA_NAME = "source.cta"
                    const val CTA_RESPONSIVENESS = "cta.responsiveness"
                    const val TARGET_SCREEN_NAME = "target.screen"
                    const val SCREEN_LOAD_TIME = "screen.load.time"
                    const val APP_LOAD_TIME = "app.load.time"
                    const val ENERGY_STATE = "energy.state"
                }

                object Value
            }

            object Actions
        }
    }
}
