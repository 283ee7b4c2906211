/*
 * Shows the address suggestions for an entered shipping address and lets the user either go back
 * and edit the address or continue with a chosen suggestion. Data comes from a
 * ShippingAddressViewModel scoped to the addressNavigation graph, so the screens in that graph
 * share its state. onActivityCreated fills the list, wires the continue button and watches the
 * selection. A click either opens the edit form or submits the address and observes save events. A
 * successful save opens an AddressFormFlow dialog whose callbacks lead on to purchase or shipping
 * details.
 */
package com.evtetec.tdstoo.ui.addressVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AddressVerificationAdapter as AddressVerificationListAdapter
import checkout.addressflow.AddressFormFlow
import app.checkout.analytics2.ShipVerifyPageInfo
import app.args.AddressVerificationFragmentArgs
import app.args.RecommendedAddress
import app.checkout4.CheckoutFragment
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import app.ui.binding.FragmentAddressVerificationBinding
import decoration.ItemDecorationBuilder
import app.extensions.disable
import app.extensions.enable
import address.verification.AddressVerificationErrorMessage
import javax.inject.Inject
import app.addressverification.AddressVerificationAdapter
import app.R
import app.checkout.state.AddressViewEvent
import app.checkout.AddressTitle
import app.checkout.ShippingAddressViewModel

class AddressVerificationFragment : CheckoutFragment(), AddressFormFlow.AddressFormNavigation.AddressFormCallback {

    /**
     * Read by the viewModel factory lambda, so injection must happen before viewModel is first
     * touched.
     */
    @Inject
    lateinit var factory: ShippingAddressViewModel.Factory

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so view work
     * after destruction does nothing.
     */
    private var binding: FragmentAddressVerificationBinding? = null

    /**
     * The factory lambda runs when viewModel is first read, which happens in onActivityCreated
     * after injection.
     */
    private val viewModel by navGraphViewModels<ShippingAddressViewModel>(R.id.addressNavigation) { factory }
    private val args: AddressVerificationFragmentArgs by navArgs()

    /**
     * Passes the three localized row titles to the view model, which builds the list that is
     * shown, including the go-back row whose title isGoBackSelected matches later.
     */
    private fun buildRecommendationList(addressList: List<RecommendedAddress>): List<RecommendedAddress> {
        val goBack = getString(R.string.address_validation_go_back)
        val addressAsEntered = getString(R.string.address_validation_address_as_entered)
        val suggestedAddress = getString(R.string.address_validation_suggested_address)
        val titles = AddressTitle(goBack, addressAsEntered, suggestedAddress)
        return viewModel.getRecommendations(titles, addressList)
    }

