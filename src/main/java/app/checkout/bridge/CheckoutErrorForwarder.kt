/*
 * Forwards loading state and error data to an optional checkout widget; when the widget is null,
 * both calls do nothing.
 */
package app.checkout.bridge

import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler

class CheckoutErrorForwarder(
    private val widget: BaseCheckoutWidget?
) : FlowErrorHandler {

    override fun setLoading(loading: Boolean) {
        widget?.setLoading(loading)
    }

    override fun setErrorListener(errorData: GlobalErrorLayout.ErrorData) {
        widget?.setErrorListener(errorData)
    }
}
