package app.checkout.bridge

import com.evtetec.tdstoo.ui.wedgits.flow.FlowStepCallback

/**
 * Whether a checkout step may be left with back: it may until a purchase fails, and again once
 * the step proceeds.
 */
class CheckoutFlowBehavior : FlowStepCallback {

    private var canProceed = true

    override fun canProceed(): Boolean = canProceed

    override fun proceed() {
        canProceed = true
    }

    fun onPurchaseError() {
        canProceed = false
    }
}
