/*
 * Lets the user add a new address or edit an existing one, and then returns to the address book.
 * onViewCreated injects dependencies, wires the buttons and the AddressView listener, loads edit
 * arguments or the new-address title, prefills contact data and starts observing the view model. A
 * valid form either returns at once (an unchanged default address) or goes to saveAddress. US
 * addresses are verified first and the result passes through verifyAddresses; other addresses are
 * created or updated directly. The view model is scoped to the address book navigation graph. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.addressbook.pages.AddressBookAddNewPage
import app.addressbook.pages.AddressDetailsPage
import app.address.AddressMatcher
import app.checkout.AddressViewModel
import app.checkout.state.AddressFormState
import app.checkout.state.DataState
import app.extensions.navigateSafely
import app.resources.StringResources
import app.resources.ViewIds
import app.ui.binding.AddNewAddressBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.ContactInformation
import com.evtetec.tdstoo.ui.fragments.NavigableFragment
import com.evtetec.tdstoo.ui.models.AddressVerificationParams
import com.evtetec.tdstoo.ui.wedgits.AddressView
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.ProfileNewAddressBookFragmentArgs

/**
 * New Address fragment from user Profile.
 */

class ProfileNewAddressBookFragment : NavigableFragment() {

    /**
     * Assigned only in saveAddress and read later by verifyAddresses when the save result arrives,
     * so a verification result expects saveAddress to have run in this fragment instance.
     */
    private lateinit var newAddress: Address
    /**
     * Assigned only in populateEditForm; readers either check isEditing first or guard with
     * isInitialized.
     */
    private lateinit var existingAddress: Address
    /**
     * Turns true only in populateEditForm and selects update over create in saveAddress,
     * saveOrUpdateAddress and verifyAddresses.
     */
    private var isEditing = false
    /**
     * Non-null from onCreateView until onDestroyView.
     */
    private var binding: AddNewAddressBinding? = null

    private val navArgs by navArgs<ProfileNewAddressBookFragmentArgs>()
    @Inject
    lateinit var factory: AddressViewModel.AddressViewModelFactory

    // Shared with the rest of the address book navigation graph
    private val viewModel by navGraphViewModels<AddressViewModel>(ViewIds.profileAddressBookNavigation) { factory }

    /**
     * PickContact delivers a null Uri when the user cancels, which onContactPicked ignores.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        onContactPicked(uri)
    }

    /**
     * Only a grant opens the picker; a denial does nothing further.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            launchContactsIfGranted(isGranted)
        }

    /**
     * Throws IllegalStateException if used while no view exists.
     */
    private val requireBinding get() = checkNotNull(binding)

    private fun showNewAddressTitle() {
        setTitle(StringResources.new_address_title)
        checkoutAnalyticsManager.track(AddressBookAddNewPage())
    }

    private fun setTitle(title: Int) {
        requireBinding.headerLayout.toolbarTitle.setText(title)
    }

    /**
     * Unsaved edits raise a discard dialog whose confirming click navigates back; an untouched
     * form leaves immediately.
     */
    private fun confirmCloseOrExit() {
        if (requireBinding.addressView.hasFormChanged()) {
            DeviceUtils2.showDiscardDialog(context) { _, _ -> navigateBack() }
        } else {
            navigateBack()
        }
    }

    /**
     * Also hides the loader that saveAddress showed before it bailed out.
     */
    private fun showZipCodeError() {
        showMessage(StringResources.ZIP_CODE_LENGTH_ERROR)
        hideLoader()
    }

    /**
     * Without permission, the request is told whether a rationale was shown before. Then the
     * current shouldShowRequestPermissionRationale result is stored for the next request. The
     * picker opens later from permissionLauncher if access is granted.
     */
    private fun requestContactsOrPick() {
        if (!permissionManager.isAccessToContactsGranted()) {
            permissionManager.askContactsPermissionBehavior(
                shopDisneyDataStore.userSettingsStore.getRationaleMessageShownContacts(),
                permissionLauncher,
                this,
            )
            shopDisneyDataStore.userSettingsStore.putRationaleMessageShownContacts(
                permissionManager.shouldShowRequestPermissionRationaleContacts(this)
            )
        } else {
            contactPickerLauncher.launch(null)
        }
    }

    /**
     * True only when the validation service flagged a correction and AddressMatcher finds the
     * returned address differs from what is in the form.
     */
    private fun isAutoCorrectedMatch(address: Address) = address.isValidationServiceAutoCorrected &&
        AddressMatcher.isAddressChanged(requireBinding.addressView.getAddress(), address)

