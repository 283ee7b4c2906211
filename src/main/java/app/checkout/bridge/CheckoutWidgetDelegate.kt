/*
 * Implements the flow view by forwarding calls to an optional checkout widget, and hides the
 * keyboard before a message is shown.
 */
package app.checkout.bridge

import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowView
import java.lang.ref.WeakReference

class CheckoutWidgetDelegate (
    activity: BagActivity,
    private val widget: BaseCheckoutWidget?
) : FlowView {

    /**
     * Held weakly; if the activity is gone, the message still shows but the keyboard is not
     * hidden.
     */
    private val activityRef = WeakReference(activity)

    override fun showMessage(title: String) {
        val act = activityRef.get()
        if (act != null) {
            DeviceUtils2.hideKeyboard(act)
        }
        widget?.showMessage(title)
    }

    override fun setBackButtonEnable(enabled: Boolean) {
        widget?.setBackButtonEnable(enabled)
    }

    override fun setGuestEntryPointView(visible: Boolean) {
        widget?.setGuestEntryPointView(visible)
    }

}
