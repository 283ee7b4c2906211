/*
 * Shows the checkout step with the chosen delivery address and shipping method, driven by the
 * nav-graph-scoped ShippingMethodsViewModel. Each ShippingState from expressCheckoutState is
 * either rendered as address plus method rows, or as an error panel with the method row hidden.
 * Either way showStatus hands the flags to a NavigationRouter flow, which is given this fragment
 * as its callback; the on*FlowSelected overrides then set the continue button's label and click
 * action. Tapping the address row observes fresh address-book data, and its Boolean result decides
 * between the address book and the address form. Injection happens in onActivityCreated, before
 * the first viewModel access.
 */
package com.evtetec.tdstoo.ui.shipping

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.managers.sim.ISimCardManager
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.utils.CheckoutStringFormat

import app.analytics.event.CacheableResponse
import app.R
import app.checkout4.CheckoutFragment
import checkout.addressflow.NavigationRouter
import app.tracking.checkout.AddPaymentTracking
import app.tracking.checkout.EditDeliveryMethodTracking
import app.tracking.checkout.EditShippingTracking
import app.ui.binding.FragmentShippingDetailsBinding
import app.checkout.analytics2.DeliveryPageInfo
import app.checkout.analytics2.ShippingPageInfo
import app.shipping.ShippingDetailsFragmentArgs
import app.checkout.ShippingMethod
import app.checkout.ShippingMethodsViewModel
import app.checkout.state.DataState
import app.checkout.state.ShippingState
import app.ui.interaction.DeviceUtils2

import javax.inject.Inject

/**
 * Implements NavigationCallback so that the NavigationRouter flow picked in showStatus can
 * reconfigure the continue button through the four overrides below.
 */
class ShippingDetailsFragment : CheckoutFragment(), NavigationRouter.NavigationFlow.NavigationCallback {

    /**
     * Read lazily by the viewModel delegate, so viewModel must not be touched before injection in
     * onActivityCreated, or this lateinit throws.
     */
    @Inject
    lateinit var factory: ShippingMethodsViewModel.ShippingMethodsViewModelFactory

    /**
     * Consulted only on the product-restriction error path, to decide whether the linked error
     * message is shown.
     */
    @Inject
    lateinit var simCardManager: ISimCardManager

    // Shared by all destinations of the shipping navigation graph
    private val viewModel by navGraphViewModels<ShippingMethodsViewModel>(R.id.shippingNavigation) { factory }
    /**
     * Supplies the purchase-review flag and the optional AddressFormModel that this screen was
     * opened with.
     */
    private val navArgs by navArgs<ShippingDetailsFragmentArgs>()
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * without a view are no-ops.
     */
    private var binding: FragmentShippingDetailsBinding? = null
    /**
     * Holds the LiveData from the latest address tap so its observer can be dropped before a new
     * one is added; without this, repeated taps would stack observers and could navigate more than
     * once.
     */
    private var addressBookData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is registered only in the purchase-review flow, the same case in which
        // updateBackButton disables the header back button.
        if (isPurchaseReview()) {
            registerDefaultBackCallback()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentShippingDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFlowHeader()
        updateBackButton()
        checkoutAnalyticsManager.track(createPageEvent())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before observeCheckoutState, because the first viewModel access resolves the
        // injected factory. The listeners are attached here, after onViewCreated, so binding is
        // already set.
        AndroidApplication.applicationComponent.inject(this)
        observeBasket()
        observeCheckoutState()
        setEditAddressListener()
        setEditShippingListener()
    }

    fun navigateToGuestEntry() {
        val navController = findNavController()
        val action = ShippingFragmentDirections.toGuestEntry()
        navController.navigate(action)
    }

    private fun navigateToShippingMethod() {
        val action = ShippingFragmentDirections.toShippingMethods()
            .setIsPurchaseReviewFlow(isPurchaseReview())
        findNavController().navigate(action)
    }

