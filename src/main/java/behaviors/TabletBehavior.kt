package behaviors

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.extensions.hide
import app.fragments.NavigationListener
import com.evtetec.tdstoo.utils.Stack
import orderhistory.OrderDetailLayout

/**
 * On tablets the order detail opens over the order history; each view opened over it is pushed on
 * the shared order stack. Closing hides the top one, or leaves the screen when none is open.
 */
class TabletBehavior(
    private val fragment: Fragment,
    private val orderStack: Stack<Any>,
) : OrderDetailLayout.OrderBehavior {

    override fun attach(bottomNavVisibility: NavigationListener) = Unit

    override fun close() {
        val top = orderStack.pop()
        if (top is View) {
            top.hide()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
