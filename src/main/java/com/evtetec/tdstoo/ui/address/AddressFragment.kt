/*
 * Lets the user enter a shipping address during checkout, validate it, submit it through a view
 * model shared across the address navigation graph, and move on to the next step. onViewCreated
 * injects dependencies, binds the form and the save button, subscribes to view model events, and
 * then fills the form from navigation arguments, the shared view model or a passed contact. A save
 * click validates the form locally and submits it. The events that come back lead to address
 * verification, to an AddressFormFlow, or to an error message. Contact import asks for the
 * contacts permission when needed, then either fills the form directly or opens a selection screen
 * when the contact has several entries.
 */
package com.evtetec.tdstoo.ui.address

import checkout.addressflow.AddressFormFlow
import app.checkout.analytics2.ShippingPageInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.nav.args.AddressFragmentArgs
import app.checkout4.CheckoutFragment
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.ContactAddressInfo
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.request.ContactInformation
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.addressform.AddressFormView
import com.evtetec.tdstoo.utils.ContentResolverContactsHelper
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.AddressFormBinding
import app.tracking.checkout.ImportAddressEvent
import javax.inject.Inject
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout.state.AddressViewEvent
import validation.FormValidator
import app.checkout.ShippingAddressViewModel

class AddressFragment :
    CheckoutFragment(),
    FormValidator.ValidityListener,
    AddressFormFlow.AddressFormNavigation.AddressFormCallback {

    /**
     * Filled by applicationComponent.inject(this) in onViewCreated, so viewModel must not be read
     * before that call, because its lazy creation uses this factory.
     */
    @Inject
    lateinit var factory: ShippingAddressViewModel.Factory

    /**
     * Assigned in bindViews only when binding is non-null. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressForm: AddressFormView
    private lateinit var saveAddress: Button
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is gone.
     */
    private var binding: AddressFormBinding? = null

    // The view model is shared across the address navigation graph
    private val viewModel: ShippingAddressViewModel by navGraphViewModels(ViewIds.addressNavigation) { factory }
    private val navArgs by navArgs<AddressFragmentArgs>()
    /**
     * Reset on every subscription in observeEvents, so it only marks the first callback of the
     * current observer.
     */
    private var isFirstEvent: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)

        showTitle()
        // bindViews must run before the save button setup, the listeners and the form filling,
        // because all of them use addressForm or saveAddress.
        bindViews()
        setupSaveButton()
        observeEvents()
        setOnClickListeners()
        populateForm()
        // Runs after populateForm, so a contact passed in navigation arguments replaces any
        // initial model that was just set.
        prefillContactInfo()
        trackShippingPageInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called back by the AddressFormFlow shown in showAddressFlow.
     */
    override fun onPurchaseFlowSelected() {
        navigateToPurchase()
    }

    private fun navigateToAddressVerification() {
        runWhenLoaded {
            // Each navigation from this screen passes isPurchaseReviewFlow on, so the next
            // destination keeps the same flow mode.
            val action = AddressFlowDirections.toAddressVerification().setPurchaseReviewFlow(navArgs.isPurchaseReviewFlow)
            findNavController().navigate(action)
        }
    }

    private fun hideCheckoutProgress() {
        checkoutWidgetListener?.showCheckoutProgress(false)
    }

    private fun navigateToPurchase() {
        runWhenLoaded {
            findNavController().navigate(AddressFlowDirections.toPurchase())
        }
    }

    private fun navigateToContactImport(contactInformation: ContactInformation) {
        runWhenLoaded {
            val direction =
                AddressFlowDirections
                    .toContactImportSelectionFragment()
                    .setContactInfo(contactInformation)
                    .setPurchaseReviewFlow(navArgs.isPurchaseReviewFlow)
            findNavController().navigate(direction)
        }
    }

    private fun navigateToShippingDetails(addressFormModel: AddressFormModel) {
        runWhenLoaded {
            val action =
                AddressFlowDirections
                    .toShippingDetails()
                    .setAddressFormModel(addressFormModel)
                    .setPurchaseReviewFlow(navArgs.isPurchaseReviewFlow)
            findNavController().navigate(action)
        }
    }

    private fun showAddressFlow(addressFormModel: AddressFormModel) {
        AddressFormFlow()
            .configure(navArgs.isPurchaseReviewFlow, addressFormModel)
            .show(this)
    }

    //region Observers
    private fun observeEvents() {
        // LiveData hands its latest value to a new observer. The first callback is therefore the
        // stored event, and skipping it keeps an old ValidatedAddress or FormSuccess from
        // navigating a second time when the view is recreated.
        isFirstEvent = true
        viewModel.getEventsLiveData()
            .observe(viewLifecycleOwner) { state ->

                if (state is AddressViewEvent.Saving && !state.isSaving) {
                    hideCheckoutProgress()
                }

                // The first event after subscribing is not acted upon
                if (isFirstEvent) {
                    isFirstEvent = false
                    return@observe
                }

                when (state) {
                    is AddressViewEvent.ValidatedAddress -> {
                        navigateToAddressVerification()
                    }

                    is AddressViewEvent.FormSuccess -> {
                        showAddressFlow(state.model)
                    }

                    is AddressViewEvent.Error -> {
                        showError(state)
                    }

                    is AddressViewEvent.FormModel -> {
                        addressForm.setAddressFormModel(state.model)
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Populate the form if [initialFormModel] exists
     */
    private fun populateForm() {
        // A model from the navigation arguments wins over viewModel.getFormModel(). When both are
        // null, the form is left as it is.
        initialFormModel()?.let {
            addressForm.setAddressFormModel(it)
        }
    }

    //endregion

    //region Actions
    private fun saveAddressForm() {
        // An invalid form is never submitted. The outcome of the submission arrives later as an
        // event in observeEvents, not as a return value here.
        if (addressForm.validateForm()) {
            val addressFormModel = addressForm.addressFormModel
            viewModel.submitAddressForm(addressFormModel)
        }
    }
    //endregion

    //region OnClickListeners
    private fun setContactsButtonClickListener() {
        // When binding is null, no listener is attached and the import button does nothing.
        binding?.importFromContacts?.setOnClickListener {
            pickContact()
        }
    }

    private fun setSaveButtonClickListener() {
        saveAddress.setOnClickListener {
            hideKeyboard()
            saveAddressForm()
        }
    }
    //endregion

    //region Displays
    private fun showError(errorState: AddressViewEvent.Error) = runWhenLoaded {
        // NetworkErrorFactory turns the throwable into a user-facing message, and that message is
        // the only field set on the ErrorData.
        val e = errorState.throwable
        val errorMessage = NetworkErrorFactory.processError(e, context).errorMessage
        checkoutGlobalErrorUi.setErrorListener(
            GlobalErrorLayout.ErrorData().apply {
                message = errorMessage
            }
        )
    }
    //endregion

    //region Fragment Setup
    private fun showTitle() = checkoutFlowUI.showMessage(getString(StringResources.checkout_flow_add_shipping_details))

    private fun setOnClickListeners() {
        setSaveButtonClickListener()
        setContactsButtonClickListener()
    }

    private fun setupSaveButton() {
        addDisabledSuffixToSaveButton()
    }

    private fun bindViews() {
        binding?.let {
            addressForm = it.addressFormView
            // The form shows its switch only for logged-in users.
            addressForm.showSwitch = viewModel.isUserLoggedIn()
            // Registers this fragment as the validity listener, which makes onValidityChanged
            // drive the save button state.
            addressForm.setOnExecutedValidation(this)
            saveAddress = it.saveAddress
        }
    }
    //endregion

    //region Address Form overrides
    override fun onValidityChanged(isValid: Boolean) {
        // Only isActivated changes, not isEnabled, so the button still takes clicks. That is why
        // saveAddressForm validates again before it submits.
        if (isValid) {
            activateSaveButton()
            setSaveButtonDescription()
        } else {
            deactivateSaveButton()
        }
    }

    /**
     * Falls back to navigateToShippingDetails when the activity is not a BagActivity or has no
     * guest entry callback.
     */
    override fun onAddressFormSubmitted(addressFormModel: AddressFormModel) {
        // The saved address changed the basket: the bag reviews it again and its handler opens the next step
        // (shipping details reads the reviewed basket).
        (activity as? BagActivity)?.getGuestEntryCallback()?.onPrimaryAction() ?: navigateToShippingDetails(addressFormModel)
    }
    //endregion

    //region Contact Import
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            if (isPermissionGranted) {
                pickContact()
            }
        }

    /**
     * PickContact yields null when the user cancels. The import event is therefore tracked only
     * when a contact was actually picked.
     */
    private val contactsLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { contactData ->
            contactData?.let {
                checkoutAnalyticsManager.track(ImportAddressEvent(basketCache.getCurrentBasket(), userProfile))
                handleContactData(it)
            }
        }

    private fun handleContactData(contactData: Uri) {
        val fromContact = ContentResolverContactsHelper(context, contactData).contactInformation

        // A contact with several entries goes to the selection screen together with all of its
        // data. Otherwise the form is filled directly.
        if (fromContact.hasMultipleEntries()) {
            navigateToContactImport(fromContact)
        } else {
            fillFormFromContact(fromContact)
        }
    }

    private fun fillFormFromContact(contactInformation: ContactInformation) {
        val contactAddressInfo = ContactAddressInfo(contactInformation)
        // The form is replaced as a whole, so fields the user had already typed are overwritten.
        val model = AddressFormModel(contactAddressInfo, false)
        addressForm.setAddressFormModel(model)
    }

    private fun pickContact() {
        if (!permissionManager.isAccessToContactsGranted()) {
            permissionManager.askContactsPermissionBehavior(
                shopDisneyDataStore.userSettingsStore.getRationaleMessageShownContacts(),
                permissionsLauncher,
                this
            )
            // Stores whether Android would show a rationale at this moment. The next call to
            // askContactsPermissionBehavior reads that value.
            shopDisneyDataStore.userSettingsStore.putRationaleMessageShownContacts(
                permissionManager.shouldShowRequestPermissionRationaleContacts(this)
            )
        } else {
            // PickContact takes no input, hence null.
            contactsLauncher.launch(null)
        }
    }
    //endregion

    //region Accessibility
    private fun activateSaveButton() {
        saveAddress.isActivated = true
    }

    private fun deactivateSaveButton() {
        saveAddress.isActivated = false
    }

    private fun setSaveButtonDescription() {
        // The plain description is set only once the form becomes valid. Until then, the disabled
        // suffix added during setup stays on the button.
        AccessibilityUtils.setViewContentDescription(saveAddress, context?.getString(StringResources.continue_address))
    }

    private fun addDisabledSuffixToSaveButton() {
        AccessibilityUtils.addDisabledSuffix(saveAddress, StringResources.continue_address)
    }
    //endregion

    //region Analytics
    private fun trackShippingPageInfo() {
        // Tracked once each time the view is created, with the basket and profile as they are at
        // that moment.
        checkoutAnalyticsManager.track(ShippingPageInfo(basketCache.getCurrentBasket(), userProfile))
    }
    //endregion

    private fun initialFormModel() = navArgs.addressFormModel ?: viewModel.getFormModel()

    private fun prefillContactInfo() {
        // Has no effect when the navigation arguments carry no contact.
        navArgs.contactInfo?.let { fillFormFromContact(it) }
    }
}