    private fun observeCheckoutState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.expressCheckoutState.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
    }

    private fun handleUiState(state: ShippingState) {
        when (state) {
            is ShippingState.Idle -> setLoading()
            is ShippingState.ShippingDetails -> showReadyState(state)
            is ShippingState.ErrorInternationalShippingRestriction -> showInternationalError(state)
            is ShippingState.ErrorProductShippingRestriction -> showRestrictionsError(state)
        }
    }

    private fun createEditAddressListener(): View.OnClickListener {
        return View.OnClickListener {
            checkoutAnalyticsManager.track(
                EditDeliveryMethodTracking(
                    basketCache.getCurrentBasket(),
                    userProfile,
                ),
            )
            // Detaches the observer from any earlier tap before the new LiveData is observed.
            addressBookData?.removeObservers(viewLifecycleOwner)
            val data = viewModel.observeAddressBook()
            addressBookData = data
            data.observe(viewLifecycleOwner) {
                handleContactState(it)
            }
        }
    }

    private fun handleContactState(state: DataState<*>) {
        // Loading shows progress, Success routes through handlePaymentResult, and any other state
        // goes to runWhenLoaded.
        when (state) {
            is DataState.Loading -> setLoading()
            is DataState.Success<*> -> handlePaymentResult(state)
            else -> runWhenLoaded { }
        }
    }

    private fun createEditShippingListener(): View.OnClickListener {
        return View.OnClickListener {
            checkoutAnalyticsManager.track(
                EditShippingTracking(basketCache.getCurrentBasket(), userProfile),
            )
            navigateToShippingMethod()
        }
    }

    /**
     * Wraps a URLSpan's url in a ClickableSpan that opens it through DeviceUtils2 with the hosting
     * activity.
     */
    private fun createLinkSpan(e: URLSpan): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                DeviceUtils2.openUrl(activity, e.url)
            }
        }
    }

    private fun isSaveProfileChecked(): Boolean {
        // With no AddressFormModel in the arguments, the save-profile flag defaults to false.
        return navArgs.addressFormModel?.isCheckedSaveUserProfile ?: false
    }

    private fun isPurchaseReview(): Boolean {
        return navArgs.isPurchaseReviewFlow
    }

    private fun hideContent() {
        // Hides the error panel; INVISIBLE keeps its layout space.
        binding?.errorShippingDetails?.root?.visibility = View.INVISIBLE
    }

    private fun setEditShippingListener() {
        binding?.itemShippingMethod?.setOnClickListener(createEditShippingListener())
    }

    private fun setEditAddressListener() {
        binding?.itemAddress?.setOnClickListener(createEditAddressListener())
    }

    private fun hideEditShipping() {
        binding?.itemShippingMethod?.visibility = View.INVISIBLE
    }

    private fun showAddress(address: IAddress.Order) {
        // Stores the address in the shared view model first; navigateToAddressBook and
        // navigateToAddressForm later read it back through getShippingAddress.
        viewModel.setShippingAddress(address)
        CheckoutStringFormat().run {
            val addressName = getFullName(address)
            val addressDetail = getAddressDetail(address, context)
            binding?.itemAddress?.run {
                setTitle(addressName)
                setSubtitle(addressDetail)
                val text =
                    getString(R.string.edit_address, addressName, addressDetail)
                setAccessibilityText(text)
            }
        }
    }

    private fun showShippingMethod(shippingMethod: ShippingMethod) {
        // Records the selection in the view model before rendering its detail and estimated
        // arrival time.
        viewModel.selectShippingMethod(shippingMethod)
        val methodDetail = CheckoutStringFormat().getShippingMethodDetail(shippingMethod, context)
        binding?.itemShippingMethod?.run {
            setTitle(methodDetail)
            setSubtitle(shippingMethod.getEstimatedArrivalTime())
            val text = getString(
                R.string.edit_shipping,
                methodDetail,
                shippingMethod.getEstimatedArrivalTime(),
            )
            setAccessibilityText(text)
        }
    }

    private fun showStatus(
        hasRestriction: Boolean,
        isPaymentRequired: Boolean,
        isContactInfoComplete: Boolean,
    ) {
        // Combines the three state flags with the purchase-review flag; the router's chosen flow
        // then calls back into this fragment.
        val networkDataState =
            NavigationRouter.NavigationDataState(
                hasRestriction,
                isPaymentRequired,
                isContactInfoComplete,
                isPurchaseReview(),
            )
        NavigationRouter().selectFlow(networkDataState).navigate(this)
    }

    private fun showReadyState(it: ShippingState.ShippingDetails) {
        // ShippingDetails must carry an IAddress.Order, or this cast throws.
        val address = it.address as IAddress.Order
        val shippingMethod = it.shippingMethod
        val isPaymentRequired = it.isPaymentRequired
        val isContactInfoComplete = it.isContactInfoComplete
        showAddress(address)
        showShippingMethod(shippingMethod)
        // No restriction on this path, so the flow is chosen from the payment and contact flags
        // alone; the error panel is then hidden and the method row shown, the reverse of
        // showContinueState.
        showStatus(false, isPaymentRequired, isContactInfoComplete)
        hideContent()
        showShippingSection()
        checkoutWidgetListener?.hideCheckoutProgress()
    }

    // Shows the restriction error in place of the shipping method section
    private fun showContinueState(address: IAddress.Order, showLink: Boolean) {
        showAddress(address)
        // The linked message appears only for product restrictions (showLink true) and only when a
        // SIM card is present; international errors pass false.
        if (showLink && simCardManager.hasSimCard()) {
            showLinkedMessage()
        }
        // Reports a restriction with payment and contact flags false, leaving the router to choose
        // its restriction flow.
        showStatus(true, false, false)
        hideEditShipping()
        showErrorContent()
        checkoutWidgetListener?.hideCheckoutProgress()
    }

    private fun setContinueText() {
        binding?.continueCta?.setText(R.string.continue_to)
    }

    private fun navigateToPayment() {
        checkoutAnalyticsManager.track(
            AddPaymentTracking(basketCache.getCurrentBasket(), userProfile),
        )
        navigateToPaymentFlow()
    }

    private fun showInternationalError(it: ShippingState.ErrorInternationalShippingRestriction) {
        setErrorMessages(
            R.string.shipping_method_international_error_first_message,
            R.string.shipping_method_international_error_second_message,
        )
        showContinueState(it.address as IAddress.Order, false)
    }

    private fun showRestrictionsError(it: ShippingState.ErrorProductShippingRestriction) {
        // Sets both plain messages first; showContinueState may then replace the second one with
        // the linked message, so this order matters.
        setErrorMessages(
            R.string.shipping_method_product_restrictions_error_first_message,
            R.string.shipping_method_product_restrictions_error_second_message,
        )
        showContinueState(it.address as IAddress.Order, true)
    }

    private fun showShippingSection() {
        binding?.itemShippingMethod?.visibility = View.VISIBLE
    }

    private fun showErrorContent() {
        binding?.errorShippingDetails?.root?.visibility = View.VISIBLE
    }

    private fun buildLinkedErrorMessage(): SpannableStringBuilder {
        // Parses the HTML string in legacy mode; with no context (fragment detached) the result is
        // an empty builder.
        return SpannableStringBuilder(
            context?.getString(R.string.shipping_method_product_restrictions_linked_error_second_message)
                ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "",
        )
    }

    private fun applyLinks(spannableStringBuilder: SpannableStringBuilder) {
        // Collects every URLSpan across the whole text, e.g. one per anchor tag in the parsed
        // HTML.
        val urlSpans =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
        urlSpans.forEach { span ->
            DeviceUtils2.replaceSpan(spannableStringBuilder, span, createLinkSpan(span))
        }
    }

    private fun setupFlowHeader() {
        checkoutFlowUI.showMessage(getString(R.string.checkout_flow_shipping_details))
        // The continue button starts activated; its label and action come later from the selected
        // flow callback.
        binding?.continueCta?.isActivated = true
    }

    private fun onBackButtonClick(view: View) { handleBackNavigation() }

    /**
     * Payment navigation is wrapped in runRequiringLogin rather than called directly.
     */
    private fun onAddPaymentClick(view: View) { runRequiringLogin { navigateToPayment() } }

    private fun onPurchaseClick(view: View) {
        navigateToPurchase()
    }

    private fun onContactInfoClick(view: View) {
        navigateToContactInfo()
    }

    private fun observeBasket() {
        // Each basket update is forwarded to the view model, which can emit a new ShippingState in
        // response.
        getBasketCacheState.viewModelStore.observe(viewLifecycleOwner) { handleBasketState(it) }
    }

    /**
     * Used when the router's flow leads back to the bag; the button then runs
     * handleBackNavigation.
     */
    override fun onBackToBagFlowSelected() {
        binding?.continueCta?.setText(R.string.go_back_to_bag)
        binding?.continueCta?.setOnClickListener(::onBackButtonClick)
    }

    override fun onContactInfoFlowSelected() {
        setContinueText()
        binding?.continueCta?.setOnClickListener(::onContactInfoClick)
    }

    override fun onPaymentMethodsFlowSelected() {
        binding?.continueCta?.setText(R.string.add_payment_method)
        binding?.continueCta?.setOnClickListener(::onAddPaymentClick)
    }

    override fun onPurchaseFlowSelected() {
        setContinueText()
        binding?.continueCta?.setOnClickListener(::onPurchaseClick)
    }

    private fun handleBasketState(state: BasketState) {
        viewModel.onBasketStateChanged(state)
    }

    private fun showLinkedMessage() {
        val errorMessage = buildLinkedErrorMessage()
        applyLinks(errorMessage)
        // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpans.
        binding?.errorShippingDetails?.secondMessage?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.errorShippingDetails?.secondMessage?.text = errorMessage
    }

    private fun updateBackButton() {
        // In purchase review the header back button is disabled, matching the callback registered
        // in onCreate.
        checkoutFlowUI.setBackButtonEnable(!isPurchaseReview())
    }

    private fun isEligibleForSimCard(): Boolean {
        // Example: a logged-in user in purchase review gets ShippingPageInfo; a guest, or any user
        // outside purchase review, gets DeliveryPageInfo.
        return userProfile.isLoggedIn() && isPurchaseReview()
    }

    private fun createPageEvent(): CacheableResponse {
        return if (isEligibleForSimCard()) {
            ShippingPageInfo(basketCache.getCurrentBasket(), userProfile)
        } else {
            DeliveryPageInfo(basketCache.getCurrentBasket(), userProfile)
        }
    }

    private fun setErrorMessages(firstMessageResource: Int, secondMessageResource: Int) {
        binding?.errorShippingDetails?.firstMessage?.text = getString(firstMessageResource)
        binding?.errorShippingDetails?.secondMessage?.text = getString(secondMessageResource)
    }

    private fun setLoading() {
        checkoutWidgetListener?.showCheckoutProgress(true)
    }

    private fun navigateToAddressBook() {
        // Passes the address most recently stored by showAddress.
        val action = ShippingFragmentDirections.toAddressBookFragment(viewModel.getShippingAddress())
        findNavController().navigate(action)
    }

    private fun navigateToContactInfo() {
        val action = ShippingFragmentDirections.toContactInfoFragment()
        findNavController().navigate(action)
    }

    private fun navigateToAddressForm() {
        val address = viewModel.getShippingAddress() as IAddress
        val isSaveProfileChecked = isSaveProfileChecked()
        // Carries the current address and the incoming save-profile choice into the edit form,
        // along with the purchase-review flag.
        val navArgs = AddressFormModel(address, isSaveProfileChecked)
        val action =
            ShippingFragmentDirections.toEditAddress()
                .setAddressFormModel(navArgs)
                .setIsPurchaseReviewFlow(isPurchaseReview())
        findNavController().navigate(action)
    }

    private fun navigateToPaymentFlow() {
        val action =
            ShippingFragmentDirections.toPaymentFlowFragment()
        findNavController().navigate(action)
    }

    private fun navigateToPurchase() {
        val action = ShippingFragmentDirections.actions()
        findNavController().navigate(action)
    }

    private fun handlePaymentResult(it: DataState.Success<*>) {
        // Success data must be a Boolean, or this cast throws. Example: purchase review with true
        // opens the address book; purchase review with false, or any value outside purchase
        // review, opens the address form.
        val isPaymentRequired = it.data as Boolean
        // Clears the progress indicator shown while the state was Loading.
        checkoutWidgetListener?.hideCheckoutProgress()
        if (isPurchaseReview() && isPaymentRequired) {
            navigateToAddressBook()
        } else {
            navigateToAddressForm()
        }
    }
}
