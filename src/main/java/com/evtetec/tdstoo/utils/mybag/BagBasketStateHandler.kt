/*
 * Turns a basket state plus the user's profile into one navigation call on an EntryPointLauncher.
 * The address and shipping-restriction states go straight to an address or shipping screen. A
 * successful basket sends logged-out users to shipping details; for logged-in users it is mapped
 * to express-shipping data and handed to NavigationRouter, which calls back into this class's
 * NavigationCallback methods to pick contact info, payment or order review. The basket state is
 * fixed at construction, while the profile is supplied on each call.
 */
package com.evtetec.tdstoo.utils.mybag

import checkout.ExpressShippingMapper
import checkout.addressflow.NavigationRouter
import checkout.addressflow.NavigationRouter.NavigationDataState
import checkout.addressflow.NavigationRouter.NavigationFlow
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import com.evtetec.tdstoo.ui.models.UserProfile

/**
 * Based on a basket state, determine which navigation action to follow
 *
 */
class BagBasketStateHandler(
    private val basketState: BasketState, private val entryPoint: EntryPointLauncher
) : NavigationFlow.NavigationCallback {

    interface EntryPointLauncher {
        fun launchContactInfo()
        fun launchPaymentFlow()
        fun launchReviewOrder()
        fun launchShippingDetails()
        fun launchShippingInfoAddressForm()
    }

    /**
     * Call as handler(userProfile); the profile is only read on the Success branch.
     */
    operator fun invoke(userProfile: UserProfile) {
        when (basketState) {
            is BasketState.NoAddress -> {
                entryPoint.launchShippingInfoAddressForm()
            }
            is BasketState.ErrorInternationalShippingRestriction -> {
                //International shipping is not available ...
                entryPoint.launchShippingDetails()
            }
            is BasketState.ErrorProductShippingRestriction -> {
                //products cannot be shipped to your address
                entryPoint.launchShippingDetails()
            }
            is BasketState.Success -> {
                handleBasketSuccess(basketState, userProfile)
            }
        }
    }

    private fun handleBasketSuccess(basketState: BasketState.Success, userProfile: UserProfile) {
        if (!userProfile.isLoggedIn) {
            entryPoint.launchShippingDetails()
        } else {
            defineCheckoutNavigation(basketState, userProfile)
        }
    }

    private fun defineCheckoutNavigation(basketState: BasketState.Success, userProfile: UserProfile) {
        val expressShippingData = ExpressCheckoutData(
                basket = basketState.basket,
                userProfile = userProfile,
                isPaymentRequired = basketState.paymentRequired
            )

            val expressShipping = ExpressShippingMapper().toExpressShipping(expressShippingData)
            // hasError and isPurchaseReview are always false here, so the router's choice rests
            // only on whether payment is required and whether contact data is complete.
            val navigationState = NavigationDataState(
                hasError = false,
                isPaymentRequired = expressShipping.isPaymentRequired,
                isContactDataComplete = expressShipping.isContactInfoComplete,
                isPurchaseReview = false
            )
            // navigate(this) reports the chosen flow back through the flow-selected overrides
            // below, which launch the matching screen.
            NavigationRouter()
                .selectFlow(navigationState)
                .navigate(this)
    }

    /**
     * Left empty, so if the router picks this flow nothing is launched.
     */
    override fun onBackToBagFlowSelected() {
        //Not needed
    }

    override fun onContactInfoFlowSelected() {
        entryPoint.launchContactInfo()
    }

    override fun onPaymentMethodsFlowSelected() {
        entryPoint.launchPaymentFlow()
    }

    override fun onPurchaseFlowSelected() {
        entryPoint.launchReviewOrder()
    }

}
