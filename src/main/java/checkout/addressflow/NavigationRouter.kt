package checkout.addressflow

class NavigationRouter {

    /**
     * Create a [NavigationFlow] router
     *
     * @param navigationDataState contains booleans representing the navigation state
     * @return the [NavigationFlow] that will be executed,
     * Back to Bag Flow if [navigationDataState.hasError] is true, else execute
     * [RootFlowSelector] to choose which [NavigationFlow] will be executed
     */
    fun selectFlow(navigationDataState: NavigationDataState) =
        with(navigationDataState) {
            // The checks run in a fixed order, so earlier flags win. Error goes back to bag, then
            // purchase review goes to purchase. Next, required payment goes to payment methods.
            // Finally, complete contact data goes to purchase, and otherwise to contact info.
            if (hasError) BackToBagFlowNavigation()
            else RootFlowSelector.Factory.selectFlow(navigationDataState)
        }

    /**
     * Contains the booleans that represent the state needed for navigation selection
     * @property hasError true if any error has occurred
     * @property isPaymentRequired true if payment is required to complete the purchase
     * @property isContactDataComplete true if the user has completed all the contact information
     * @property isPurchaseReview true if the purchase is being reviewed
     */
    data class NavigationDataState(
        val hasError: Boolean,
        val isPaymentRequired: Boolean,
        val isContactDataComplete: Boolean,
        val isPurchaseReview: Boolean,
    )

    /**
     * Implemented by Flows
     */
    interface NavigationFlow {

        fun navigate(navigationCallback: NavigationCallback)

        /**
         * Each NavigationFlow class here calls one of these methods.
         */
        interface NavigationCallback {
            fun onPaymentMethodsFlowSelected()
            fun onContactInfoFlowSelected()
            fun onPurchaseFlowSelected()
            fun onBackToBagFlowSelected()
        }
    }
}
