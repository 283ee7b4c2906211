/*
 * Carries one video item's text, media URLs, display options and call-to-actions. Every field is
 * nullable and must be passed, except enableCapture, which defaults to false.
 */
package com.evtetec.wdpro.support.video

data class VideoContentData(
    val title: String?,
    val subtitle: String?,
    val ref: String?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val videoURL: String?,
    val imageURL: String?,
    val gifLoopCount: Int?,
    val fill: Boolean?,
    val volumeUnmuted: Boolean?,
    val campaignCode: String?,
    val initialHideInfoWindowDelay: Long?,
    val chapterBreaks: List<Float>?,
    val additionalCtas: List<Cta>?,
    val enableCapture: Boolean = false
)