    private fun setupRecyclerView(addressRecommendations: List<RecommendedAddress>) {
        binding?.rvAddressVerification?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(createItemDecoration())
            // Passes a mutable copy of the list, so the adapter never holds the caller's list.
            adapter = createAdapter(addressRecommendations.toMutableList())
        }
    }

    private fun createAdapter(addresses: List<RecommendedAddress>): AddressVerificationListAdapter {
        return AddressVerificationListAdapter(
            createHeaderModel(),
            addresses
        ).apply {
            setItems(createRecommendationListener())
        }
    }

    private fun createRecommendationListener(): AddressVerificationAdapter.ItemListener {
        return object : AddressVerificationAdapter.ItemListener {
            override fun onRecommendationSelected(recommendedAddress: RecommendedAddress) {
                viewModel.setRecommendation(recommendedAddress)
            }
        }
    }

    /**
     * Turns the latest event value into an address, then asks the view model for string resource
     * ids for the match score and rank and resolves them into the list header.
     */
    private fun createHeaderModel(): AddressVerificationErrorMessage {
        val address = viewModel.toAddress(viewModel.getEventsLiveData().value)
        val score = getString(viewModel.getMatchLevelScore(address))
        val rank = getString(viewModel.getMatchLevelRank(address))
        return AddressVerificationErrorMessage(score, rank)
    }

    /**
     * Sets both the activated state and the enabled state, so the button's look and clickability
     * stay in step.
     */
    private fun activateContinue() {
        binding?.continueToDelivery?.isActivated = true
        binding?.continueToDelivery?.enable()
    }

    private fun deactivateContinue() {
        binding?.continueToDelivery?.isActivated = false
        binding?.continueToDelivery?.disable()
    }

    private fun confirmSuggestion() {
        // Does nothing if the view model has no form model.
        viewModel.getFormModel()?.let { formModel ->
            navigateToAddressForm(formModel)
        }
    }

    private fun submitEnteredAddress() {
        // Reads the recommended form model before skipVerification is called, so that call cannot
        // change the value that is sent.
        val addressFormModel = viewModel.getRecommendedFormModel()
        viewModel.skipVerification()
        addressFormModel?.let { formModel ->
            submitAddress(formModel)
        }
    }

    private fun submitAddress(addressFormModel: AddressFormModel) {
        // The observer is registered before the submit starts, so the events the submit triggers
        // reach it.
        observeViewState()
        viewModel.submitWithoutSaving(addressFormModel)
    }

    private fun setupContinueButton() {
        binding?.continueToDelivery?.setOnClickListener {
            onContinueClick(it)
        }
    }

    /**
     * If the go-back row is selected, the user edits the address. Any other selection submits the
     * chosen address without saving it.
     */
    private fun onContinueClick(clicked: View?) {
        if (isGoBackSelected()) {
            confirmSuggestion()
        } else {
            submitEnteredAddress()
        }
    }

    private fun initViews() {
        updateTitle()
        // The button starts disabled and only observeSelection turns it back on.
        deactivateContinue()
    }

    private fun loadRecommendations() {
        // The view model is given buildRecommendationList as a callback and returns the list that
        // the RecyclerView receives.
        setupRecyclerView(viewModel.getAddressSuggestions { buildRecommendationList(it) })
    }

    // The continue button becomes usable once a recommendation has been picked
    private fun observeSelection() {
        // LiveData sends its current value to a new observer, so a selection made before the view
        // was rebuilt turns the button back on right away.
        viewModel.getRecommendationLiveData().observe(viewLifecycleOwner) {
            it?.let { activateContinue() }
        }
    }

    private fun observeViewState() {
        viewModel.getEventsLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is AddressViewEvent.Saving -> setContentHidden(it.isSaving)
                is AddressViewEvent.FormSuccess -> showRecommendationDialog(it.model)
                is AddressViewEvent.Error -> showErrorState(it)
                else -> runWhenLoaded { }
            }
        }
    }

    private fun showRecommendationDialog(addressFormModel: AddressFormModel) {
        // The purchase-review flag from the nav arguments decides how the dialog is set up. Its
        // choices come back through onPurchaseFlowSelected and onAddressSelected.
        AddressFormFlow().configure(
            isPurchaseReviewFlow(),
            addressFormModel
        ).show(this)
    }

    private fun showErrorState(it: AddressViewEvent.Error) {
        runWhenLoaded {
            // Runs inside runWhenLoaded and turns the throwable into a message through
            // NetworkErrorFactory before passing it to the checkout error UI.
            val errorData = NetworkErrorFactory.processError(it.throwable, context)
            val errorMessage = errorData.errorMessage
            checkoutGlobalErrorUi.setErrorListener(GlobalErrorLayout.ErrorData().apply {
                this.message = errorMessage
            })
        }
    }

    private fun updateTitle() {
        checkoutFlowUI.showMessage(getString(R.string.checkout_flow_address_verification))
    }

    private fun isGoBackSelected(): Boolean {
        // Matches by title text, so this depends on the same string resource that
        // buildRecommendationList uses for the go-back row.
        return viewModel.isRecommendationTitle(getString(R.string.address_validation_go_back))
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDecorationBuilder(context).build()
    }

    private fun isPurchaseReviewFlow(): Boolean {
        return args.isPurchaseReviewFlow
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddressVerificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The steps run in this order: inject, fill the list, wire the button, disable it, then
     * observe the selection.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        loadRecommendations()
        setupContinueButton()
        initViews()
        observeSelection()
    }

    /**
     * onViewCreated runs before onActivityCreated, so the analytics call here must not touch
     * viewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutAnalyticsManager.track(
            ShipVerifyPageInfo(
                basketCache.getCurrentBasket(),
                userProfile
            )
        )
    }

    override fun onPurchaseFlowSelected() {
        navigateToPurchase()
    }

    /**
     * The dialog returns the chosen form model, which is passed on together with the
     * purchase-review flag.
     */
    override fun onAddressSelected(addressFormModel: AddressFormModel) {
        navigateToPurchaseReview(addressFormModel)
    }

    override fun handleBackNavigation() {
        // The current form model is posted before the default back handling runs, so the previous
        // screen in the graph can read it from the shared view model.
        viewModel.postCurrentFormModel()
        super.handleBackNavigation()
    }

    private fun setContentHidden(hidden: Boolean) {
        checkoutWidgetListener?.showCheckoutProgress(hidden)
    }

    private fun navigateToPurchase() {
        runWhenLoaded {
            val action = AddressVerificationDirections.toPurchase()
            findNavController().navigate(action)
        }
    }

    private fun navigateToAddressForm(addressFormModel: AddressFormModel) {
        // Going back to edit passes the view model's form model to the edit screen.
        val action = AddressVerificationDirections.toEditAddress()
            .setAddressFormModel(addressFormModel)
        findNavController().navigate(action)
    }

    private fun navigateToPurchaseReview(addressFormModel: AddressFormModel) {
        runWhenLoaded {
            val action = AddressVerificationDirections.toShippingDetails()
                .setAddressFormModel(addressFormModel)
                .setPurchaseReviewFlow(isPurchaseReviewFlow())
            findNavController().navigate(action)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so the fragment does not keep the destroyed view
        // hierarchy.
        binding = null
    }
}
