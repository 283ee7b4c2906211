/*
 * Serves both callback types, routing each to its own purchase handler, so the router chain and
 * the address form flow use one class.
 */
package checkout.addressflow

class PurchaseFlowNavigation: NavigationRouter.NavigationFlow, AddressFormFlow.AddressFormNavigation {

    override fun navigate(navigationCallback: NavigationRouter.NavigationFlow.NavigationCallback) =
        navigationCallback.onPurchaseFlowSelected()

    override fun navigate(navigationCallback: AddressFormFlow.AddressFormNavigation.AddressFormCallback) =
        navigationCallback.onPurchaseFlowSelected()
}
