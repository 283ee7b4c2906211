/*
 * Reacts to checkout widget navigation. Back clicks run the supplied back behavior. Reaching step
 * 4 reloads the basket and returns the navigator to the entry point, and every other step is
 * ignored.
 */
package app.checkout.bridge

import app.ui.interaction.PaymentFlowNavigator
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget

class CheckoutStepListener(
    private val checkoutViewModel: CheckoutViewModel,
    private val navigationHelper: PaymentFlowNavigator,
    private val backBehavior: () -> Unit
) : BaseCheckoutWidget.NavigationCallback {

    override fun onStepChanged(step: Int) {
        if (4 == step) {
            // Either a guest checkout or being on the address screen counts as guest.
            val isGuest = checkoutViewModel.isGuestCheckout() ||
                navigationHelper.isOnAddressScreen()
            checkoutViewModel.loadBasket(isGuest)
            navigationHelper.goToEntryPoint()
        }
    }

    override fun onBackClicked() {
        backBehavior.invoke()
    }
}
