package app.ui.interaction

import android.view.MenuItem
import app.resources.ViewIds
import com.google.android.material.navigation.NavigationBarView
import h7.b0_2
import h7.p_2

class BottomNavListener(
    private val navController: p_2,
    private val tabHistory: IntHistory
) : NavigationBarView.OnItemSelectedListener {

  private fun isCurrentTab(item: MenuItem) = item.itemId == navController.E()?.n()

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Reselecting the tab already shown consumes the event without navigating or adding history.
    if (isCurrentTab(item)) {
      return true
    }

    // single top, popping up to the home tab without removing it
    val builder = b0_2.a_2.k(b0_2.a_2().d(true), ViewIds.homeTab, false, false, 4, null).a()

    // History is pushed only after navigation succeeds. An unknown destination throws
    // IllegalArgumentException, and returning false leaves the tab unselected.
    return try {
      navController.T(item.itemId, null, builder)
      tabHistory.push(item.itemId)
      true
    } catch (e: IllegalArgumentException) {
      false
    }
  }
}