    /**
     * A Canadian suggestion makes navigateToVerification return without navigating.
     */
    private fun isCanadianAddress(verificationParams: AddressVerificationParams) =
        verificationParams.suggestedAddress.country == "CA"

    private fun onContactPicked(uri: Uri?) {
        uri?.let {
            requireBinding.addressView.loadContactFromUri(it)
            adobeAnalyticsManager.importAddressFromContacts()
        }
    }

    /**
     * Editing reuses the stored address id; both paths pass the current checkbox state as the
     * default flag.
     */
    private fun saveOrUpdateAddress(address: Address) {
        viewModel.run {
            if (isEditing) {
                updateAddress(address, existingAddress.addressId, isDefaultChecked())
            } else {
                createAddress(address, isDefaultChecked())
            }
        }
    }

    /**
     * A non-null editableAddress argument switches the screen into edit mode.
     */
    private fun loadExistingAddress() {
        val address = navArgs.editableAddress
        if (address != null) {
            populateEditForm(address)
        } else {
            showNewAddressTitle()
        }
    }

    private fun prefillContactInfo() {
        navArgs.contactInfo?.let { requireBinding.addressView.fillFromContact(it) }
    }

    private fun onSaveSuccess() {
        hideLoader()
        viewModel.trackAddAnalytics()

        navigateToAddressBook()
    }

    private fun onUpdateSuccess() {
        hideLoader()
        viewModel.trackEditAnalytics()

        navigateToAddressBook()
    }

    /**
     * The `!!` throws if the response has no default address. With level "MATCH" and no flagged
     * change, the returned address is saved directly. With "MATCH" plus a flagged change, or any
     * other level, the loader hides and the verification screen opens. existingId is empty when
     * creating.
     */
    private fun verifyAddresses(addressResponse: AddressesResponse) {
        val defaultAddress = addressResponse.defaultAddress!!
        val validationServiceMatchLevel = defaultAddress.validationServiceMatchLevel
        val existingId = if (isEditing) existingAddress.addressId else ""
        val verificationParams = AddressVerificationParams(
            newAddress,
            defaultAddress,
            existingId,
            isDefaultChecked(),
        )
        if ("MATCH" == validationServiceMatchLevel) {
            if (isAutoCorrectedMatch(defaultAddress)) {
                hideLoader()
                navigateToVerification(verificationParams)
            } else {
                saveOrUpdateAddress(defaultAddress)
            }
        } else {
            hideLoader()
            navigateToVerification(verificationParams)
        }
    }

    /**
     * Empty signals a finished create and Reset a finished update; both end by returning to the
     * address book.
     */
    private fun handleFormState(state: AddressFormState) {
        when (state) {
            is AddressFormState.Empty -> onSaveSuccess()
            is AddressFormState.Reset -> onUpdateSuccess()
            is AddressFormState.TriggerCreateOrUpdate -> saveOrUpdateAddress(state.address)
            is AddressFormState.ErrorState -> showErrorMessage(state.errorMessage)
        }
    }

    /**
     * In edit mode, when nothing changed and the address is already default with the box still
     * checked, there is nothing to send. The short-circuit in isAddressUnchanged keeps
     * existingAddress from being read before it is initialized.
     */
    private fun isLockedDefaultAddress(): Boolean {
        return isAddressUnchanged() && isDefaultChecked() && existingAddress.isDefault
    }

    private fun observeViewModel() {
        observeLoadEvents()
        observeSaveEvents()
        observeErrorEvents()
    }

    /**
     * Always false in new-address mode because existingAddress is never initialized there.
     */
    private fun isAddressUnchanged(): Boolean {
        val currentAddress = requireBinding.addressView.getAddress()
        return ::existingAddress.isInitialized && currentAddress != null && currentAddress == existingAddress
    }

    private fun isDefaultChecked() = requireBinding.defaultCheckbox.isChecked

    private fun navigateToAddressBook() =
        navigateSafely(ContactImportDirections.toDefaultDestination())

    /**
     * For a Canadian suggestion nothing happens here, and the caller has already hidden the
     * loader.
     */
    private fun navigateToVerification(verificationParams: AddressVerificationParams) {
            if (isCanadianAddress(verificationParams)) return

            navigateSafely(
                ContactImportDirections.toAddressVerification(verificationParams),
            )
    }

    /**
     * State "AE" with zip "12345" (length 5) is rejected. "AE" with "123456789" passes, as does
     * "NY" with any zip.
     */
    private fun isUnsupportedRegion(): Boolean {
        val states = setOf("AA", "AE", "AP")
        val stateCode = requireBinding.addressView.getAddress().state
        val zipCode = requireBinding.addressView.getAddress().zipCode
        return zipCode.length < 9 && states.contains(stateCode)
    }

