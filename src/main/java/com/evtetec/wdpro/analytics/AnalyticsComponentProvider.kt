/*
 * Lets an object hand out the shared AnalyticsComponent to callers.
 */
package com.evtetec.wdpro.analytics

interface AnalyticsComponentProvider {
    val analyticsComponent: AnalyticsComponent
}
