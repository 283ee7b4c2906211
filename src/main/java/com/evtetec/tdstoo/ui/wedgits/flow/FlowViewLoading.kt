package com.evtetec.tdstoo.ui.wedgits.flow

/**
 * Ends the flow's loading state: the checkout widget behind the flow hides its loader. A flow
 * view that has no loader is left as it is.
 */
fun FlowView.updateLoadingState() {
    (this as? BaseCheckoutWidget)?.hideLoader()
}
