/*
 * Second step of the selector chain, reached only outside a purchase review: it picks payment
 * methods if payment is required.
 */
package checkout.addressflow

abstract class PaymentMethodsFlowSelector {
    companion object Factory {
        fun selectFlow(
            navigationDataState: NavigationRouter.NavigationDataState
        ): NavigationRouter.NavigationFlow =
            with(navigationDataState) {
                // Otherwise the contact-data check in PurchaseFlowSelector decides.
                if (isPaymentRequired) PaymentMethodsFlowNavigation()
                else PurchaseFlowSelector.Factory.selectFlow(navigationDataState)
            }
    }
}
