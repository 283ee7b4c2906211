/*
 * Last step of the chain: goes to purchase when contact data is complete, otherwise to contact
 * info.
 */
package checkout.addressflow

abstract class PurchaseFlowSelector {
    companion object Factory {
        fun selectFlow(navigationDataState: NavigationRouter.NavigationDataState) =
            with(navigationDataState) {
                if (isContactDataComplete) PurchaseFlowNavigation()
                else ContactInfoFlowNavigation()
            }
    }
}
