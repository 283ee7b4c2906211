package com.evtetec.wdpro.support.dashboard

/**
 * How a card of the vertical recommender module is laid out. The names are the JSON values.
 */
@Suppress("EnumEntryName")
enum class RecommenderCardType {
    fullWidth,
    rightAligned,
    onboarding
}
