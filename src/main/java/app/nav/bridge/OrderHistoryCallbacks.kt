/*
 * Opens order detail by navigating from the order history fragment with its generated directions,
 * and passes back events to the navigation listener.
 */
package app.nav.bridge

import app.extensions.navigateSafely
import app.fragments.NavigationListener
import orderhistory2.OrderHistoryAdapter
import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment
import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragmentDirections
import androidx.navigation.NavDirections
import java.lang.ref.WeakReference

class OrderHistoryCallbacks(
    orderHistoryFragment: OrderHistoryFragment
) : OrderHistoryAdapter.Callbacks {

    /**
     * Held weakly; once the fragment is collected, openDetail does nothing and no navigation
     * happens.
     */
    private val fragmentRef = WeakReference(orderHistoryFragment)

    override fun openDetail() {

        val frag = fragmentRef.get()
        if (frag != null) {
            val directions: NavDirections = OrderHistoryFragmentDirections.toOrderDetail()
            frag.navigateSafely(directions)
        }
    }

    override fun handleBack(bottomNavVisibility: NavigationListener) {
        bottomNavVisibility.onBack()
    }
}
