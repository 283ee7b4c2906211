package com.evtetec.wdpro.support.dashboard

/**
 * A card that carries its own analytics values, sent with the card's events.
 */
interface CardAnalyticsProvider {
    val analyticsData: Map<String, String>?
}
