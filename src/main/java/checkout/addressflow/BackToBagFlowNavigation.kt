/*
 * Sends the callback to the back-to-bag branch, which NavigationRouter picks whenever the state
 * reports an error.
 */
package checkout.addressflow

class BackToBagFlowNavigation: NavigationRouter.NavigationFlow {
    override fun navigate(navigationCallback: NavigationRouter.NavigationFlow.NavigationCallback) =
        navigationCallback.onBackToBagFlowSelected()
}
