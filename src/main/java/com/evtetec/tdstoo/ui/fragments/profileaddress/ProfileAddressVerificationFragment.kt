/*
 * Shows the outcome of an address validation check for a profile address and lets the user choose
 * what to save: an auto-corrected suggestion, one of the returned recommendations, the address as
 * entered, or going back. onViewCreated runs setup in a fixed order: injection, argument loading,
 * option building, then view binding and observers. On continue, the chosen option is written into
 * suggestedAddress, which is then created or updated through an AddressViewModel scoped to the
 * address book navigation entry. View model states and errors then drive the loader, analytics and
 * the return to the address book.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.AddressViewModel
import app.checkout.state.AddressFormState
import app.checkout.state.DataState
import app.extensions.hide
import app.extensions.navigateSafely
import app.resources.StringResources
import app.resources.ViewIds
import app.ui.binding.ProfileAddressVerificationBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.dtssmodels.AddressRecommendation
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.adapters.RadioOptionAdapter
import com.evtetec.tdstoo.ui.fragments.NavigableFragment
import com.evtetec.tdstoo.utils.Util
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.ProfileAddressVerificationFragmentArgs
import profile.ProfileNavigation

class ProfileAddressVerificationFragment : NavigableFragment() {

    @Inject
    lateinit var factory: AddressViewModel.AddressViewModelFactory

    /**
     * Resolved lazily, on first access, because the navigation controller and back stack exist
     * only once the fragment is attached; scoping to this entry makes the view model live as long
     * as that graph entry.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(ViewIds.profileAddressBookNavigation)
    }

    /**
     * All three lambdas are deferred, so the factory is read only when viewModel is first used,
     * which must come after the injection in onViewCreated.
     */
    private val viewModelLazy = createViewModelLazy(
        AddressViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { factory }
    )

    private val navArgs by navArgs<ProfileAddressVerificationFragmentArgs>()
    private var suggestedAddress: Address? = null
    private var enteredAddress: Address? = null
    private var isDefault = false
    private var addressId: String? = null
    private var recommendations: ArrayList<AddressRecommendation>? = null
    private lateinit var addressVerificationAdapter: RadioOptionAdapter
    private var binding: ProfileAddressVerificationBinding? = null
    /**
     * Order is fixed: an optional auto-corrected suggestion, then each recommendation, then the
     * use label, then the go-back label. onContinueClicked depends on these positions.
     */
    private val options = arrayListOf<String>()
    /**
     * The labels are filled in by buildOptions and later matched by text against the selected
     * option.
     */
    private var goBackLabel: String = ""
    private var useLabel: String = ""
    private var validationMessage: String = ""

    /**
     * Must run before buildOptions, since validationMessage and recommendations decide which
     * options exist.
     */
    private fun loadArguments() {
        navArgs.verificationParams.also { params ->
            enteredAddress = params.enteredAddress
            suggestedAddress = params.suggestedAddress
            isDefault = params.isDefault
            addressId = params.addressId
            recommendations = suggestedAddress?.recommendations
            validationMessage = getValidationMessage(suggestedAddress)
        }
    }

    /**
     * Throws if called outside the span from onCreateView to onDestroyView, where binding is null.
     */
    private fun getBinding() = binding!!

    /**
     * For example, a non-auto-corrected address with level "MULTIPLE" gets
     * address_validation_multiple, while a null address or a null level falls through to
     * address_validation_other.
     */
    private fun getValidationMessage(address: Address?): String {
        val level = address?.validationServiceMatchLevel
        val messageRes = when {
            // An auto-corrected address takes precedence over the match level
            address?.isValidationServiceAutoCorrected == true -> StringResources.address_validation_autocorrected
            level != null -> when (level) {
                "PREMISESPARTIAL" -> StringResources.address_validation_premises_partial
                "MULTIPLE" -> StringResources.address_validation_multiple
                "STREETPARTIAL" -> StringResources.address_validation_street_partial
                else -> StringResources.address_validation_other
            }
            else -> StringResources.address_validation_other
        }
        return getString(messageRes)
    }

    private val viewModel: AddressViewModel
        get() = viewModelLazy.value

    private fun onViewModelSuccess() {
        hideLoader()
        viewModel.trackAddAnalytics()
        navigateToAddressBook()
    }

    /**
     * Empty is handled as a finished create and Reset as a finished edit; both hide the loader and
     * return to the address book, and they differ only in which analytics call is made.
     */
    private fun handleViewState(state: AddressFormState) {
        when (state) {
            is AddressFormState.Empty -> onViewModelSuccess()
            is AddressFormState.Reset -> onViewModelBack()
            is AddressFormState.ErrorState -> showErrorMessage(state.errorMessage)
            else -> {}
        }
    }

    private fun onViewModelBack() {
        hideLoader()
        viewModel.trackEditAnalytics()
        navigateToAddressBook()
    }

    private fun observeViewModel() {
        observeNavigation()
        observeErrors()
    }

    /**
     * Reads auto-correction back from the resolved message text, so the option list agrees with
     * the text shown in the header.
     */
    private fun isAutoCorrected(): Boolean {
        return validationMessage == getString(StringResources.address_validation_autocorrected)
    }

    /**
     * Runs before setupRecyclerView, because the adapter is built on this same list.
     */
    private fun buildOptions() {
        // Add suggested address as first option if address was auto corrected
        if (isAutoCorrected()) {
            options.add(Util.formatAddress(suggestedAddress))
        }
        
        recommendations?.forEach { addressRecommendation ->
            options.add(Util.formatAddress(addressRecommendation.address1, addressRecommendation.address2, addressRecommendation.address3, addressRecommendation.city, addressRecommendation.state, addressRecommendation.zipCode))
        }

        useLabel = getString(StringResources.address_validation_use)
        goBackLabel = getString(StringResources.address_validation_go_back)

        options.add(useLabel)
        options.add(goBackLabel)
    }

    private fun navigateToAddressBook() {
        val navigation = ProfileNavigation.getNavigation()
        navigateSafely(navigation)
    }

    /**
     * Observing with viewLifecycleOwner detaches the observer when the view is destroyed. Loading
     * shows the loader, Success is passed to handleViewState, and every other state just hides the
     * loader.
     */
    private fun observeNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionEvent
                .observe(
                    viewLifecycleOwner
                ) {
                    when (it) {
                        is DataState.Loading -> showLoader()
                        is DataState.Success -> handleViewState(it.data)
                        else -> hideLoader()
                    }
                }
        }
    }

    /**
     * Null errors are ignored; others are shown via showThrowableError.
     */
    private fun observeErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvent
                .observe(
                    viewLifecycleOwner
                ) { error -> error?.let { showThrowableError(it) } }
        }
    }

    /**
     * Indices of recommendation options, after any leading auto-corrected suggestion, are read as
     * recommendations; any other index is matched by the option's text.
     */
    private fun onContinueClicked() {
        // Example: auto-corrected with two recommendations gives [suggestion, r0, r1, use, back].
        // Index 2 maps to r1. Index 0 maps to -1, so it falls back to text matching and saves the
        // suggestion with address3 cleared. Index 3 matches useLabel and saves the entered
        // address.
        recommendations.orEmpty().let {
            val selectedIndex = addressVerificationAdapter.selectedIndex
            val recommendationIndex = selectedIndex - (if (isAutoCorrected()) 1 else 0)

            if (recommendationIndex in it.indices) {
                applyRecommendation(it[recommendationIndex])
            } else {
                when (val selectedString = options[selectedIndex]) {
                    goBackLabel -> {
                        navigateBack()
                        // Because let is inline, this returns from onContinueClicked, so
                        // saveAddress is skipped.
                        return
                    }
                    // Replaces the suggestion reference, so saveAddress sends the address exactly
                    // as the user entered it.
                    useLabel -> suggestedAddress = enteredAddress
                    else -> { // Selected option is the first one suggested address
                        suggestedAddress?.setAddress3("")
                    }
                }
            }
            saveAddress()
        }
    }

    /**
     * Mutates suggestedAddress in place. If it is null, nothing is applied, and saveAddress later
     * does nothing either.
     */
    private fun applyRecommendation(addressRecommendation: AddressRecommendation) {
        suggestedAddress?.apply {
            setAddress1(addressRecommendation.address1)
            setAddress2(addressRecommendation.address2)
            setAddress3(addressRecommendation.address3)
            setZipCode(addressRecommendation.zipCode)
            setCity(addressRecommendation.city)
            setState(addressRecommendation.state)
            setCountry(addressRecommendation.country)
            cleanAddress()
        }
    }

    private fun setupBackButton() {
        getBinding().toolbarLayout.backButton.setOnClickListener { navigateBack() }
    }

    private fun bindHeader() {
        getBinding().toolbarLayout.toolbarTitle.setText(StringResources.address_verification)
        getBinding().addressView.text = Util.formatAddress(enteredAddress)
        getBinding().errorMsg.text = validationMessage
        getBinding().toolbarLayout.bagIcon.hide()
    }

    private fun setupContinueButton() {
        // The continue button is nullable in the binding, and the !! throws if the inflated layout
        // lacks it.
        with(getBinding().continueToDelivery!!) {
            AccessibilityUtils.addButtonSuffix(this, StringResources.continue_address)
            setOnClickListener { onContinueClicked() }
        }
    }

    private fun setupRecyclerView() =
        getBinding().recyclerView.apply {
            addressVerificationAdapter = RadioOptionAdapter(options)
            setHasFixedSize(true)
            adapter = addressVerificationAdapter
            layoutManager = LinearLayoutManager(context)
        }

    /**
     * Updates when an addressId was passed in and creates otherwise, both with the isDefault flag.
     * The outcome comes back through the actionEvent observer, not as a return value.
     */
    private fun saveAddress() {
        suggestedAddress?.let {
            viewModel.run {
                if (!addressId.isNullOrEmpty()) {
                    updateAddress(it, addressId ?: "", isDefault)
                } else {
                    createAddress(it, isDefault)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileAddressVerificationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views outlive neither this call nor the binding, so later getBinding calls fail fast
        // instead of touching a destroyed view.
        binding = null // To prevent any memory leaks
    }

    /**
     * Injection must come first so the factory exists before observeViewModel touches the view
     * model. Options must be built before the recycler view is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        loadArguments()
        buildOptions()
        bindHeader()
        setupRecyclerView()
        setupContinueButton()
        setupBackButton()
        observeViewModel()
    }
}
