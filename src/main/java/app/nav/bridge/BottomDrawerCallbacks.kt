package app.nav.bridge

import extensions.animateBagEnter
import extensions.show
import app.fragments.NavigationListener
import orderhistory.OrderHistoryAdapter
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import com.evtetec.tdstoo.utils.Stack

class BottomDrawerCallbacks(
    private val drawer: BottomDrawerWidget?,
    private val navigationStack: Stack
) : OrderHistoryAdapter.Callbacks {

    override fun openDetail() {
        // A null drawer makes this do nothing.
        this.drawer?.let {
            animateBagEnter(it)
            show(it)
            it.refreshLayout()
            // The drawer is animated, shown and refreshed before it is pushed onto the navigation
            // stack.
            navigationStack.push(it)
        }
    }

    override fun handleBack(bottomNavVisibility: NavigationListener) {
        bottomNavVisibility.onBack()
    }
}
