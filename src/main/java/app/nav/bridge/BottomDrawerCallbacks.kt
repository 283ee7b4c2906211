/*
 * Opens order detail in the bottom drawer by animating, showing and refreshing the drawer, then
 * pushing it onto the navigation stack; back events go straight to the navigation listener.
 */
package app.nav.bridge

import app.extensions.animateBagEnter
import app.extensions.show
import app.fragments.NavigationListener
import orderhistory2.OrderHistoryAdapter
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import com.evtetec.tdstoo.utils.Stack

class BottomDrawerCallbacks(
    private val drawer: BottomDrawerWidget?,
    private val navigationStack: Stack<BottomDrawerWidget>
) : OrderHistoryAdapter.Callbacks {

    override fun openDetail() {
        // A null drawer makes this a no-op, and nothing is pushed.
        this.drawer?.let {
            it.animateBagEnter()
            it.show()
            it.refreshLayout()
            navigationStack.push(it)
        }
    }

    override fun handleBack(bottomNavVisibility: NavigationListener) {
        bottomNavVisibility.onBack()
    }
}
