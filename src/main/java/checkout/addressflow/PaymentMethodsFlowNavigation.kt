/*
 * Sends the callback to the payment-methods branch, chosen when payment is required and no
 * purchase review is underway.
 */
package checkout.addressflow

class PaymentMethodsFlowNavigation: NavigationRouter.NavigationFlow {
    override fun navigate(navigationCallback: NavigationRouter.NavigationFlow.NavigationCallback) =
        navigationCallback.onPaymentMethodsFlowSelected()
}
