/*
 * Sends the callback to the contact-info branch, which PurchaseFlowSelector picks when contact
 * data is incomplete.
 */
package checkout.addressflow

class ContactInfoFlowNavigation: NavigationRouter.NavigationFlow {
    override fun navigate(navigationCallback: NavigationRouter.NavigationFlow.NavigationCallback) =
        navigationCallback.onContactInfoFlowSelected()
}
