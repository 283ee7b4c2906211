/*
 * Runs a compact form for adding or editing a credit card: card number, expiry, security code,
 * cardholder name, billing address and a save-to-profile choice. Field values go into a
 * CreditCardEntryViewModel, and a PaymentViewModel supplies the session and carries out wallet
 * updates and removals; both are taken at activity scope in inject(). onActivityCreated must call
 * inject() first, then loads the card from the arguments once per instance, then runs setUpView
 * (observers, validators, filters) before populateData (field values, text watchers, focus
 * listeners). A card published through cardToSave reaches addCreditCard, which sends it to a
 * wallet update, an override or a plain save through the navigation listener. A camera scan
 * started by launchCardIo comes back in onActivityResult, which reloads the view model with the
 * scanned card and fills the form again.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCompactBinding
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.formatExpiryDateCompact
import com.evtetec.wdpro.paymentsui.utils.getCreditCardIssuer
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.evtetec.wdpro.paymentsui.utils.getDuplicateCardLabel
import com.evtetec.wdpro.paymentsui.utils.isCardInWalletOrOrder
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithSaveToProfileDetails
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.setTextWithLearnMoreSupport
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyFloatLabelTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.input.validation.Validator
import com.evtetec.wdpro.support.input.validation.AbstractValidator
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.microblink.blinkcard.entities.recognizers.Recognizer
import com.microblink.blinkcard.entities.recognizers.RecognizerBundle
import com.microblink.blinkcard.entities.recognizers.blinkcard.BlinkCardRecognizer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.scan.ActivityLauncher
import scan.ScanSettings
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Needs its parent fragment or, when there is no parent, its activity to implement
 * OnPaymentAddEditCreditNavigationListener; inject() throws a RuntimeException otherwise.
 */
