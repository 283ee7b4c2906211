/*
 * Handles bottom navigation taps by navigating the NavController to the destination whose id
 * equals the menu item id, and records that id in the tab history.
 */
package app.ui.interaction

import android.view.MenuItem
import app.resources.ViewIds
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.NavController
import androidx.navigation.NavOptions

class BottomNavListener(
    private val navController: NavController,
    private val tabHistory: IntHistory
) : NavigationBarView.OnItemSelectedListener {

  private fun isCurrentTab(item: MenuItem) = item.itemId == navController.currentDestination?.id

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Reselecting the visible tab counts as handled, with no navigation and no duplicate history
    // entry.
    if (isCurrentTab(item)) {
      return true
    }

    // single top, popping up to the home tab without removing it
    val builder = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(ViewIds.homeTab, false).build()

    // History is pushed only after navigate succeeds. An unknown destination throws
    // IllegalArgumentException, and returning false leaves the item unselected.
    return try {
      navController.navigate(item.itemId, null, builder)
      tabHistory.push(item.itemId)
      true
    } catch (e: IllegalArgumentException) {
      false
    }
  }
}
