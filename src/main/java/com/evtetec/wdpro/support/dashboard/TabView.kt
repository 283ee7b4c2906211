package com.evtetec.wdpro.support.dashboard

/**
 * Data for a single tab: its title, analytics and cards.
 */
data class TabView (
        val title: Text,
        val analytics: Map<String, String>? = null,
        val cards: List<CardViewItem<*>>
)
