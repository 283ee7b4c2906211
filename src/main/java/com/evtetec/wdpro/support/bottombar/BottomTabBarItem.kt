package com.evtetec.wdpro.support.bottombar

import com.evtetec.wdpro.aligator.NavigationEntry
import com.evtetec.wdpro.support.views.CallToAction
import javax.inject.Provider

/**
 * Bottom tab bar content item.
 *
 * @param entry - provider of the [NavigationEntry] the tab navigates to.
 * @param txt - tab title string resource.
 * @param icon - tab icon drawable resource.
 * @param isSelectable - if `false`, tapping the tab navigates without changing the selected tab.
 * @param accessibilityHint - accessibility hint resource.
 * @param itemAnalytics - analytics values for the item.
 */
class BottomTabBarItem @JvmOverloads constructor(
    private val entry: Provider<NavigationEntry<out Any>>,
    val txt: Int,
    var icon: Int,
    val isSelectable: Boolean = true,
    val accessibilityHint: Int = -1,
    val analyticsText: String,
    val animationAsset: String? = null,
    val animationDelay: Long = 0L,
    val itemAnalytics: Map<String, String>? = null,
    val isTabVisible: Boolean = true
) : CallToAction() {
    /**
     * Resolved through the provider on every call rather than stored at construction.
     */
    override fun getNavigationEntry(): NavigationEntry<out Any> = entry.get()
    override fun textResource(): Int = txt
    /**
     * icon is mutable, so this returns whatever value it holds when called.
     */
    override fun iconResource(): Int = icon
}
