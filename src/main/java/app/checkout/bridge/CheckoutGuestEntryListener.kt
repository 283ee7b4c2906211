/*
 * Handles the guest entry screen's three actions. The primary action asks the view model for a
 * basket review. The other two first register a login-complete callback on the session helper,
 * then start sign-in or sign-up. A completed login later starts checkout, so the callback must be
 * set before the behavior runs.
 */
package app.checkout.bridge

import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment

class CheckoutGuestEntryListener(
    private val checkoutViewModel: CheckoutViewModel,
    private val sessionHelper: SessionHelper,
    private val signInBehavior: () -> Unit,
    private val signUpBehavior: () -> Unit,
    private val startCheckoutBehavior: () -> Unit
) : CheckoutGuestEntryFragment.Callback {

    override fun onPrimaryAction() {
        checkoutViewModel.requestBasketReview()
    }

    override fun onSecondaryAction() {
        sessionHelper.setLoginCompleteCallback { response ->
            onSignInComplete(response)
        }
        signInBehavior.invoke()
    }

    override fun onTertiaryAction() {
        // Only the sign-up path records a bag view.
        checkoutViewModel.trackBagViewed()
        sessionHelper.setLoginCompleteCallback { response ->
            onSignUpComplete(response)
        }
        signUpBehavior.invoke()
    }

    /**
     * The response is ignored, so any completed sign-in or sign-up starts checkout the same way.
     */
    private fun onSignInComplete(response: LoginControllerResponse) {
        startCheckoutBehavior.invoke()
    }

    private fun onSignUpComplete(response: LoginControllerResponse) {
        startCheckoutBehavior.invoke()
    }
}
