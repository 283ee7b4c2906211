package app.nav.bridge

import extensions.navigateSafely
import app.fragments.NavigationListener
import orderhistory.OrderHistoryAdapter
import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment
import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragmentDirections
import h7.v_2
import java.lang.ref.WeakReference

class OrderHistoryCallbacks(
    orderHistoryFragment: OrderHistoryFragment
) : OrderHistoryAdapter.Callbacks {

    /**
     * Weak reference, so the fragment is not kept alive; once it is collected, openDetail does
     * nothing.
     */
    private val fragmentRef = WeakReference(orderHistoryFragment)

    override fun openDetail() {

        val frag = fragmentRef.get()
        if (frag != null) {
            val directions: v_2 = OrderHistoryFragmentDirections.toOrderDetailFragment()
            navigateSafely(frag, directions)
        }
    }

    /**
     * Back handling goes to the listener passed in; this class keeps no back state.
     */
    override fun handleBack(bottomNavVisibility: NavigationListener) {
        bottomNavVisibility.onBack()
    }
}
