/*
 * Keeps a bottom navigation bar's checked item in step with the NavController.
 */
package app.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.interaction.BottomNavListener
import app.ui.interaction.IntHistory
import java.lang.ref.WeakReference

fun bindNavController(bottomNavigationView: BottomNavigationView, navController: NavController) {
    // A weak reference keeps the listener from holding the view alive.
    val navigationBarViewReference = WeakReference(bottomNavigationView)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            val view =
                navigationBarViewReference.get()
            // Once the view is collected, the listener unregisters itself on the next destination
            // change.
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            val menu = view.menu
            // Checks every menu item whose id matches the destination or one of its parent graphs.
            for (m in 0 until menu.size()) {
                val item = menu.getItem(m)
                if (matchesDestinationId(destination, item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}

/**
 * Walks from the destination up through its parent graphs, returning true at the first id match.
 * It returns false after reaching the root with no match.
 */
fun matchesDestinationId(destination: NavDestination, id: Int): Boolean {
    var d: NavDestination? = destination
    do {
        // d is the non-null destination on the first pass, and the loop exits once parent is null,
        // so the !! never sees null.
        if (d!!.id == id) return true
        d = d.parent
    } while (d != null)

    return false
}

/**
 * Tab selection goes through BottomNavListener with the tab history, while the highlighted item
 * follows destination changes.
 */
fun BottomNavigationView.bindWithTabHistory(navController: NavController, tabHistory: IntHistory) {
    this.setOnItemSelectedListener(BottomNavListener(navController, tabHistory))
    bindNavController(this, navController)
}
