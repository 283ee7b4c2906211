package app.ui.backstack

import androidx.fragment.app.FragmentManager
import app.browse2.BrowseTabFragment
import app.extensions.getCurrentFragment

class BackStackChangeListener(
    private val fragmentManager: FragmentManager,
    private val callback: () -> Unit,
) : FragmentManager.OnBackStackChangedListener {
    /**
     * Runs on every back stack change, so the callback fires after each change that leaves
     * BrowseTabFragment on top.
     */
    override fun onBackStackChanged() {
        val current = fragmentManager.getCurrentFragment()
        if (current != null && current is BrowseTabFragment) {
            callback()
        }
    }
}