    private fun setOnClickListeners() {
        requireBinding.run {
            // The save button only triggers validation; saving continues from onValidated.
            saveAddressButton.setOnClickListener { addressView.validateForm() }
            headerLayout.backButton.setOnClickListener { confirmCloseOrExit() }
        }
    }

    /**
     * A Loading state shows the loader, and a successful response is passed to verifyAddresses.
     * Every other state only hides the loader.
     */
    private fun observeSaveEvents() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                viewModel.saveResult.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is DataState.Loading -> showLoader()
                        is DataState.Success -> verifyAddresses(state.data)
                        else -> hideLoader()
                    }
                }
            }
        }
    }

    /**
     * Carries the form outcomes handled by handleFormState, with the same loader handling as
     * saveResult.
     */
    private fun observeLoadEvents() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                viewModel.actionEvent.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is DataState.Loading -> showLoader()
                        is DataState.Success -> handleFormState(state.data)
                        else -> hideLoader()
                    }
                }
            }
        }
    }

    /**
     * Null error events are ignored.
     */
    private fun observeErrorEvents() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                viewModel.errorEvent.observe(viewLifecycleOwner) {
                    it?.let { showThrowableError(it) }
                }
            }
        }
    }

    private fun launchContactsIfGranted(granted: Boolean) {
        if (granted) {
            contactPickerLauncher.launch(null)
        }
    }

    /**
     * The loader is shown first, so the early-return path must hide it, which showZipCodeError
     * does.
     */
    private fun saveAddress() {
        showLoader()

        if (isUnsupportedRegion()) {
            showZipCodeError()
            return
        }

        newAddress = requireBinding.addressView.getAddress()
        // Copying the checkbox onto the address keeps the flag on the object passed into the
        // verification parameters.
        newAddress.isDefault = isDefaultChecked()
        val isUS = "US" == newAddress.country
        requireBinding.run {
            // Branch order matters because US addresses go to verification even when editing.
            // Editing a "CA" address updates it, a new "US" address is verified, and a new "CA"
            // address is created.
            when {
                isEditing && !isUS -> {
                    viewModel.updateAddress(newAddress, existingAddress.addressId, isDefaultChecked())
                }
                isUS -> viewModel.verifyAddress(newAddress)
                else -> viewModel.createAddress(newAddress, isDefaultChecked())
            }
        }
    }

    private fun setupAddressView() {
        requireBinding.run {
            addressView.run {
                subscribeValidation(saveAddressButton)
                setAddressViewListener(object : AddressView.AddressViewListener {
                    override fun onImportRequested() = requestContactsOrPick()
                    override fun onValidated(valid: Boolean) {
                        // A valid form either returns unchanged to the address book or is saved;
                        // an invalid one shows the form error message.
                        if (valid) isLockedDefaultAddress().let { if(it) navigateToAddressBook() else saveAddress() }
                        else showMessage(StringResources.shipping_form_invalid)
                    }
                    // When a contact has several addresses, the contact import screen opens with
                    // that contact's information attached.
                    override fun onMultipleContacts(contactInformation: ContactInformation?) {
                        navigateSafely(
                            ContactImportDirections.toProfileContactImport().apply {
                                setContactInfo(contactInformation)
                            }
                        )
                    }
                })
            }
        }
    }

    /**
     * existingAddress is set before the checkbox is synced, and the checkbox mirrors the stored
     * default flag.
     */
    private fun populateEditForm(address: Address) {
        isEditing = true
        setTitle(StringResources.edit_address_title)
        requireBinding.addressView.setupExistAddress(address)
        existingAddress = address
        requireBinding.defaultCheckbox.isChecked = existingAddress.isDefault
        checkoutAnalyticsManager.track(AddressDetailsPage())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AddNewAddressBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; later requireBinding calls throw until
        // onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requireBinding.addressView.setInitialFormText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection comes first because the lazily created view model needs the factory, which
        // observeViewModel first touches. loadExistingAddress runs before prefillContactInfo, so
        // imported contact data is applied over an edit form.
        with(AndroidApplication.applicationComponent) {
            inject(this@ProfileNewAddressBookFragment)
            this@ProfileNewAddressBookFragment.permissionManager = permissionManager()
            setOnClickListeners()
            setupAddressView()
            loadExistingAddress()
            prefillContactInfo()
            observeViewModel()
        }
    }
}
