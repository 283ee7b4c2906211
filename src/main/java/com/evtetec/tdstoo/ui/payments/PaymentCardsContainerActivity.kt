/*
 * Hosts a payment cards fragment and rebuilds it after a registered user signs in. onCreate places
 * a new fragment and registers this activity as the checkout listener. onPostCreate records a
 * screen view and starts observing the session helper's login state. A login with a registered
 * user completes the login flow and swaps in a fresh fragment, while guest or unregistered results
 * end it as incomplete. The fragment field is shared by the add and remove helpers, so an add must
 * set it before any removal.
 */
package com.evtetec.tdstoo.ui.payments

import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RegistrationState
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import app.ui.binding.PaymentCardsContainerBinding
import paymentcards.PaymentCardsFragment
import app.resources.ViewIds as ResourceIds

class PaymentCardsContainerActivity : BaseActivity(), BaseCheckoutWidget.CheckoutListener {

    companion object {
        /**
         * Takes the activity so it can assign its private fragment field; each call builds a new
         * instance and stores it before running the replace transaction.
         */
        private fun addPaymentCardsFragment(activity: PaymentCardsContainerActivity) {
            activity.paymentCardsFragment = PaymentCardsFragment()
            activity.supportFragmentManager.beginTransaction()
                .replace(ResourceIds.payment_cards_fragment, activity.paymentCardsFragment)
                .commit()
        }

        /**
         * Removes whichever instance the field holds at call time, so the field must already have
         * been set by an add.
         */
        private fun removeFragment(activity: PaymentCardsContainerActivity) {
            activity.supportFragmentManager.beginTransaction()
                .remove(activity.paymentCardsFragment).commit()
        }
    }

    private lateinit var binding: PaymentCardsContainerBinding

    private lateinit var paymentCardsFragment: PaymentCardsFragment

    override fun getToolbar(): Toolbar = binding.toolbarLayout.toolbar

    override fun getProgressContainer(): View = binding.loader.progressContainer

    override fun getBackButton(): ImageView = binding.toolbarLayout.backButton

    override fun getErrorCloseButton(): Button = binding.errorLayout.errorMsgButtonClose

    override fun createContentView(): View {
        binding = PaymentCardsContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getErrorPopUp(): View = binding.errorLayout.errorMsgPopUp

    override fun getShopDisneyLoader(): ShopDisneyLoader = binding.loader.shopDisneyLoader

    /**
     * A user who is already logged in is sent to reauthentication; anyone else goes to login.
     */
    override fun launchReauthOrLogin(isLoggedIn: Boolean) {
        getSessionHelper().apply {
            if (isLoggedIn) launchReauth() else launchLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPaymentCardsFragment()
        setCheckoutListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        trackScreenView()
        observeOneIdState()
    }

    /**
     * Uses the activity as lifecycle owner, so updates stop when it is destroyed; a logout event
     * is ignored.
     */
    private fun observeOneIdState() = getSessionHelper().oneIdStateLiveData.observe(this) { uiEvent ->
        when (uiEvent) {
            is BasicOneIdState.OnLoggedIn -> handleRegistrationState(uiEvent.registeredState)
            is BasicOneIdState.OnOneIDClosed -> hideLoader()
            is BasicOneIdState.OnLoggedOut -> Unit
        }
    }

    private fun handleRegistrationState(registeredState: RegistrationState) {
        // Only a registered user triggers a fragment reset; a guest gets the same handling as an
        // unregistered user.
        when (registeredState) {
            is RegistrationState.UserRegistered -> onUserRegistered()
            is RegistrationState.UnRegistered,
            RegistrationState.GuestRegistered -> {
                onLoginIncomplete()
            }
        }
    }

    private fun onUserRegistered() {
        onLoginCompleted()
        resetPaymentCards()
    }

    private fun showPaymentCardsFragment() = runOnUiThread {
        addPaymentCardsFragment(this)
    }

    private fun removePaymentCardsFragment() = runOnUiThread {
        removeFragment(this)
    }

    // Replaces the payment cards fragment with a fresh instance
    private fun resetPaymentCards() {
        hideLoader()
        // The remove must run before the show, because show reassigns the field and remove would
        // then target the new fragment instead of the old one.
        removePaymentCardsFragment()
        showPaymentCardsFragment()
    }

    private fun trackScreenView() {
        getAnalytics().track(ScreenViewEvent())
    }

}
