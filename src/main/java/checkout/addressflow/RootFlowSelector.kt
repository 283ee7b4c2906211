/*
 * First step after the error check: a purchase review goes straight to purchase, whatever the
 * payment or contact state says.
 */
package checkout.addressflow

abstract class RootFlowSelector {
    companion object Factory {
        fun selectFlow(navigationDataState: NavigationRouter.NavigationDataState) =
            with(navigationDataState) {
                if (isPurchaseReview) PurchaseFlowNavigation()
                else PaymentMethodsFlowSelector.Factory.selectFlow(navigationDataState)
            }
    }
}
