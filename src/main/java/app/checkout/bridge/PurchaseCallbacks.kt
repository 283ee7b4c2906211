/*
 * Handles the purchase screen's retry and error events. A retry runs the app-errors behavior. An
 * error first notifies the checkout flow behavior, then shows a network error message on the bag
 * activity if it is still reachable.
 */
package app.checkout.bridge

import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment
import java.lang.ref.WeakReference

class PurchaseCallbacks(
    activity: BagActivity,
    private val checkoutFlowBehavior: CheckoutFlowBehavior,
    private val appErrorsBehavior: () -> Unit
) : PurchaseFragment.RetryListener {

    private val activityRef = WeakReference(activity)

    override fun onRetry() {
        appErrorsBehavior.invoke()
    }

    override fun onError(e: Throwable?) {
        checkoutFlowBehavior.onPurchaseError()
        val act = activityRef.get()
        act?.showErrorMessage(NetworkErrorFactory.createMessage(e, act))
    }
}
