/*
 * Keeps the bottom bar's tab list, current selection and one-shot navigation events as LiveData
 * for an observing view. Every selection change goes through setSelectedTabPosition. It updates
 * the selection pair only for selectable tabs, and when navigating it also fires navigateTo and an
 * analytics action. saveState and restoreState carry the selected index through a Bundle, and a
 * restore never navigates. Badge state and messages are passed through from the badge counter view
 * model.
 */
package com.evtetec.wdpro.support.bottombar

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.flow
import java.util.Locale
import javax.inject.Inject

/**
 * Holds bottom bar tab selection and navigation events.
 */
@Mockable
open class BottomBarViewModel @Inject constructor(
    private val itms: ImmutableList<BottomTabBarItem>,
    private val analyticsHelper: AnalyticsHelper,
    private val badgeCounterViewModel: BadgeCounterViewModel,
    private val parkAppConfiguration: ParkAppConfiguration
) : ViewModel() {

    companion object {
        const val TAB_HOME: Int = 0
        const val TAB_FINDER: Int = 1
        const val TAB_ACTION_SHEET: Int = 2
        const val TAB_SEARCH: Int = 3
        const val TAB_MORE: Int = 4

        private const val STATE_POSITION: String = "position"
        private const val NOTIFICATION_BADGE_IMPRESSION_SUFFIX = "_notifications_badge_impression"
        
        /**
         * Held in the companion, so the badge impression is tracked at most once per process
         * across all instances of this view model.
         */
        private var hasTrackedNotificationBadgeImpression = false
    }

    /**
     * List of bottom bar content items.
     */
    private val items = MutableLiveData<List<BottomTabBarItem>>().apply { value = itms }

    /**
     * Updated to select a tab item without firing a [navigateTo].
     */
    private val selectedTabBarItem = MutableLiveData<Pair<Int, BottomTabBarItem>>()

    /**
     * Updated to select a tab item and fire a [navigateTo].
     */
    private val navigateTo = SingleLiveEvent<Pair<Int, BottomTabBarItem>>()
    private val badgeInBottomBar = badgeCounterViewModel.badgeInBottomBar
    /**
     * Set while setSelectedTabPosition runs, so a nested call made while observers are being
     * notified returns without effect.
     */
    private var updatingTabs = false

    /**
     * Set the [navigateTo] value to be the selected tab index and item.
     * Fire `selected` analytics action if applicable.
     */
    @JvmOverloads
    fun setSelectedTabPosition(position: Int, navigate: Boolean = true) {
        //Only update tab selection if an update isn't already in progress.
        if (updatingTabs) return
        
        // An empty list makes the call do nothing. The position indexes itms directly, so it must
        // be within its bounds.
        if (items.value?.size!! > 0) {
                updatingTabs = true
        
            //Select the item if selectable. Else, reselect the already-current item.
            when {
                itms[position].isSelectable -> {
                    if (position != selectedTabBarItem.value?.first) {
                        selectedTabBarItem.value = Pair(position, itms[position])
                    } else {
                        // Reassigning the current value still notifies observers, so the tab that
                        // is already selected gets highlighted again.
                        selectedTabBarItem.value = selectedTabBarItem.value
                    }
                }
                else -> {
                    // A non-selectable tab keeps the previous selection but still re-notifies
                    // observers.
                    selectedTabBarItem.value = selectedTabBarItem.value
                }
            }

            // Navigation fires for non-selectable tabs too, so tapping one navigates while the
            // highlight stays on the old tab. An empty analyticsText skips tracking.
            if (navigate) {
                // Selected. Navigate and fire analytics action.
                navigateTo.value = Pair(position, itms[position])
                itms[position].analyticsText.takeIf {
                    it.isNotEmpty()
                }?.let { analyticsAction ->
                    analyticsHelper.trackAction(analyticsAction, mapOf(
                            "link.category" to "GlobalNav")
                    )
                }
            }

            // tab updated
            updatingTabs = false
        }
    }

    fun badgeInBottomBar() = badgeInBottomBar

    /**
     * Cold flow: each collection calls getMessages once and emits that single result.
     */
    fun getMessages(subscriber: String) = flow {
        emit(badgeCounterViewModel.getMessages(subscriber))
    }

    fun items() = items

    fun navigateToSelectedItem() = navigateTo

    fun restoreState(state: Bundle) {
        // A missing key reads as 0, which is TAB_HOME, and passing false means no navigation or
        // analytics on restore.
        setSelectedTabPosition(state.getInt(STATE_POSITION), false)
    }

    /**
     * Saves TAB_HOME when no tab has been selected yet.
     */
    fun saveState(): Bundle = Bundle().apply { putInt(STATE_POSITION, selectedTabBarItem.value?.first ?: TAB_HOME) }

    fun tabBarItemSelected() = selectedTabBarItem
    
    fun trackNotificationBadgeImpression() {
        if (hasTrackedNotificationBadgeImpression) return
        
        val appName = parkAppConfiguration.appIdentifier.name
        // An identifier named FOO yields foo_notifications_badge_impression. Locale.ROOT keeps the
        // lowercasing independent of the device language.
        val action = "${appName.lowercase(Locale.ROOT)}$NOTIFICATION_BADGE_IMPRESSION_SUFFIX"
        
        analyticsHelper.trackAction(
            action,
            mapOf("link.category" to "GlobalNav")
        )
        
        hasTrackedNotificationBadgeImpression = true
    }
}
