/*
 * Hosts a wallet card fragment inside a payment methods screen whose toolbar shows a title, a back
 * button and the basket count. onViewCreated injects dependencies, adds the child fragment, wires
 * the toolbar, tracks the page view and then starts observing the session's login state. When that
 * state reports a logged-in, fully registered user, the wishlist is synced and the child fragment
 * is swapped for a new instance so the cards reload. Any other registration result, or closing the
 * login flow, only hides the loader. The visibility callback starts reauthentication or login, and
 * the outcome arrives through the same observed state.
 */
package com.evtetec.tdstoo.ui.payments

import app.page.config.PaymentCardsPageConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.checkout2.GetBasketItemCount
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RegistrationState
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.fragments.NavigableFragment
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import app.ui.binding.PaymentCardsWrapperBinding
import app.ui.binding.LayoutToolbarNoLogoNoSearchBinding
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.resources.StringResources
import app.wallet.hybrid.WalletHybridCardFragment

/**
 * Wrapper Fragment for rendering the Payment Cards Flow.
 * This fragment manages the display of payment methods and wishlist state.
 */
class PaymentCardsWrapperFragment : NavigableFragment(), BaseCheckoutWidget.VisibilityListener {

    /**
     * Assigned in onCreateView and kept after onDestroyView; only the child fragment reference is
     * cleared there.
     */
    private lateinit var binding: PaymentCardsWrapperBinding
    /**
     * Holds the latest child added by addChildFragment; postRemoveChildFragment removes whichever
     * instance this field holds when its lambda runs.
     */
    private var childFragment: WalletHybridCardFragment? = null

    @Inject lateinit var getBasketItemsCount: GetBasketItemCount
    @Inject lateinit var wishListFactory: WishListViewModel.Factory

    /**
     * Lazy because wishListFactory is injected only in onViewCreated, and the first access from
     * the login observer comes after that injection. The view model is scoped to this fragment.
     */
    private val wishListViewModel by lazy { 
        ViewModelProvider(this, wishListFactory).get(WishListViewModel::class.java) 
    }
    private val toolbarLayout: LayoutToolbarNoLogoNoSearchBinding get() = binding.toolbarLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PaymentCardsWrapperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before updateBasketCount, which reads getBasketItemsCount, and
        // before any wishlist access through the lazy view model.
        AndroidApplication.applicationComponent.inject(this)
        addChildFragment()
        setupViews()
        updateBasketCount()
        setSecureFlag(requireActivity())
        trackPageView()
        observeOneIdState()
    }

    /**
     * Callback from [BaseCheckoutWidget.VisibilityListener]:
     * launches reauthentication when logged in, login otherwise.
     */
    override fun onVisibilityChanged(isLoggedIn: Boolean) {
        sessionHelper.run { if (isLoggedIn) launchReauth() else launchLogin() }
    }

    private fun observeOneIdState() {
        // Registered against viewLifecycleOwner, so the observer is dropped when the view is
        // destroyed.
        sessionHelper.getOneIdStateLiveData().observe(viewLifecycleOwner) { basicOneIdState ->
            when (basicOneIdState) {
                is BasicOneIdState.OnLoggedIn -> {
                    handleRegistrationState(basicOneIdState.registeredState)
                }
                is BasicOneIdState.OnOneIDClosed -> {
                    hideLoader()
                }
                is BasicOneIdState.OnLoggedOut -> { }
            }
        }
    }

    private fun handleRegistrationState(registeredState: RegistrationState) {
        // Only a fully registered user syncs the wishlist and reloads the cards; unregistered and
        // guest users just get the loader hidden.
        when (registeredState) {
            is RegistrationState.UserRegistered -> syncAndRefreshWishList()
            is RegistrationState.UnRegistered,
            RegistrationState.GuestRegistered -> onRegistrationIncomplete()
        }
    }

    private fun onRegistrationIncomplete() = hideLoader()

    private fun syncAndRefreshWishList() {
        wishListViewModel.syncWishList()
        refreshPaymentCards()
    }

    // Replaces the card list fragment with a new one so it reloads after login.
    private fun refreshPaymentCards() {
        hideLoader()
        // Removal must run before addChildFragment reassigns childFragment, because the lambda
        // reads the field when it runs. Called from the main-thread observer, runOnUiThread
        // executes it at once.
        postRemoveChildFragment()
        addChildFragment()
    }

    private fun addChildFragment() {
        // Storing the new instance lets a later refresh remove it.
        val fragment = WalletHybridCardFragment().also {
            childFragment = it
        }
        // replace clears whatever is in the container, so the first call and each refresh leave
        // one card fragment there.
        childFragmentManager.beginTransaction()
            .replace(binding.paymentCardsFragment.id, fragment).commit()
    }

    private fun setupViews() {
        with(toolbarLayout) {
            title.text = getString(StringResources.payment_methods)
            backButton.setOnClickListener { navigateBack() }
            // Debounced so that rapid taps on the bag icon don't open the bag several times.
            bagIcon.lottieView.setDebouncedClickListener { navigateToAccount() }
        }
    }

    private fun trackPageView() = checkoutAnalyticsManager.track(PaymentCardsPageConfig())

    /**
     * Read once per view creation; nothing shown here refreshes the badge afterward.
     */
    private fun updateBasketCount() = toolbarLayout.bagIcon.setCount(getBasketItemsCount.basketItemCount)

    /**
     * as? yields null instead of throwing when the host isn't MainActivity, and openBag then
     * receives null.
     */
    private fun navigateToAccount() = navigator.openBag(requireActivity() as? MainActivity)

    private fun postRemoveChildFragment() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.runOnUiThread {
            childFragment?.let { fragment ->
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }
}
