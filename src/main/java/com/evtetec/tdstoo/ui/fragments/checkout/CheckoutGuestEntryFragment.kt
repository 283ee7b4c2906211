/*
 * Shows the guest entry step of checkout, with buttons to continue as guest, sign in or sign up.
 * onViewCreated first gets the callback from the BagActivity host, then updates the guest entry
 * view and binds the buttons, so no click can reach an unset callback. Each click shows checkout
 * progress and passes the choice to that callback, and the first two actions send an analytics
 * event first.
 */
package com.evtetec.tdstoo.ui.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout4.CheckoutFragment
import app.ui.binding.CheckoutGuestEntryBinding
import app.tracking.checkout.ContinueAsGuestTracking
import app.tracking.checkout.SignInEvent
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class CheckoutGuestEntryFragment : CheckoutFragment() {

    interface Callback {
        fun onTertiaryAction()
        fun onSecondaryAction()
        fun onPrimaryAction()
    }

    private var binding: CheckoutGuestEntryBinding? = null

    private lateinit var callback: Callback

    private val callbackErrorMessage = "Must implement interface CheckoutFragment.Callback"

    private fun requestInitialFocus(binding: CheckoutGuestEntryBinding?) {
        // Moves accessibility focus to the title through a delayed post of 500, and a null binding
        // passes a null view through.
        AccessibilityUtils.sendPostDelayForFocus(binding?.titleText, 500)
    }

    private fun bindPrimaryClick() {
        binding?.continueAsGuestButton?.setOnClickListener { onPrimaryClick(it) }
    }

    private fun onPrimaryClick(view: View) {
        trackPrimaryClick()
        checkoutWidgetListener?.showCheckoutProgress()
        callback.onPrimaryAction()
    }

    private fun trackPrimaryClick() {
        checkoutAnalyticsManager.track(ContinueAsGuestTracking(basketCache.getCurrentBasket(), userProfile))
    }

    private fun attachCallback() {
        // Any host other than BagActivity fails with a RuntimeException when the view is created.
        if (context is BagActivity) {
            callback = (context as BagActivity).getGuestEntryCallback()
        }else {
            throw RuntimeException(callbackErrorMessage)
        }
    }

    private fun updateGuestEntryPoint() {
        // Passes true when the user is not authenticated, so a signed-out shopper gets the guest
        // entry point view.
        checkoutFlowUI.setGuestEntryPointView(!loggedInUser.isUserAuthenticated())
    }

    private fun bindSecondaryClick() {
        binding?.signInButton?.setActivated(true)
        binding?.signInButton?.setOnClickListener { onSecondaryClick(it) }
    }

    private fun onSecondaryClick(view: View) {
        checkoutAnalyticsManager.track(
            SignInEvent(basketCache.getCurrentBasket(), userProfile)
        )
        checkoutWidgetListener?.showCheckoutProgress()
        callback.onSecondaryAction()
    }

    private fun bindTertiaryClick() {
        binding?.signUpButton?.setOnClickListener { onTertiaryClick(it) }
    }

    private fun onTertiaryClick(view: View) {
        // Sign-up sends no analytics event, unlike the other two actions.
        checkoutWidgetListener?.showCheckoutProgress()
        callback.onTertiaryAction()
    }

    override fun handleBackNavigation() {
        // The flow behavior is reset only for unauthenticated users, before the base back handling
        // runs.
        if (!loggedInUser.isUserAuthenticated()) resetFlowBehavior()
        super.handleBackNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckoutGuestEntryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachCallback()
        updateGuestEntryPoint()
        bindSecondaryClick()
        bindTertiaryClick()
        bindPrimaryClick()
        requestInitialFocus(binding)
    }
}