@Instrumented
class AddEditCreditCompactFragment : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; onDestroyView sets it back to
     * null.
     */
    private var _binding: FragmentAddEditCreditCompactBinding? = null
    /**
     * Nullable on purpose, so callbacks that arrive without a view can skip their work through
     * binding?.let or an early return.
     */
    private val binding get() = _binding

    /**
     * Injected factory for PaymentViewModel; it must be set before inject() runs in
     * onActivityCreated.
     */
    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Holds the card between addCreditCard and updateWalletViewModel, because the wallet update
     * can run later from the device-info callback rather than right away.
     */
    private var tempCard: DisplayCard? = null

    /**
     * Taken at activity scope, so entered values outlive this fragment's view and are reset only
     * by removeCard() in initializeCreditCardEntryViewModel.
     */
    private lateinit var creditCardEntryViewModel: CreditCardEntryViewModel

    /**
     * Set to true in onActivityCreated before setUpView; setUpView observes cardToSave only while
     * it is true.
     */
    private var inLineView: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Makes initializeCreditCardEntryViewModel run once per fragment instance, so a new view for
     * the same instance does not wipe what the user typed.
     */
    private var initialized: Boolean = false

    /**
     * Stays null until checkMicroBlinkCompat first runs, then holds that check's result;
     * launchCardIo repeats the check only while it is null.
     */
    private var enableMicroBlink: Boolean? = null
    /**
     * Applied to the scan icon every time the issuer icon is hidden; the starting 0 equals
     * View.VISIBLE until checkMicroBlinkCompat replaces it.
     */
    private var cameraVisibility: Int = 0

    /**
     * These three scan objects are built fresh in launchMicroBlinkActivity; onActivityResult
     * rebuilds the recognizer and bundle when the fragment was recreated while the scanner was
     * open.
     */
    private lateinit var mRecognizerBundle: RecognizerBundle
    private lateinit var mRecognizer: BlinkCardRecognizer
    private lateinit var settings: ScanSettings

    /**
     * Assigned in inject(), either to the parent fragment or to the activity.
     */
    private lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener
    /**
     * Keeps the most recent stored-card terms dialog; each tap on the learn-more link replaces it.
     */
    private lateinit var navigationWarning: DpayAlertDialog
    /**
     * Set by the card number key listener when the last key was delete; ccCardTextWatcher reads it
     * to choose between adding and removing a space.
     */
    private var keyDel = false
    /**
     * Works like keyDel, but for the expiry field and exprTextWatcher.
     */
    private var dateKeyDel = false
    /**
     * Set after the delete path has trimmed once, so the watcher's own setText, which fires
     * afterTextChanged again, does not trim a second character; the next key event clears it.
     */
    private var removingSpace = false
    /**
     * Works like removingSpace for the expiry slash; while set, it also stops the watcher from
     * adding a slash until the key listener clears it.
     */
    private var removingSlash = false

    // Only letters and a few name punctuation characters are accepted in the cardholder name
    private val nameFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            // One rejected character drops the whole inserted chunk, not just that character:
            // pasting "Ann 2" inserts nothing, because '2' is neither a letter nor one of the
            // listed characters.
            if (!Character.isLetter(source[i]) && source[i] !in " ,。-'") {
                return@InputFilter ""
            }
        }
        // Returning null accepts the inserted text unchanged.
        null
    }

    /**
     * Stores the device compatibility result and works out the scan icon visibility from it, so a
     * device without support never shows the scan icon.
     */
    private fun checkMicroBlinkCompat() {
        enableMicroBlink = CardValidator.checkMicroBlinkCompat(requireContext(), paymentViewModel)
        cameraVisibility = if (enableMicroBlink == true) View.VISIBLE else View.GONE
    }

    /**
     * Clears the field without an accessibility error announcement; isEmptyAllowed is set to true
     * for a moment so displayValidationStatus treats the empty field as valid, then the old flag
     * comes back so later checks still reject empty input.
     */
    private fun clearFloatingLabel(input: ShopDisneyFloatLabelTextField) {
        with(input) {
            val emptyAllowed = this.isEmptyAllowed
            this.isEmptyAllowed = true
            clearWithoutAnnouncingAccessibilityError()
            displayValidationStatus()
            this.isEmptyAllowed = emptyAllowed
            // Also removes any helper error text left by earlier showNotValid calls.
            helperText = null
        }
    }

    /**
     * Updates the billing summary only for a non-empty address; an empty address changes nothing,
     * so whatever was shown before stays on screen.
     */
    private fun updateAddressFields(address: Address) {
        binding?.let {
            if (!address.isEmpty) {
                it.displayBillingAddressLayout.visibility = View.VISIBLE
                it.addNewAddressButton.visibility = View.GONE
                it.billingButtonLineOne?.text = address.addressLine1
                it.billingButtonLineTwo?.text =
                    "${address.city}, ${address.stateProvince} ${address.postalCode}"
                // In the accessibility text, every digit of the first line except a final one gets
                // a space after it, so screen readers read digits one by one: "Unit 45" becomes
                // "Unit 4 5", and the lookahead keeps a trailing space off the last digit.
                it.addBillingAddressLayout?.contentDescription =
                    getString(R.string.payment_billing_address_content,
                        address.addressLine1?.let { addressLine -> "[0-9](?!$)".toRegex().replace(addressLine, "$0 ") },
                        "${address.city}, ${address.stateProvince} ${address.postalCode}"
                    )
            }
        }
    }

    /**
     * The parent fragment comes first: if there is a parent that does not implement the listener,
     * this throws even when the activity implements it. Without a parent, the activity must
     * implement it. Both view models come from the activity's store, so they are shared with that
     * activity's other users.
     */
    private fun inject() {
        parentFragment?.let {
            if (it !is OnPaymentAddEditCreditNavigationListener) {
                throw RuntimeException("Parent fragment must implement ${OnPaymentAddEditCreditNavigationListener::class.java.simpleName}")
            }
            onPaymentAddEditCreditNavigationListener = it
        } ?: run {
            (requireActivity() as? OnPaymentAddEditCreditNavigationListener)?.let {
                onPaymentAddEditCreditNavigationListener = it
            } ?: throw RuntimeException("$context must implement ${OnPaymentAddEditCreditNavigationListener::class.java.simpleName}")
        }
        creditCardEntryViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CreditCardEntryViewModel::class.java)
        paymentViewModel = ViewModelProviders.of(requireActivity(), payViewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }


    /**
     * Argument keys for the bundle built by newInstance and read again in
     * initializeCreditCardEntryViewModel, addCreditCard and setUpView.
     */
    companion object {
        private const val CARD_TO_EDIT_KEY = "CARD_TO_EDIT_KEY"
        private const val PENDING_NEW_REWARDS_CARD_KEY = "PENDING_NEW_REWARDS_CARD_KEY"
        private const val CUSTOM_TITLE_KEY = "CUSTOM_TITLE_KEY"
        /**
         * Every argument is optional: a null displayCard means add mode, a pending rewards card is
         * only used when a card is saved, and a null or empty title falls back to the add or edit
         * title in setUpView.
         */
        fun newInstance(displayCard: DisplayCard? = null, pendingNewRewardsCard: DisplayCard? = null, title: String? = null): AddEditCreditCompactFragment {
            return AddEditCreditCompactFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CARD_TO_EDIT_KEY, displayCard)
                    putSerializable(PENDING_NEW_REWARDS_CARD_KEY, pendingNewRewardsCard)
                    putString(CUSTOM_TITLE_KEY, title)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInstrumentation.d("AddEditCCFrag", AddEditCreditCompactFragment::class.java.name)
        // Not attached to the container here; attachToRoot is false and the fragment manager adds
        // the returned view.
        _binding = FragmentAddEditCreditCompactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run first, because each later step uses the listener and the view models that
        // inject() assigns.
        inject()
        // Set before setUpView so the cardToSave observer gets registered.
        inLineView = true

        if (!initialized) {
            initialized = true
            initializeCreditCardEntryViewModel()
        }

        // setUpView runs before populateData so that validators, filters and cameraVisibility are
        // ready before values are written into the fields.
        setUpView()
        populateData()

        // editMode was fixed by initializeCreditCardEntryViewModel, so the analytics event tells
        // edit and add apart.
        if (creditCardEntryViewModel.editMode) {
            onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.checkoutpayment_editcard, mapOf())
        } else {
            onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.checkoutpayment_addcard, mapOf())
        }

        if (CardValidator.shouldShowWalletMerge) {
            onPaymentAddEditCreditNavigationListener.launchWalletConsentFlow()
        }
    }

    /**
     * removeCard() first clears any entry the activity-scoped view model still holds from an
     * earlier form. Edit mode is set only when a card argument exists and a session is present;
     * without a session value neither branch loads anything.
     */
    private fun initializeCreditCardEntryViewModel() {
        creditCardEntryViewModel.removeCard()
        (arguments?.getSerializable(CARD_TO_EDIT_KEY) as? DisplayCard)?.let { card ->
            paymentViewModel.session.value?.let { session ->
                creditCardEntryViewModel.editMode = true
                creditCardEntryViewModel.loadData(session.user, session.content, card)
                // The save option appears when either card-on-file or wallet is turned on in
                // financial settings.
                creditCardEntryViewModel.showSaveCardOption = CardValidator.financialSettingsHelper.showCardOnFile || CardValidator.financialSettingsHelper.showWallet
                creditCardEntryViewModel.showSecurityCode = CardValidator.financialSettingsHelper.cvvRequired
            }
        } ?: run {
            paymentViewModel.session.value?.let { session ->
                creditCardEntryViewModel.loadData(session.user, session.content)
                creditCardEntryViewModel.showSaveCardOption = CardValidator.financialSettingsHelper.showCardOnFile || CardValidator.financialSettingsHelper.showWallet
                creditCardEntryViewModel.showSecurityCode = CardValidator.financialSettingsHelper.cvvRequired
            }
        }
    }

    /**
     * Each launch builds a new recognizer and bundle and turns off the intro and help screens; the
     * request code 303 is the same one onActivityResult checks for.
     */
    private fun launchMicroBlinkActivity() {
        mRecognizer = BlinkCardRecognizer()
        mRecognizerBundle = RecognizerBundle(mRecognizer)
        settings = ScanSettings(mRecognizerBundle)
        settings.setIntroEnabled(false)
        settings.setHelpEnabled(false)
        settings.setStyle(R.style.dpayMicroBlinkStyle)
        ActivityLauncher.launchForResult(this, 303, settings)
    }

    /**
     * Called from onActivityCreated, on every onResume and after a successful scan; returns at
     * once when there is no view. It copies view model values into the fields and attaches the
     * text, key and focus listeners.
     */
    private fun populateData() {
        val binding = binding ?: return

        // walletLookupError is global state in CardValidator; onDestroy sets it back to false.
        if (CardValidator.walletLookupError) {
            binding.cardMergeErrorLabel.text = CardValidator.contentCopyData?.let {
                getWalletMergeLabel(it, "errorInlineCheckout")
            }
            binding.cardMergeErrorLabel.visibility = View.VISIBLE
        }

        creditCardEntryViewModel.securityCode?.let {
            with(binding.creditSecurityCodeField){
                // Removes every validator on the security code field, including the one setUpView
                // added, before the stored code is written back.
                this.validators.clear()
                this.setText( it )
            }
        }

        creditCardEntryViewModel.cardHolderName?.let {
            binding.cardHolderNameField.setText( it )
        }

        // A null address is ignored, so the last address shown stays on screen.
        creditCardEntryViewModel.selectedBillingAddress.observe(viewLifecycleOwner) { address ->
            updateAddressFields(address ?: return@observe)
        }

        // Leaving the field tokenizes the number with all whitespace taken out ("4111 1111 1111
        // 1111" becomes "4111111111111111"); entering it clears the number and security code and
        // resets the icons, so each visit starts a new number.
        binding.creditCardNumberField?.let {
            it.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val ccnumber = binding.creditCardNumberField.text.replace("\\s".toRegex(), "")
                    creditCardEntryViewModel.getTokenizedCard(ccnumber)
                } else {
                    KeyboardUtil.showKeyboard(binding.creditCardNumberField.editText)
                    with(binding) {
                        creditCardNumberField.clear()
                        creditSecurityCodeField.clear()
                        clearFloatingLabel(creditSecurityCodeField)
                        cardIssuerImage.visibility = View.GONE
                        scanCardImage.visibility = cameraVisibility
                    }
                }
            }
        }

        binding.creditSecurityCodeField.apply {
            // When the security code is hidden, form validity is checked again right away, because
            // this field will not be filled in.
            visibility = if(creditCardEntryViewModel.showSecurityCode) View.VISIBLE else {
                creditCardEntryViewModel.checkFormValidity()
                View.GONE
            }
            // The code is shown in plain text while the field has focus and masked with dots once
            // focus leaves.
            addOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.creditSecurityCodeField.editText.transformationMethod = null
                } else {
                    binding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
                }
            }
        }

        // Hidden when the save option is off, and also in edit mode while the wallet is on.
        binding.creditCardSaveToProfileLayout.visibility = when {
            creditCardEntryViewModel.showSaveCardOption -> {
                if (creditCardEntryViewModel.editMode && CardValidator.financialSettingsHelper.showWallet) View.GONE else View.VISIBLE
            }
            else -> View.GONE
        }

        (CardValidator.contentCopyData?.getCREDIT_CARD()?.get("storedCardTerms") as? String)?.let {
            // Added only when the content copy holds a storedCardTerms string. Tapping the link
            // shows an inline error until both the issuer and the encrypted number are known;
            // after that it opens a dialog.
            binding.storedCardTandC.setTextWithLearnMoreSupport(
                getString(R.string.payments_learn_more),
                {
                    if (creditCardEntryViewModel.issuer.value == null || creditCardEntryViewModel.encryptedCardNumber.value == null) {
                        binding.storedCardTandcError.visibility = View.VISIBLE
                    } else {
                        val activity = requireActivity()
                        val issuerName = getString(
                            getCreditCardIssuer(
                                creditCardEntryViewModel.issuer.value,
                                creditCardEntryViewModel.isDisneyVisa.value
                            ) ?: R.string.payments_issuer_fallback
                        )
                        // Each tap builds a new dialog. For example, terms "Card {{arg}} ending
                        // {{arg}}" with issuer name "X" and an encrypted number ending in "1234"
                        // give "Card X ending 1234"; the replacements ignore case.
                        val dialog = DpayAlertDialog(activity)
                        // The terms text holds two placeholders: the issuer name and the last four card digits
                        val terms = (CardValidator.contentCopyData?.getCREDIT_CARD()?.get("storedCardTerms") as? String ?: "")
                            .replaceFirst("{{arg}}", issuerName, true)
                            .replaceFirst("{{arg}}", creditCardEntryViewModel.encryptedCardNumber.value?.takeLast(4) ?: "", true)
                        dialog.setTitle(CardValidator.contentCopyData?.getCREDIT_CARD()?.get("storedCardTermsHeader") as? String ?: "")
                        dialog.setMessage(terms)
                        dialog.setCancelBtn("")
                        dialog.setPositiveBtn(activity.getString(R.string.payment_delete_alert_ok_btn))
                        dialog.onClickPositiveBtn {}
                        dialog.createAlertDialog(false)
                        dialog.show()
                        navigationWarning = dialog
                    }
                }
            )
        }

        // Edit mode shows no hint; otherwise the copy-provided sub-label is used, or the bundled
        // default string when the copy has none.
        binding.creditSaveCardToProfileHint.text = if(creditCardEntryViewModel.editMode) {
            ""
        } else {
            CardValidator.saveToProfileSubLabel ?: getString(R.string.payment_save_card_info)
        }

        binding.creditSaveCardToProfileDisclaimer.text = if(creditCardEntryViewModel.editMode) {
            ""
        } else {
            CardValidator.saveToProfileDisclaimer ?: ""
        }

        // The save-to-profile terms are set only when the content copy provides them; otherwise
        // the view keeps whatever the layout gives it.
        val termsAndConditionsText = CardValidator.saveToProfileTnC

        if (termsAndConditionsText != null) {
            // In edit mode with the wallet on, the terms text is emptied; in every other case it
            // is rendered from HTML.
            binding.creditSaveCardToProfileTnC.text = if (creditCardEntryViewModel.editMode && CardValidator.financialSettingsHelper.showWallet) {
                ""
            } else {
                if (binding.creditSaveCardToProfile.visibility == View.VISIBLE) {
                    Html.fromHtml(termsAndConditionsText, Html.FROM_HTML_MODE_LEGACY)

                } else {
                    Html.fromHtml(termsAndConditionsText, Html.FROM_HTML_MODE_LEGACY)
                }
            }
            // Needed so links inside the HTML respond to taps.
            binding.creditSaveCardToProfileTnC.movementMethod = LinkMovementMethod.getInstance()
            // The terms follow the checkbox's visibility, so they show only while the checkbox
            // does.
            binding.creditSaveCardToProfileTnC.visibility = binding.creditSaveCardToProfile.visibility
        }

        // Restored from the view model before the listener below is set;
        // setOnCheckedChangeListener replaces any earlier listener, so repeated populateData calls
        // keep just one.
        binding.creditSaveCardToProfile.isChecked = creditCardEntryViewModel.isSaveToProfile

        binding.creditSaveCardToProfile.setOnCheckedChangeListener { _, isChecked ->
            creditCardEntryViewModel.doSaveToProfile( isChecked )
            if (isChecked) {
                onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.saveToProfileSelected, mapOf())
            } else {
                onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.saveToProfileDeselected, mapOf())
            }

        }

        // When the wallet cannot take another card and the wallet is on, the save layout's
        // children are changed with disableAllChildren(false), the limit prompt appears and the
        // disclaimer is hidden; the other branch calls disableAllChildren(true) and hides the
        // prompt.
        if (paymentViewModel.cannotAddCCToWallet() && CardValidator.financialSettingsHelper.showWallet) {
            binding.creditCardSaveToProfileLayout.disableAllChildren(false)
            binding.walletLimitPrompt.visibility = View.VISIBLE
            binding.creditSaveCardToProfileDisclaimer.visibility = View.GONE
        } else {
            binding.creditCardSaveToProfileLayout.disableAllChildren(true)
            binding.walletLimitPrompt.visibility = View.GONE
        }

        binding.cardHolderNameField.editText.afterTextChanged { cardHolderName ->
            creditCardEntryViewModel.updateCardHolderName(cardHolderName)
        }

        binding.creditSecurityCodeField.editText.afterTextChanged { securityCode ->
            creditCardEntryViewModel.updateSecurityCode(securityCode)
        }

        // Records whether the last key was delete before the text changes, and clears
        // removingSpace for the new key; returning false lets the field handle the key as usual.
        binding.creditCardNumberField.editText.setOnKeyListener { _, KeyCode, _ ->
            keyDel = KeyCode == KeyEvent.KEYCODE_DEL
            removingSpace = false
            false
        }

        binding.creditCardNumberField.editText.afterTextChanged { creditCardNumber ->
            ccCardTextWatcher(creditCardNumber)
        }

        // Same as the card number key listener, but for the expiry field's delete and slash flags.
        binding.expDateField.editText.setOnKeyListener { _, KeyCode, _ ->
            dateKeyDel = KeyCode == KeyEvent.KEYCODE_DEL
            removingSlash = false
            false
        }

        // After formatting, the text is split on "/": "12/34" gives month "12" and year "34",
        // while "12" gives month "12" and an empty year. The month-and-year check runs only once a
        // year part exists.
        binding.expDateField.editText.afterTextChanged {
            exprTextWatcher(it)
            val exp = binding.expDateField.text.split("/")
            if (exp.size > 1) {
                creditCardEntryViewModel.updateExpDate(exp[0], exp[1], true)
                checkYearAndMonthValidity()
            } else {
                creditCardEntryViewModel.updateExpDate(exp[0], "", true)
            }
            creditCardEntryViewModel.checkFormValidity()
        }

        // On leaving the field, an error is shown when the text has no slash or fails the field's
        // validators; on entering it, the error is cleared.
        binding.expDateField.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {

                val exp = binding.expDateField.text.split("/")

                if (exp.size > 1) {
                    creditCardEntryViewModel.updateExpDate(exp[0], exp[1], true)
                    if (!binding.expDateField.isValid) {
                        binding.expDateField.helperText = getString(R.string.payment_exp_date_error)
                        binding.expDateField.showNotValid(true)
                    }
                } else {
                    binding.expDateField.helperText = getString(R.string.payment_exp_date_error)
                    binding.expDateField.showNotValid(true)
                }
            } else {
                clearFloatingLabel(binding.expDateField)
            }
        }

        // The keyboard Next action moves focus from number to expiry, and the next listener moves
        // it on to the security code; returning false keeps the default handling.
        binding.creditCardNumberField.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.expDateField.editText.requestFocus()
            }
            false
        }

        binding.expDateField.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.creditSecurityCodeField.editText.requestFocus()
            }
            false
        }

        // Set last; setText fires the expiry afterTextChanged watcher, so the prefilled date also
        // goes through formatting and updateExpDate.
        creditCardEntryViewModel.expirationDate?.let {
            binding.expDateField.setText(CardValidator.addSlashToFourDigitDate(it))
        }
    }

    /**
     * While typing, a space is added after each group of four: "1234" becomes "1234 ", "12345"
     * (several characters at once) becomes "1234 5", and sixteen digits without spaces are fully
     * spaced. The setText call fires this watcher again, but the new text either ends with a space
     * or has a length not listed, so it stops.
     */
    private fun ccCardTextWatcher(s: String) {
        binding?.let {
            if (!keyDel) {
                if (!s.endsWith(" ") && (s.length == 4 || s.length == 9 || s.length == 14)) {
                    val temp = "$s "
                    it.creditCardNumberField.editText.setText(temp)
                    it.creditCardNumberField.editText.setSelection(temp.length)
                } else if (!s.endsWith(" ") && (s.length == 5 || s.length == 10 || s.length == 15)) {
                    val part1 = s.substring(0, s.length - 1)
                    val part2 = s.substring(s.length - 1)
                    val temp = "$part1 $part2"
                    it.creditCardNumberField.editText.setText(temp)
                    it.creditCardNumberField.editText.setSelection(temp.length)
                } else if (s.length == 16 && !s.contains(" ")) {
                    val temp = CardValidator.addSpacesToNumber(s)
                    it.creditCardNumberField.editText.setText(temp)
                    it.creditCardNumberField.editText.setSelection(temp.length)
                }
            } else {
                // On delete, the first change trims one more character when the text ends with a
                // space or is 5, 10 or 15 long: deleting from "1234 5" leaves "1234 ", which is
                // trimmed to "1234". The flags then stop any further trimming until the next key.
                if (!removingSpace) {
                    if (s.endsWith(" ") || s.length == 5 || s.length == 10 || s.length == 15) {
                        val temp = s.substring(0, s.length - 1)
                        it.creditCardNumberField.editText.setText(temp)
                        it.creditCardNumberField.editText.setSelection(temp.length)
                    }
                    removingSpace = true
                    keyDel = false
                }
            }
        }
    }
    /**
     * While typing, a slash is added after the month: "12" becomes "12/", "123" becomes "12/3",
     * and six digits without a slash are passed to addSlashToDate.
     */
    private fun exprTextWatcher(date: String){
        binding?.let {
            if (!dateKeyDel && !removingSlash) {
                if (!date.endsWith("/") && date.length == 2) {
                    val temp = "$date/"
                    it.expDateField.editText.setText(temp)
                    it.expDateField.editText.setSelection(temp.length)
                } else if (!date.endsWith("/") && date.length == 3 && !date.contains("/")) {
                    val part1 = date.substring(0, date.length - 1)
                    val part2 = date.substring(date.length - 1)
                    val temp = "$part1/$part2"
                    it.expDateField.editText.setText(temp)
                    it.expDateField.editText.setSelection(temp.length)
                } else if (date.length == 6 && !date.contains("/")) {
                    val temp = CardValidator.addSlashToDate(date)
                    it.expDateField.editText.setText(temp)
                    it.expDateField.editText.setSelection(temp.length)
                }
            } else {
                // On delete, a trailing slash is removed as well, so deleting the "3" from "12/3"
                // leaves "12/", which becomes "12".
                if (!removingSlash) {
                    if (date.endsWith("/")) {
                        val temp = date.substring(0, date.length - 1)
                        it.expDateField.editText.setText(temp)
                        try {
                            it.expDateField.editText.setSelection(temp.length)
                        } catch (e: IndexOutOfBoundsException) {
                            // If the cursor position is out of range, it is placed at the end of
                            // the text the field really holds.
                            it.expDateField.editText.setSelection(it.expDateField.editText.text.length)
                        }
                    }
                    removingSlash = true
                    dateKeyDel = false
                }
            }
        }
    }

    /**
     * When the field's own validators pass but the view model's checkExpirationDate fails, the
     * field is marked invalid with the expiry error and the rest is skipped.
     */
    private fun checkYearAndMonthValidity() {
        binding?.let {
            if (it.expDateField.isValid) {
                if (!creditCardEntryViewModel.checkExpirationDate()) {
                    it.expDateField.setErrorMessage(getString(R.string.payment_exp_date_error))
                    it.expDateField.showNotValid(true)
                    return@checkYearAndMonthValidity
                }
            }
            // When validate() passes and the text is not blank, the field's error message is set
            // to the four-digit year text and its status is redrawn.
            if (it.expDateField.validate()) {
                if (it.expDateField.text.isNotBlank()) {
                    it.expDateField.setErrorMessage(getString(R.string.payment_four_digit_year_error))
                    it.expDateField.displayValidationStatus()
                }
            }
        }
    }

    /**
     * Registers observers, click handlers, filters and validators, and sets the header; it does
     * nothing when there is no view.
     */
    private fun setUpView() {
        val binding = binding ?: return

        CardValidator.contentCopyData?.let {
            getWalletLogo(it)?.let { logo ->
                if (CardValidator.financialSettingsHelper.showWallet) {
                    // The wallet logo is loaded only while the wallet is on and the content copy
                    // provides a logo.
                    binding.walletLogo?.getIcon(logo)
                }
            }
        }

        paymentViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.creditSavePaymentCard.isEnabled = loading != true
            onPaymentAddEditCreditNavigationListener.onLoading(loading == true)
        }

        // Both a successful wallet update and a processed card removal lead back through
        // navigateBack.
        paymentViewModel.onWalletUpdated.observe(viewLifecycleOwner, EventObserver {
            onPaymentAddEditCreditNavigationListener.navigateBack()
        })

        paymentViewModel.onWalletUpdateError.observe(viewLifecycleOwner, EventObserver {
            onPaymentAddEditCreditNavigationListener.onError(
                getString(R.string.payment_failure_to_save),
                getString(R.string.payment_please_review_fields),
                it
            )
        })

        paymentViewModel.onRemoveWalletCardProcessed.observe(viewLifecycleOwner, EventObserver {
            onPaymentAddEditCreditNavigationListener.navigateBack()
        })

        if (inLineView) {
            // Only null cards are skipped; each non-null card published here goes to
            // addCreditCard.
            creditCardEntryViewModel.cardToSave.observe(viewLifecycleOwner) { card ->
                if (card != null) {
                    addCreditCard(card)
                }
            }
        }

        // A logged-in user who is adding a card picks from the address list; guests and edit mode
        // open the add or edit address screen with the current address, which may be null.
        val addressClickListener: (v: View) -> Unit = {
            onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.EditBillingAddress, mapOf())
            if (paymentViewModel.isUserLoggedIn() && !creditCardEntryViewModel.editMode) {
                onPaymentAddEditCreditNavigationListener.navigateToAddressList()
            } else {
                onPaymentAddEditCreditNavigationListener.addNewAddressOrEdit(creditCardEntryViewModel.selectedBillingAddress.value)
            }
        }

        binding.addNewAddressButton.setOnClickListener(addressClickListener)
        binding.addBillingAddressLayout.setOnClickListener(addressClickListener)
        binding.addressSlideRightButton.setOnClickListener(addressClickListener)

        // Sends the save analytics with the save-to-profile state, then asks the view model to
        // save; a card it publishes through cardToSave reaches addCreditCard through the observer
        // above.
        binding.creditSavePaymentCard.setOnClickListener {
            LinkedHashMap<String, String>().let {
                analyticsTrackActionWithSaveToProfileDetails(it, onPaymentAddEditCreditNavigationListener, creditCardEntryViewModel.isSaveToProfile)
            }
            creditCardEntryViewModel.saveCard()
        }

        binding.creditCardNumberField?.let {
            // In edit mode with a removable card, the number is locked and the remove button
            // appears. The next branch runs in add mode too whenever paymentCard is not removable.
            if(creditCardEntryViewModel.editMode && creditCardEntryViewModel.paymentCard.removable) {
                it.isFocusable = false
                it.isEnabled = false
                binding.removeCardButton.setOnClickListener {
                    removeCreditCard()
                }
                binding.removeCardButton.visibility = View.VISIBLE
            } else if (!creditCardEntryViewModel.paymentCard.removable) {
                // The copy's cannotDelete text replaces the prompt text only when it exists;
                // otherwise the layout's own text stays.
                CardValidator.contentCopyData?.let {
                    getCreditContentByKey(it, "cannotDelete")
                }?.let {
                    binding.walletDeletePrompt.text = it
                }
                binding.walletDeletePrompt.visibility = View.VISIBLE
            }
        }

        binding.addCreditCardInputLayout.setOnClickListener {
            binding.creditCardNumberField.requestFocus()
        }

        binding.creditCardNumberField.validators.add(creditCardEntryViewModel.creditCardValidator)
        // 19 characters fit sixteen digits plus the three spaces that ccCardTextWatcher adds
        // between groups of four.
        binding.creditCardNumberField.addFilter(InputFilter.LengthFilter(19))
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT )
        // The top margin is 5 pixels, because LayoutParams margins are measured in pixels.
        params.topMargin = 5
        binding.creditCardNumberField.editText.layoutParams = params
        binding.creditCardNumberField.editText.textSize = 14f
        binding.expDateField.editText.textSize = 16f
        binding.creditSecurityCodeField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.creditSecurityCodeField.editText.textSize = 14F
        binding.cardHolderNameField.editText.textSize = 14F
        binding.cardHolderNameField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The name filter drops any insertion with a character that is not allowed, and the length
        // filter caps the name at CardValidator.maxLengthCardholderName.
        binding.cardHolderNameField.addFilter(nameFilter)
        binding.cardHolderNameField.addFilter(InputFilter.LengthFilter(CardValidator.maxLengthCardholderName))
        // Each of the four name validators uses its message from the content copy, or falls back
        // to the shared default string. The min-length check rejects blank text, so "  " fails it,
        // while the required check rejects only empty text, so "  " passes that one.
        val minLengthError = CardValidator.getErrorFromCopy("cardholderName", "minlength") ?: getString(R.string.payment_cardholder_error)
        binding.cardHolderNameField.addValidator(object : AbstractValidator() {
            override fun validate(text: String?): Boolean = !text.isNullOrBlank()
            override fun getErrorMessage(): String = minLengthError
        })
        val maxLengthError = CardValidator.getErrorFromCopy("cardholderName", "maxlength") ?: getString(R.string.payment_cardholder_error)
        binding.cardHolderNameField.addValidator(object : AbstractValidator() {
            override fun validate(text: String?): Boolean = (text?.length ?: 0) <= CardValidator.maxLengthCardholderName
            override fun getErrorMessage(): String = maxLengthError
        })
        val patternError = CardValidator.getErrorFromCopy("cardholderName", "pattern") ?: getString(R.string.payment_cardholder_error)
        binding.cardHolderNameField.addValidator(object : AbstractValidator() {
            // Accepts the same characters as nameFilter, so text that gets past the filter is
            // still checked.
            override fun validate(text: String?): Boolean = text.orEmpty().all { Character.isLetter(it) || it in " ,。-'" }
            override fun getErrorMessage(): String = patternError
        })
        val requiredError = CardValidator.getErrorFromCopy("cardholderName", "required") ?: getString(R.string.payment_cardholder_error)
        binding.cardHolderNameField.addValidator(object : AbstractValidator() {
            override fun validate(text: String?): Boolean = !text.isNullOrEmpty()
            override fun getErrorMessage(): String = requiredError
        })
        binding.creditSecurityCodeField.editText.typeface = Typeface.DEFAULT
        // Masked, numeric only, and capped at 4 digits at first; assigning filters replaces the
        // array, and the issuer observer later cuts the cap to 3 for any issuer other than AMX.
        binding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
        binding.creditSecurityCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.creditSecurityCodeField.editText.filters = arrayOf(InputFilter.LengthFilter(4))
        binding.creditSecurityCodeField.validators.add(creditCardEntryViewModel.securityCodeValidator)
        // Seven characters fit the form MM/YYYY.
        binding.expDateField.editText.filters = arrayOf(InputFilter.LengthFilter(7))
        val monthError = getString(R.string.payment_exp_month_error)
        binding.expDateField.addValidator(object : AbstractValidator() {
            override fun validate(text: String?): Boolean {
                // The month is the part before "/", read as a number: "12/34" passes, while
                // "13/34", "ab" and an empty field fail.
                val month = text?.split("/")?.firstOrNull()?.toIntOrNull()
                return month != null && month in 1..12
            }
            override fun getErrorMessage(): String = monthError
        })
        val yearError = getString(R.string.payment_four_digit_year_error)
        binding.expDateField.addValidator(object : AbstractValidator() {
            // The part after "/" must be exactly four characters long: "12/34" fails and "12/3456"
            // passes.
            override fun validate(text: String?): Boolean = text?.split("/")?.getOrNull(1)?.length == 4
            override fun getErrorMessage(): String = yearError
        })
        // A tokenize error hides the issuer icon and brings the scan icon back. It opens the error
        // dialog unless the backend code was "400", but it is always recorded as a custom event
        // and marks the number invalid.
        creditCardEntryViewModel.tokenizeError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                binding.cardIssuerImage.visibility = View.GONE
                binding.scanCardImage.visibility = cameraVisibility
                if (creditCardEntryViewModel.paymentErrorCodeFromBackend != "400") {
                    onPaymentAddEditCreditNavigationListener.onError("", "", error)
                }
                val map = LinkedHashMap<String, Any>()
                map["ERROR"] = error
                crashHelper.recordCustomEvent("Failed to Tokenize CC", "Tokenize failure", map)
                binding.creditCardNumberField.showNotValid(true)
                binding.creditCardNumberField.setErrorMessage(
                    binding.creditCardNumberField.resources.getString(R.string.payment_credit_card_num_error)
                )
            }
        }

        creditCardEntryViewModel.encryptedCardNumber.observe(
            viewLifecycleOwner
        ) { encryptedCardNumber ->
            binding.storedCardTandcError.visibility = View.GONE
            // The value from the view model replaces the typed number. The duplicate check,
            // against the wallet or the order, runs only in add mode and sets isDuplicate either
            // way.
            binding.creditCardNumberField.setText(encryptedCardNumber)
            if (!creditCardEntryViewModel.editMode && paymentViewModel.isCardInWalletOrOrder(creditCardEntryViewModel)) {
                creditCardEntryViewModel.isDuplicate = true
                binding.cardIssuerImage.visibility = View.GONE
                binding.creditCardNumberField.setErrorMessage(
                    CardValidator.contentCopyData?.let { getDuplicateCardLabel(it) }
                        ?: binding.creditCardNumberField.resources.getString(R.string.payment_duplicate_error)
                )
                binding.creditCardNumberField.showNotValid(true)
            } else {
                creditCardEntryViewModel.isDuplicate = false
                binding.creditCardNumberField.helperText = null
            }
        }

        // A non-null issuer picks its icon from the "s" image set by its lowercase enum name, so
        // AMX looks up "amx"; "vis" switches to the "dvis" image while isDisneyVisa is true. The
        // scan icon is then hidden.
        creditCardEntryViewModel.issuer.observe(viewLifecycleOwner) { issuer ->
            if (issuer != null) {
                val issuerName = issuer.name.lowercase()
                val cardImages = CardValidator.getCardImages("s")
                val isDisneyVisa = creditCardEntryViewModel.isDisneyVisa.value ?: false
                when {
                    issuerName != "vis" -> {
                        binding.cardIssuerImage.getIcon(cardImages[issuerName])
                        binding.cardIssuerImage.visibility = View.VISIBLE
                        binding.scanCardImage.visibility = View.GONE
                    }
                    issuerName == "vis" -> {
                        if (isDisneyVisa) {
                            binding.cardIssuerImage.getIcon(cardImages["dvis"])
                        } else {
                            binding.cardIssuerImage.getIcon(cardImages["vis"])
                        }
                        binding.cardIssuerImage.visibility = View.VISIBLE
                        binding.scanCardImage.visibility = View.GONE
                    }
                    else -> {
                        binding.cardIssuerImage.visibility = View.GONE
                        binding.scanCardImage.visibility = cameraVisibility
                    }
                }
                // AMX codes may have 4 digits; every other issuer gets a cap of 3, which replaces
                // the field's filters.
                if (issuer == IssuerNameEnum.AMX) {
                    binding.creditSecurityCodeField.editText.filters = arrayOf(InputFilter.LengthFilter(4))
                } else {
                    binding.creditSecurityCodeField.editText.filters = arrayOf(InputFilter.LengthFilter(3))
                }
                // Issuer permission is checked against "dvis" when isDisneyVisa is true, and
                // against the issuer's own name otherwise.
                val issuerAllowed = if (isDisneyVisa) CardValidator.validateIssuer("dvis") else CardValidator.validateIssuer(issuerName)
                if (!issuerAllowed) {
                    val disneyVisaAllowed = CardValidator.validateIssuer("dvis")
                    val issuersAllowed = CardValidator.clientSettingsHelper.howManyIssuersAllowed()
                    // When "dvis" is allowed and it is the only issuer allowed (count 1), the more
                    // specific message key is used; the message is empty when the copy has no text
                    // for that key.
                    val errorKey = if (disneyVisaAllowed && issuersAllowed == 1) "issuerNotPermittedDVIS" else "issuerNotPermitted"
                    val title = resources.getString(R.string.payment_issuer_error)
                    val cardNumberErrors = CardValidator.contentCopyData?.validationErrors?.get("cardNumber") as? Map<*, *>
                    onPaymentAddEditCreditNavigationListener.onError(
                        title,
                        cardNumberErrors?.get(errorKey) as String? ?: "",
                        null
                    )
                } else {
                    // Form validity is checked again only for an allowed issuer, so a card from an
                    // issuer that is not allowed never triggers that check here.
                    creditCardEntryViewModel.checkFormValidity()
                }
            } else {
                binding.cardIssuerImage.visibility = View.GONE
                binding.scanCardImage.visibility = cameraVisibility
            }
        }

        // A null value leaves the button as it is. The loading observer also writes isEnabled, so
        // whichever runs last decides the state.
        creditCardEntryViewModel.readyToAdd.observe(viewLifecycleOwner) { readyToAdd ->
            readyToAdd?.let {
                binding.creditSavePaymentCard.isEnabled = it
            }
        }

        binding.scanCardImage.apply {
            // Sets enableMicroBlink and cameraVisibility here. The observers above read
            // cameraVisibility only when they deliver, which for LiveData happens once the view
            // lifecycle has started, after this call.
            checkMicroBlinkCompat()
            visibility = cameraVisibility
            setOnClickListener {
                onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.AddCard_Scan, mapOf())
                // The tap is handed to the listener; the scanner itself starts only through
                // launchCardIo.
                onPaymentAddEditCreditNavigationListener.onCameraRequest()
            }
        }

        // A non-empty custom title wins; otherwise the title follows editMode.
        var headerString = arguments?.getString(CUSTOM_TITLE_KEY)
        if (headerString.isNullOrEmpty()) {
            headerString = if (creditCardEntryViewModel.editMode) {
                getString(R.string.payment_edit_credit_card_title)
            } else {
                getString(R.string.payment_add_a_credit_card_title)
            }
        }
        onPaymentAddEditCreditNavigationListener.updatePaymentHeader(headerString)
    }

    /**
     * A logged-in user's card on file is removed on the server, and navigation waits for
     * onRemoveWalletCardProcessed. Any other card is cleared locally and the screen goes back at
     * once.
     */
    private fun removeCreditCard() {
        if (creditCardEntryViewModel.isUserLoggedIn && creditCardEntryViewModel.isCardOnFile) {
            paymentViewModel.processRemoveWalletCard(
                creditCardEntryViewModel.paymentCard.cardToken)
        } else {
            creditCardEntryViewModel.removeCard()
            paymentViewModel.removeCreditCards()
            onPaymentAddEditCreditNavigationListener.navigateBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only handles the scan request code with a successful result and data.
        if (requestCode == 303 && resultCode == Activity.RESULT_OK && data != null) {
            // A recreated fragment has no bundle yet, so one with the same recognizer is built
            // to receive the result.
            if (!::mRecognizerBundle.isInitialized) {
                mRecognizer = BlinkCardRecognizer()
                mRecognizerBundle = RecognizerBundle(mRecognizer)
            }
            mRecognizerBundle.loadFromIntent(data)
            val result = mRecognizer.result
            // For a valid scan, the expiry is kept only if it passes validation after the slash is
            // added; the owner falls back to the current name field text when the scan has none;
            // spaces are taken out of the card number. Then the view model is reloaded and the
            // form filled again. Without a session, the scan result is not applied.
            if (result.resultState == Recognizer.Result.State.Valid) {
                CardValidator.run { paymentViewModel.sendMicroBlinkLogs(result) }
                var ccExpMonth = result.expiryDate.originalDateString
                ccExpMonth = CardValidator.addSlashToFourDigitDate(ccExpMonth)
                val isValid = CardValidator.validateExpirationDate(ccExpMonth)
                val ccOwnerName =
                    if (result.owner == null || result.owner.isEmpty()) binding?.cardHolderNameField?.editText?.text.toString() else result.owner.toString()
                val cardDetails: CardDetails = CardDetails.CardDetailsBuilder()
                    .setCardholderName(ccOwnerName)
                    .setExprDate(if (isValid) ccExpMonth else "")
                    .setSecurityCode(result.cvv)
                    .setType(CardTypeEnum.CREDIT_CARD)
                    .setObtainedFromCamera(true)
                    .build()
                paymentViewModel.session.value?.let { session ->
                    creditCardEntryViewModel.loadData(
                        session.user, session.content, DisplayCard(
                            result.cardNumber.replace(" ", ""), null, cardDetails, false)
                    )
                    populateData()
                }
            } else {
                // A result that is not valid sends error logs and is not applied to the form.
                CardValidator.run { paymentViewModel.sendMicroBlinkErrorLogs(result.resultState.name) }
                LogInstrumentation.e("microBlink-result", "Invalid Results: $result")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fills the fields again from the view model each time the fragment resumes, for example
        // after the address screen returns.
        populateData()
    }

    /**
     * Passed as the device-info callback and also called directly; it does nothing when tempCard
     * is null and spreads the fraud parameters into updateWalletCard.
     */
    internal fun updateWalletViewModel(newParameters: Array<out FraudParameter>) {
        tempCard?.let {
            paymentViewModel.updateWalletCard(
                it, CardValidator.ttp, *newParameters)
        }
    }

    private fun addCreditCard(card: DisplayCard) {
        // Replaces the rewards cards with the pending new rewards card, if one was passed in.
        (arguments?.getSerializable(PENDING_NEW_REWARDS_CARD_KEY) as? DisplayCard)?.let { rewardsCard ->
            paymentViewModel.removeAllRewardsCards()
            paymentViewModel.addStoredValueCard(rewardsCard)
        }

        // A card already on file is marked as a wallet edit, gets its display fields copied into
        // details, and has the slash taken out of its compact expiry before the wallet update.
        if (card.isCardOnFile) {
            card.details.apply {
                setWalletEdit(true)
                isSaveToProfile = true
                issuer = card.issuer
                cardDisplayNumber = card.displayNumber
                exprDate = formatExpiryDateCompact(card.details.exprDate).replace("/", "")
            }
            tempCard = card
            if (CardValidator.financialSettingsHelper.isDeviceIDEnabled) {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed; updateWalletViewModel then receives the device
                // parameters.
                lifecycleScope.launch {
                    CardValidator.provideDeviceInfo(
                        this@AddEditCreditCompactFragment.lifecycleScope,
                        paymentViewModel.sessionToken,
                        this@AddEditCreditCompactFragment::updateWalletViewModel)
                }
            } else {
                // Without device ID, the wallet update runs at once with no fraud parameters.
                updateWalletViewModel(emptyArray())
            }
        } else if (paymentViewModel.isUserLoggedIn()) {
            // For a logged-in user, only a card marked save-to-profile gets new-wallet details;
            // either way the card then goes to onOverrideCreditCompact.
            if (card.details.isSaveToProfile) {
                card.details.apply {
                    setWalletEdit(false)
                    // The new card becomes the default only when the wallet list is known to be
                    // empty; a null list leaves it off.
                    setWalletDefault(paymentViewModel.walletCards.value?.size == 0)
                    isSaveToProfile = true
                    issuer = card.issuer
                    cardDisplayNumber = card.displayNumber
                    exprDate = formatExpiryDateCompact(card.details.exprDate).replace("/", "")
                    terms = CardValidator.currentTermsObj
                }
            }
            onPaymentAddEditCreditNavigationListener.onOverrideCreditCompact(card)
        } else {
            // A guest's card goes straight to onSaveCreditCompact without any changes to its
            // details.
            onPaymentAddEditCreditNavigationListener.onSaveCreditCompact(card)
        }
    }

    /**
     * Public way to start a scan: it logs the scan event, checks compatibility only if that has
     * not been done yet, and launches the scanner only on a supported device; otherwise it does
     * nothing more.
     */
    fun launchCardIo() {
        onPaymentAddEditCreditNavigationListener.trackAction(PaymentsAnalyticsEvent.AddCard_Scan, mapOf())
        if (enableMicroBlink == null) {
            checkMicroBlinkCompat()
        }
        if (enableMicroBlink == true) {
            LogInstrumentation.d("MicroBlink", "NorlaRen is supported!")
            launchMicroBlinkActivity()
        }
    }

    /**
     * Of the members declared here, those with bodies do nothing by default, so an implementer
     * must provide navigateBack, doublePopBack, both save callbacks, both address callbacks and
     * trackAction.
     */
    interface OnPaymentAddEditCreditNavigationListener : DpayListener {
        fun navigateBack()
        fun doublePopBack()
        fun onSaveCreditCompact(displayCard: DisplayCard?=null)
        fun onOverrideCreditCompact(displayCard: DisplayCard?=null)
        fun navigateToAddressList()
        fun addNewAddressOrEdit(address: Address?)
        fun updatePaymentHeader(title: String) {}
        fun onLoading(loading: Boolean) {}
        fun launchWalletConsentFlow() {}
        fun onCameraRequest() {}
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>)
        fun onUserEvent(scanCreditCard: PaymentsAnalyticsEvent) {}
    }

    override fun onDestroy() {
        // Clears the global wallet lookup error, so the next instance of this form does not show
        // the merge error label.
        CardValidator.walletLookupError = false
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding after the view is gone; later callbacks see null and skip their
        // work.
        _binding = null
    }
}
