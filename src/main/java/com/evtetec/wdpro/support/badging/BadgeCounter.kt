/*
 * Carries a subscriber's message count and optional badge text into updateBadgeCounter.
 */
package com.evtetec.wdpro.support.badging

data class BadgeCounter @JvmOverloads constructor(
    val subscriber: String,
    val messages: Int,
    val badgeMessaging: String? = null
)
