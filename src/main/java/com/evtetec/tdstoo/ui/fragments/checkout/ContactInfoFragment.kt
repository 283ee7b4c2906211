/*
 * A checkout step that collects the user's contact details. It inflates a view binding, wires up
 * the contact form and the review button, and observes the state that the view model returns from
 * loadContactInfo. Loading toggles the checkout progress, contact data fills the form, an error
 * goes to the global error UI, and Idle moves on to the purchase step with the form's opt-in
 * choice. The form's validity callback switches the review button's activated state, and a click
 * validates the form and saves it through the view model. The factory must be injected before the
 * lazy view model is first read.
 */
package com.evtetec.tdstoo.ui.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.ContactInfoViewModel
import app.checkout.state.ContactInfoState
import app.checkout.state.ContactInfoState.ContactData
import app.checkout.state.ContactInfoState.GlobalError
import app.checkout.state.ContactInfoState.Idle
import app.checkout.state.ContactInfoState.LoadingState
import app.checkout4.CheckoutFragment
import app.contactinfo.ContactInfoFragmentArgs
import app.resources.StringResources
import app.ui.binding.ContactInfoBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.models.ContactInfoData
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.contactform.ContactInfoView
import com.evtetec.tdstoo.ui.wedgits.contactform.OptInView
import validation.FormValidator

class ContactInfoFragment
    : CheckoutFragment(),
    FormValidator.ValidityListener,
    OptInView.PrivacyLinkListener{

    // Assigned by the injection in onActivityCreated and read when contactInfoViewModel is first
    // accessed, so that injection must come first or lateinit throws.
    lateinit var factory: ContactInfoViewModel.ContactInfoViewModelFactory

    // Built on first access and scoped to this fragment through ViewModelProvider, so later reads
    // reuse the same instance.
    private val contactInfoViewModel: ContactInfoViewModel by lazy {
        ViewModelProvider(this, factory).get(ContactInfoViewModel::class.java)
    }

    // Recomputed on every read from the profile's logged-in flag, so it always matches the current
    // login state.
    private val description: String get() =
        if (userProfile.isLoggedIn()) {
            getString(StringResources.checkout_flow_add_contact_description_logged_in_user)
        } else {
            getString(StringResources.checkout_flow_add_contact_description)
        }

    // Navigation arguments; isOptInSelected and isPurchaseReviewFlow are read from here.
    private val checkoutState : ContactInfoFragmentArgs by navArgs()
    // Non-null only between onCreateView and onDestroyView, which is why every use goes through
    // safe calls.
    private var binding: ContactInfoBinding? = null
    // Assigned only in bindContactForm; navigateToNext, showContactData and onReviewClicked all
    // need it set.
    private lateinit var contactFormView : ContactInfoView
    private lateinit var reviewButton : Button

    private fun activateReviewButton() {
        reviewButton.isActivated = true
    }

    private fun deactivateReviewButton() {
        reviewButton.isActivated = false
    }

    // Observing with viewLifecycleOwner stops state delivery once the view is destroyed, even
    // though the fragment may live on.
    private fun observeViewState() {
        contactInfoViewModel.loadContactInfo(userProfile)
            .observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: ContactInfoState) {
        when (state) {
            is LoadingState -> setContentHidden(state.hideContent)
            is Idle -> navigateToNext()
            is ContactData -> showContactData(state)
            is GlobalError -> showError(state)
        }
    }

    // Uses the opt-in flag from the navigation arguments, not anything typed into the form, and
    // passes it to bindContactInfo.
    private fun isFormValid(): Boolean = checkoutState.isOptInSelected

    private fun navigateToNext() {
        runWhenLoaded {
            // Reads the opt-in flag from the form at navigation time, so it can differ from the
            // argument used in isFormValid.
            val optInSelected : Boolean = contactFormView.isOptInSelected()
            val destination = CheckoutFragmentDirections
                .toPurchase()
                .setOptInSelected(optInSelected)
            findNavController().navigate(destination)
        }
    }

    // In the purchase review flow, onCreate registers the default back callback and
    // updateBackButton disables the back button.
    private fun isBackBlocked(): Boolean = checkoutState.isPurchaseReviewFlow

    private fun showContactData(contactData: ContactData) {
        runWhenLoaded {
            contactFormView.bindContactInfo(contactData.contactInfoData, isFormValid())
        }
    }

    private fun setContentHidden(hideContent: Boolean) {
        checkoutWidgetListener?.showCheckoutProgress(hideContent)
    }

    private fun updateBackButton() {
        checkoutFlowUI.setBackButtonEnable(isBackBlocked().not())
    }

    private fun bindDescription() {
        binding?.explanatoryText?.text = description
    }

    private fun setTitle() {
        val title = getString(StringResources.checkout_flow_add_contact_title)
        checkoutFlowUI.showMessage(title)
    }

    private fun bindContactForm() {
        // If the binding or its form view is null, nothing is assigned and the lateinit field
        // stays unset.
        binding?.contactFormView?.let {
            contactFormView = it
            contactFormView.setOnExecutedValidation(this)
            contactFormView.setPrivacyLinkListener(this)
        }
    }

    private fun bindReviewButton() {
        binding?.reviewBtn?.let {
            reviewButton = it
            // The method reference fits View.OnClickListener because it takes the clicked View.
            reviewButton.setOnClickListener(::onReviewClicked)
        }
    }

    private fun onReviewClicked(view: View) {
        hideKeyboard()
        // Saving depends only on validate(); the button's activated state does not stop the click.
        if (contactFormView.validate()) {
            submitContactInfo(contactFormView.contactInfo)
        }
    }

    private fun showError(errorState: GlobalError) {
        runWhenLoaded {
            // Turns the raw error into a displayable message through NetworkErrorFactory, using
            // the fragment's context.
            val errorMessage = NetworkErrorFactory.processError(errorState.error, context).errorMessage

            val errorData = GlobalErrorLayout.ErrorData().apply {
                message = errorMessage
            }

            checkoutGlobalErrorUi.setErrorListener(errorData)
        }
    }

    private fun submitContactInfo(contactInfo: ContactInfoData) {
        contactInfoViewModel.saveContactInfo(contactInfo)
    }

    // Called back by the form's validator, which was registered in bindContactForm.
    override fun onValidityChanged(isValid: Boolean) {
        if (isValid)
            activateReviewButton()
        else
            deactivateReviewButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before observeViewState, because that call reads the lazy view model, which
        // needs the injected factory.
        AndroidApplication.applicationComponent.inject(this)
        observeViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isBackBlocked())
            registerDefaultBackCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ContactInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references after the view is gone, while the fragment
        // itself can outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, which the bind methods below depend on.
        setTitle()
        bindContactForm()
        bindReviewButton()
        updateBackButton()
        bindDescription()
    }

    override fun onPrivacyLinkClicked() {
        DeviceUtils2.openUrl(context, "https://privacy.example/en/")
    }
}
