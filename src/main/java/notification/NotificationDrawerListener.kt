/*
 * Listens for a bottom drawer's dismissal and responds by asking that same drawer to refresh its
 * layout.
 */
package notification

import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerStateListener

class NotificationDrawerListener(private val drawer: BaseBottomDrawer) : BottomDrawerStateListener {
    override fun onDismiss() {
        drawer.refreshLayout()
    }
}
