/*
 * Opens a checkout screen when the basket state handler asks for one. Each launch method runs the
 * show-progress behavior, moves the navigator to the matching destination, then runs the checkout
 * behavior. The navigator call always comes before the checkout behavior, and both behaviors are
 * shared by every path.
 */
package app.checkout.bridge

import app.ui.interaction.PaymentFlowNavigator
import com.evtetec.tdstoo.utils.mybag.BagBasketStateHandler

class EntryPointLauncherImpl(
    private val checkoutFlowNavigationHelper: PaymentFlowNavigator,
    private val showProgressBehavior: () -> Unit,
    private val checkoutBehavior: () -> Unit
) : BagBasketStateHandler.EntryPointLauncher {

    override fun launchContactInfo() {
        showContactInfo()
    }

    override fun launchPaymentFlow() {
        showPayment()
    }

    override fun launchReviewOrder() {
        showReviewOrder()
    }

    override fun launchShippingDetails() {
        showShippingDetails()
    }

    override fun launchShippingInfoAddressForm() {
        showShippingAddressForm()
    }

    /**
     * Each show method pairs the progress behavior with exactly one navigate method.
     */
    private fun showContactInfo() {
        showProgressBehavior.invoke()
        navigateContactInfo()
    }

    private fun showReviewOrder() {
        showProgressBehavior.invoke()
        navigateReviewOrder()
    }

    private fun showPayment() {
        showProgressBehavior.invoke()
        navigatePayment()
    }

    private fun showShippingDetails() {
        showProgressBehavior.invoke()
        navigateShippingDetails()
    }

    private fun showShippingAddressForm() {
        showProgressBehavior.invoke()
        navigateShippingAddressForm()
    }

    /**
     * The shipping address form maps to the navigator's address destination.
     */
    private fun navigateShippingAddressForm() {
        checkoutFlowNavigationHelper.goToAddress()
        checkoutBehavior.invoke()
    }

    private fun navigateContactInfo() {
        checkoutFlowNavigationHelper.goToContactInfo()
        checkoutBehavior.invoke()
    }

    /**
     * Public entry for other callers. It navigates to the entry point and runs the checkout
     * behavior, but unlike the launch methods it skips the progress behavior.
     */
    fun startCheckout() {
        navigateCheckoutStart()
    }

    private fun navigateCheckoutStart() {
        checkoutFlowNavigationHelper.goToEntryPoint()
        checkoutBehavior.invoke()
    }

    private fun navigatePayment() {
        checkoutFlowNavigationHelper.goToPayment()
        checkoutBehavior.invoke()
    }

    /**
     * Review order maps to the purchase destination.
     */
    private fun navigateReviewOrder() {
        checkoutFlowNavigationHelper.goToPurchase()
        checkoutBehavior.invoke()
    }

    private fun navigateShippingDetails() {
        checkoutFlowNavigationHelper.goToShipping()
        checkoutBehavior.invoke()
    }
}
