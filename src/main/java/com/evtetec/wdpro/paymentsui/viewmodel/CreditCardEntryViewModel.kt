/*
 * Holds the state of a credit card entry form: a CardDetails being edited, plus LiveData the
 * screen observes for the masked card number, issuer, tokenize errors, address validity, readiness
 * to add and the card to save. loadData seeds the card from a guest profile, and optionally from
 * an existing DisplayCard. Each update method changes one field and calls checkFormValidity, which
 * recomputes readyToAdd. Card numbers go out through PaymentsManager.tokenizeCreditCard, and the
 * result comes back later on the Otto bus in onCardTokenized. loadData must run before anything
 * that reads the lateinit paymentCard.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.httpclient.UnSuccessStatusException
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.Content
import com.evtetec.wdpro.payments.models.Guest
import com.evtetec.wdpro.payments.models.Name
import com.evtetec.wdpro.payments.models.Payment
import com.evtetec.wdpro.payments.models.Phone
import com.evtetec.wdpro.payments.models.SubContent.AddressData
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.support.input.validation.Validator
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import java.util.Locale
import javax.inject.Inject

@Instrumented
class CreditCardEntryViewModel @Inject constructor (
    private val bus: StickyEventBus,
    private val paymentsManager: PaymentsManager): ViewModel() {

    /**
     * Read by loadData to choose the camera path, and reset to false by removeCard.
     */
    var editMode = false
    var isUserLoggedIn = false
    /**
     * Copied from a loaded DisplayCard, cleared by removeCard, and passed into every DisplayCard
     * built by makeDisplayCard.
     */
    private var cardOnFile = false
    lateinit var paymentCard: CardDetails
        private set
    /**
     * Keeps the bus from being registered or unregistered twice when the pause and resume calls
     * are repeated.
     */
    private var listening = false
    /**
     * Set from outside; while it is true, readyToAdd can never become true.
     */
    var isDuplicate = false
    private var addrData: AddressData? = null
    /**
     * Set true only when the guest already has cards on file, and cleared when the loaded
     * DisplayCard is itself a card on file.
     */
    private var replacingCardOnFile = false
    var showSaveCardOption = false

    /**
     * Registering here means tokenize events reach this instance from construction until onCleared
     * or pauseListening.
     */
    init {
        resumeListening()
    }

    var encryptedCardNumber: MutableLiveData<String?> = MutableLiveData()
    var issuer: MutableLiveData<IssuerNameEnum?> = MutableLiveData()
    var tokenizeError: MutableLiveData<Throwable?> = MutableLiveData()
    /**
     * Starts false and is rewritten only by checkFormValidity.
     */
    val readyToAdd: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val validAddress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val cardToSave: MutableLiveData<DisplayCard?> = MutableLiveData()

    private val _selectedBillingAddress: MutableLiveData<Address?> = MutableLiveData()
    val selectedBillingAddress: LiveData<Address?> = _selectedBillingAddress

    /**
     * Two-letter country code. A value of US or CA makes checkFormValidity pass true as the second
     * phone validation argument.
     */
    var phoneCountry: String = Locale.US.country
    /**
     * Replaced on a tokenize failure. If the throwable is not an UnSuccessStatusException, the
     * safe call yields null and toString turns it into the text "null".
     */
    private var errorCodeFromBackend = "500"

    /**
     * Whitespace is stripped before comparing with the current masked number, so a prefilled
     * display number passes even though it would fail the number check. For example, "4111 1111"
     * is compared as "41111111".
     */
    var creditCardValidator: Validator = Validator { userInput ->
        userInput.replace("\\s".toRegex(), "") == encryptedCardNumber.value ||
            CardValidator.validateCreditCardNumber(
                userInput
            )
    }
    /**
     * Reads issuer at validation time, so the rule follows the latest tokenize result.
     */
    var securityCodeValidator: Validator = Validator {
        CardValidator.validateSecurityCode(
            it, issuer.value
        )
    }
    /**
     * Uses the billing country of the current card, so paymentCard must already be initialized
     * when this runs.
     */
    var postalCodeValidator: Validator = Validator {
        CardValidator.validatePostalCode(
            it, paymentCard.billingAddress?.country
        )
    }
    var stateValidator: Validator = Validator { CardValidator.validateState(it) }

    var showSecurityCode = true
    var isDisneyVisa = MutableLiveData<Boolean?>()

    val isCardOnFile: Boolean get() = isCardOnFile()
    @JvmName("isCardOnFileOf")
    fun isCardOnFile(): Boolean = cardOnFile

    val isReplacingCardOnFile: Boolean get() = isReplacingCardOnFile()
    @JvmName("isReplacingCardOnFileOf")
    fun isReplacingCardOnFile(): Boolean = replacingCardOnFile

    private fun checkAddressValidity() {
        validAddress.value = isValidAddress(paymentCard.billingAddress)
    }

    private fun createBlankAddress(): Address {
        return Address("", "", "", "", "", "")
    }

    /**
     * Builds a fresh card from the profile only. The cardholder name is set only when both first
     * and last name exist: "Ann", "B", "Lee" gives "Ann B Lee", and with no middle initial it
     * gives "Ann Lee".
     */
    fun loadData(guest: Guest, content: Content?) {
        this.addrData = content?.addressData

        val paymentCardBuilder = CardDetails.CardDetailsBuilder()
            .apply {
                if (guest.firstName != null && guest.lastName != null) {
                    val middleInitial = if (!guest.middleInitial.isNullOrEmpty()) {
                        "${guest.middleInitial} "
                    } else ""

                    setCardholderName("${guest.firstName} $middleInitial${guest.lastName}")
                }
                guest.address?.let {
                    setBillingAddress(it)
                    _selectedBillingAddress.value = it
                }
                // Keeps only the digits, so "(407) 555-0100" is stored as "4075550100".
                // phoneCountry is found by stripping "+" from the country code, so "+44" matches a
                // country whose phonePrefix is "44"; with no match it falls back to "US".
                guest.phone?.let { phone ->
                    val code =
                        guest.countryCode
                    setProfilePhone(
                        Phone(
                            code,
                            phone.filter { it.isDigit() }
                        )
                    )
                    phoneCountry =
                        content?.addressData?.countries?.firstOrNull { it.phonePrefix == guest.countryCode.replace(
                            "+",
                            ""
                        ) }?.iso2 ?: "US"
                }

                // The guest counts as logged in when swid is non-null and non-empty.
                isUserLoggedIn = (guest.swid?.length ?: 0) > 0

            }

        val details = paymentCardBuilder.build()
        // updatePaymentCard copies the built details and puts in a blank address when the profile
        // had none.
        updatePaymentCard(details)

        if (guest.cardsOnFile.isNotEmpty()) {
            replacingCardOnFile = true
        }
    }

    /**
     * A two-argument call resolves to the overload without the default parameter, so the call
     * below runs the profile load rather than recursing; paymentCard exists afterwards.
     */
    fun loadData(guest: Guest, content: Content?, displayCard: DisplayCard? = null) {
        loadData(guest, content)
        displayCard?.let {
            // When the loaded card has no phone, it borrows the profile phone; otherwise its own
            // phone country wins.
            if (displayCard.details.profilePhone == null) {
                displayCard.details.profilePhone = paymentCard.profilePhone
            } else {
                phoneCountry = displayCard.phoneCountry
            }
            // Camera path: keep the profile-based card, overlay whichever name, date and code were
            // scanned, then tokenize the raw number; the result arrives in onCardTokenized.
            if (displayCard.details.isObtainedFromCamera && !editMode) {
                paymentCard.isObtainedFromCamera = true
                displayCard.details.cardholderName?.let { paymentCard.cardholderName = it }
                displayCard.details.exprDate?.let { paymentCard.exprDate = it }
                displayCard.details.securityCode?.let { paymentCard.securityCode = it }
                getTokenizedCard(displayCard.displayNumber)
            } else {
                // Non-camera path: the loaded card's details replace the profile-based card
                // wholesale, and the masked number, issuer and flag are restored from it.
                displayCard.details.cardDisplayNumber = displayCard.displayNumber
                displayCard.details.issuer = displayCard.issuer
                updatePaymentCard(displayCard.details)
                cardOnFile = displayCard.isCardOnFile
                // Stays true only if it was already true and this card is not on file.
                replacingCardOnFile = cardOnFile.not() && replacingCardOnFile
                encryptedCardNumber.value = displayCard.displayNumber
                isDisneyVisa.value = displayCard.isDisneyVisa
                issuer.value = displayCard.issuer
                // Cleared so the security code must be entered again.
                paymentCard.securityCode = ""
            }
        }
    }

    /**
     * The length must equal 2 plus CardValidator.yearLength. Then 4 characters are read as MMYY
     * and 6 as MMYYYY; for example, "0527" with yearLength 2 splits into "05" and "27".
     */
    fun checkExpirationDate(): Boolean {
        return if (paymentCard.exprDate != null
            && paymentCard.exprDate.length == 2 + CardValidator.yearLength
        ) when {
            paymentCard.exprDate.length == 4 -> CardValidator.validateExpirationDate(
                paymentCard.exprDate.take(2),
                paymentCard.exprDate.takeLast(2)
            )
            paymentCard.exprDate.length == 6 -> CardValidator.validateExpirationDate(
                paymentCard.exprDate.take(2),
                paymentCard.exprDate.takeLast(4)
            )
            else -> false
        } else false

    }

    /**
     * A blank or missing cardToken keeps readyToAdd false, so the form can only become ready after
     * a successful tokenize.
     */
    internal fun checkFormValidity() {
        val isSecurityCodeValid = if (showSecurityCode) {
            CardValidator.validateSecurityCode(paymentCard.securityCode, issuer.value)
        } else {
            true
        }
        // When the tokenize payload flag is true, the issuer check uses a fixed code instead of
        // issuer.value.
        val isIssuerValid = if (isDisneyVisa.value == true) CardValidator.validateIssuer("dvis") else CardValidator.validateIssuer(
            issuer.value
        )
        readyToAdd.value = paymentCard.cardToken?.isNotBlank() == true
            && isIssuerValid
            && CardValidator.validateCardHolderName(paymentCard.cardholderName)
            && CardValidator.validateAddress(paymentCard.billingAddress)
            && CardValidator.validateMonth(paymentCard.exprDate)
            && isSecurityCodeValid
            && CardValidator.validatePhone(
            paymentCard.profilePhone?.phoneNumber,
            phoneCountry == Locale.US.country || phoneCountry == Locale.CANADA.country
        )
            && checkExpirationDate()
            && !isDuplicate

    }

    /**
     * This does not re-run checkFormValidity.
     */
    fun doSaveToProfile(isChecked: Boolean) {
        paymentCard.isSaveToProfile = isChecked
    }

    val billingAddress: Address? get() = getBillingAddress()
    @JvmName("getBillingAddressOf")
    fun getBillingAddress(): Address? {
        return paymentCard.billingAddress
    }

    val cardHolderName: String? get() = getCardHolderName()
    @JvmName("getCardHolderNameOf")
    fun getCardHolderName(): String? {
        return paymentCard.cardholderName
    }

    val countryCode: String? get() = getCountryCode()
    @JvmName("getCountryCodeOf")
    fun getCountryCode(): String? {
        return paymentCard.profilePhone?.countryCode
    }

    val countryCodeList: List<UICountry> get() = getCountryCodeList()
    @JvmName("getCountryCodeListOf")
    fun getCountryCodeList(): List<UICountry> {
        // Returns an empty list when no content was loaded.
        val countries = addrData?.countries
        if (countries != null) {
            return countries.map { UICountry(it.name, it.iso2, it.phonePrefix) }
        }
        return listOf()
    }

    val countryList: Array<Country>? get() = getCountryList()
    @JvmName("getCountryListOf")
    fun getCountryList(): Array<Country>? {
        return addrData?.countries?.toTypedArray()
    }

    val expirationDate: String? get() = getExpirationDate()
    @JvmName("getExpirationDateOf")
    fun getExpirationDate(): String? {
        return paymentCard.exprDate
    }

    val paymentErrorCodeFromBackend: String get() = errorCodeFromBackend
    @JvmName("getPaymentErrorCodeFromBackendOf")
    fun getPaymentErrorCodeFromBackend() = errorCodeFromBackend

    val phoneNumber: String? get() = getPhoneNumber()
    @JvmName("getPhoneNumberOf")
    fun getPhoneNumber(): String? {
        return paymentCard.profilePhone?.phoneNumber
    }

    val securityCode: String? get() = getSecurityCode()
    @JvmName("getSecurityCodeOf")
    fun getSecurityCode(): String? {
        return paymentCard.securityCode
    }

    val isSaveToProfile: Boolean get() = isSaveToProfile()
    @JvmName("isSaveToProfileOf")
    fun isSaveToProfile(): Boolean {
        return paymentCard.isSaveToProfile
    }

    fun getStates(country: Country): Array<State> {
        // States are keyed by the country's iso2; a missing key gives an empty array.
        return addrData?.states?.get(country.iso2)?.toTypedArray() ?: emptyArray()
    }

    /**
     * Only numbers that pass validateCreditCardNumber are sent out. An invalid number produces no
     * event, so readyToAdd and tokenizeError stay unchanged.
     */
    fun getTokenizedCard(
        cardNumber: String,
        cardType: CardTypeEnum = CardTypeEnum.CREDIT_CARD
    ) {
        if (CardValidator.validateCreditCardNumber(cardNumber)) {
            paymentsManager.tokenizeCreditCard(cardNumber)
        }
    }

    fun isValidAddress(address: Address?): Boolean {
        return CardValidator.validateAddress(address)
    }

    /**
     * Mutates paymentCard in place. A blank addressLine2 such as "  " becomes null, and the masked
     * number becomes the display number, or "" when none is known.
     */
    internal fun makeDisplayCard(): DisplayCard {
        paymentCard.billingAddress.addressLine2?.let {
            if (it.isBlank() || it.isEmpty())
                paymentCard.billingAddress.addressLine2 = null
        }
        encryptedCardNumber.value?.let {
            paymentCard.cardDisplayNumber = it
        }
        return DisplayCard(
            encryptedCardNumber.value ?: "",
            issuer.value,
            paymentCard,
            isDisneyVisa.value ?: false,
            cardOnFile,
            phoneCountry = phoneCountry
        )
    }

    /**
     * Writes LiveData through value, which LiveData requires on the main thread, so this event has
     * to be delivered there.
     */
    @Subscribe
    fun onCardTokenized(event: PaymentsManager.TokenizeCreditEvent) {
        // Success stores the token, product name, type, issuer and masked number, then
        // re-validates, which may turn readyToAdd true.
        if (event.isSuccess) {
            isDisneyVisa.value = event.payload.isDisneyVisa
            paymentCard.cardToken = event.payload.token
            paymentCard.cardProductName = event.payload.cardProductName
            paymentCard.type = event.payload.type
            issuer.value = event.payload.issuer
            encryptedCardNumber.value = event.payload.displayCardNumber
            checkFormValidity()
        } else {
            // Failure leaves the card untouched and reports through tokenizeError and
            // errorCodeFromBackend.
            LogInstrumentation.w("Tokenize", "Failed to tokenize", event.throwable)
            val unSuccessStatusException = event.throwable as? UnSuccessStatusException
            errorCodeFromBackend = unSuccessStatusException?.statusCode.toString()
            tokenizeError.value = event.throwable
        }
    }

    /**
     * Unregisters so the bus no longer holds this cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        pauseListening()
    }

    fun pauseListening() {
        if (listening) {
            listening = false
            bus.unregister(this)
        }
    }

    /**
     * Clears the tokenized display state and posts null to cardToSave; the other fields of
     * paymentCard stay as they are.
     */
    fun removeCard() {
        editMode = false
        encryptedCardNumber.value = null
        issuer.value = null
        cardToSave.value = null
        cardOnFile = false
    }

    fun resumeListening() {
        if (!listening) {
            bus.register(this)
            listening = true
        }
    }

    /**
     * Observers of cardToSave receive the DisplayCard built from the current state.
     */
    fun saveCard() {
        cardToSave.value = makeDisplayCard()
    }

    /**
     * Refreshes both validAddress and readyToAdd, in that order.
     */
    fun updateAddress(address: Address) {
        paymentCard.billingAddress = address
        _selectedBillingAddress.value = address
        checkAddressValidity()
        checkFormValidity()
    }

    /**
     * Applies the address when there is no original, when the card still holds the original
     * (compared with equals), or when the guest is not logged in.
     */
    fun updateAddressIfNeeded(address: Address, originalAddress: Address?) {
        if (originalAddress == null || paymentCard.billingAddress == originalAddress || !isUserLoggedIn) {
            updateAddress(address)
        }
    }

    fun updateCardHolderName(cardHolder: String) {
        paymentCard.cardholderName = cardHolder
        checkFormValidity()
    }

    /**
     * Creates an empty phone first, so setting the dial code never hits a null phone.
     */
    fun updateCountryCode(country: UICountry) {
        phoneCountry = country.code
        if (paymentCard.profilePhone == null) {
            paymentCard.profilePhone = Phone("", "")
        }
        paymentCard.profilePhone.countryCode = country.dialCode
        checkFormValidity()
    }

    /**
     * Without fourDigitYear the month is padded: "5" and "27" give "0527". With it, the month is
     * used as given: "05" and "2027" give "052027".
     */
    fun updateExpDate(month: String, year: String, fourDigitYear: Boolean = false) {
        val date = if (fourDigitYear) month + year else month.padStart(2, '0') + year
        date?.let {
            paymentCard.exprDate = date
        }
        checkFormValidity()
    }

    /**
     * Rebuilds the card with new Address, Name, Phone and Payment objects, so later edits to
     * nested fields do not reach the caller's CardDetails. A missing address becomes a blank one,
     * which makes billingAddress non-null for makeDisplayCard.
     */
    internal fun updatePaymentCard(cardDetails: CardDetails) {
        val billingAddress = cardDetails.billingAddress

        val address =
            if (billingAddress != null) Address(
                billingAddress.postalCode, billingAddress.stateProvince,
                billingAddress.addressLine1, billingAddress.addressLine2,
                billingAddress.country, billingAddress.city
            ) else createBlankAddress()

        paymentCard = CardDetails.CardDetailsBuilder()
            .setSaveToProfile(cardDetails.isSaveToProfile)
            .setObtainedFromCamera(cardDetails.isObtainedFromCamera)
            .setCardToken(cardDetails.cardToken)
            .setTokenVault(cardDetails.tokenVault)
            .setSecurityCode(cardDetails.securityCode)
            .setType(cardDetails.type)
            .setExprDate(cardDetails.exprDate)
            .setCardholderName(cardDetails.cardholderName)
            .setBillingAddress(address)
            .setAmount(cardDetails.amount)
            .setProfileName(
                if (cardDetails.profileName != null) Name(
                    cardDetails.profileName.firstName,
                    cardDetails.profileName.middleInitial,
                    cardDetails.profileName.lastName
                ) else null
            )
            .setProfilePhone(if (cardDetails.profilePhone != null) Phone(cardDetails.profilePhone.countryCode, cardDetails.profilePhone.phoneNumber) else null)
            .setProfileEmail(cardDetails.profileEmail)
            .setScheduled(if (cardDetails.scheduled != null) Payment(cardDetails.scheduled.amount, cardDetails.scheduled.date) else null)
            .setType(cardDetails.type)
            .setWalletDefault(cardDetails.isWalletDefault)
            .setWalletEdit(cardDetails.isWalletEdit)
            .setBackup(cardDetails.isBackup)
            .setFromChargeAccount(cardDetails.isFromChargeAccount)
            .setStoredCard(cardDetails.isStoredCard)
            .setCardProductName(cardDetails.cardProductName)
            .setCardDisplayNumber(cardDetails.cardDisplayNumber)
            .setIssuer(cardDetails.issuer)
            .setRemovable(cardDetails.removable)
            .build()
        _selectedBillingAddress.value = address
    }

    /**
     * Stores digits only and creates an empty phone when none exists, then re-validates.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        if (paymentCard.profilePhone == null) {
            paymentCard.profilePhone = Phone("", "")
        }
        paymentCard.profilePhone.phoneNumber = phoneNumber.filter { it.isDigit() }
        checkFormValidity()
    }

    /**
     * Every keystroke re-runs the full form check.
     */
    fun updateSecurityCode(securityCode: String) {
        paymentCard.securityCode = securityCode
        checkFormValidity()
    }
}
