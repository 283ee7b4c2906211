package behaviors

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.fragments.NavigationListener
import orderhistory.OrderDetailLayout

/**
 * On phones the order detail is a screen of its own: the bottom navigation hides while it shows
 * and comes back when the screen is left for the order history.
 */
class PhoneBehavior(private val fragment: Fragment) : OrderDetailLayout.OrderBehavior {

    private var bottomNavVisibility: NavigationListener? = null

    override fun attach(bottomNavVisibility: NavigationListener) {
        this.bottomNavVisibility = bottomNavVisibility
        bottomNavVisibility.onRetry()
    }

    override fun close() {
        bottomNavVisibility?.onBack()
        fragment.findNavController().navigateUp()
    }
}
