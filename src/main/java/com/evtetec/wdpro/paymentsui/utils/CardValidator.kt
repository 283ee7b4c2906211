/*
 * Holds shared payment-form state in one singleton and checks card, billing-address, phone and
 * expiry input against it. Validators read limits and patterns from `validatorRules` and fall back
 * to built-in defaults wherever a rule is null. Session content copied in by `setContentCopy`,
 * `setContentGlobals` and `setContentAddressList` is later read back for labels, images, error
 * text and the delete-confirmation switch. Callers should set that content, `validatorRules` and
 * `setCountry` first, or lookups return null and defaults apply. The object also formats expiry
 * dates and card numbers, waits for device-id logs before handing fraud parameters to a callback,
 * and checks whether the BlinkCard scanner can run and sets its license.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.content.Context

import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.DescriptorType
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.SubContent.AddressData
import com.evtetec.wdpro.payments.models.SubContent.ContentCopyData
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.ValidationRules
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.microblink.blinkcard.MicroblinkSDK
import com.microblink.blinkcard.entities.recognizers.blinkcard.BlinkCardRecognizer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import com.microblink.blinkcard.recognition.RecognizerCompatibility
import com.microblink.blinkcard.recognition.RecognizerCompatibilityStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.microblink.blinkcard.hardware.camera.CameraType

@Instrumented
@Suppress("TooManyFunctions")
object CardValidator {

    /**
     * Used only by `validateIssuer` to decide whether an issuer is allowed.
     */
    val clientSettingsHelper = ClientSettingsHelper()
    /**
     * Supplies `phoneNumberRequired`, `fraudDeviceIdWaitTime` and the scanner license key read
     * further down.
     */
    val financialSettingsHelper = FinancialSettingsHelper()
    var yearLength = 4

    /**
     * Read only after a `::dIdHelper.isInitialized` check in `provideDeviceInfo`, so device-info
     * calls still work when it was never assigned.
     */
    lateinit var dIdHelper: DpayDeviceIdHelper
    /**
     * Can only go from true to false, through `markNoLongerClean`; nothing here resets it.
     */
    var isClean = true
        private set
    var contentCopyData: ContentCopyData? = null
    /**
     * Filled by `setContentGlobals` and read by `getShouldShowDeleteConfirmation`.
     */
    private var globalData: Map<String, Any>? = emptyMap()
    /**
     * Each field that is null here makes the matching validator use its own hard-coded default.
     */
    var validatorRules: ValidationRules? = null
    var addressData: AddressData? = null
    /**
     * Set only through `setCountry`; while null, `validatePostalCode` treats a postal code as
     * required.
     */
    private var selectedCountry: Country? = null
    var ttp = 0L
    var startTime = 0L

    val displayOverride = true
    const val MICRO_BLINK_ERROR_TAG = "micro-blink-error"
    const val MICRO_BLINK_SUCCESS_TAG = "micro-blink-success"
    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var cardCountLimits: PaymentViewModel.CardCount
    var clientId: String? = null
    const val packageName: String = "com.example.app"
    var walletJwt: String? = null

    private var authToken: String? = null
    /**
     * Shares its backing field `authToken` with `getAuthzToken` and `setAuthzToken`, so all three
     * see the same value.
     */
    var authzToken: String?
        get() = authToken
        set(value) {
            authToken = value
        }
    var authTimeout = false
    var authTimeoutMessage: String? = null
    /**
     * Starts at 0.0, so until it is set `isOrderAmountExceeded` reports any positive applied
     * amount as exceeding the order.
     */
    var orderTotal: Double = 0.00

    // Wallet Merge Permission & Flow data
    var shouldShowWalletMerge = false
    var walletMergeFlowCompleted = false
    var walletPartialError = false
    var walletLookupError = false

    @JvmName("clientIdOf")
    fun getClientId(): String? {
        return clientId
    }

    @JvmName("setClientIdOf")
    fun setClientId(clientId: String) {
        this.clientId = clientId
    }

    @JvmName("walletJwtOf")
    fun getWalletJwt(): String? {
        return walletJwt
    }

    @JvmName("setWalletJwtOf")
    fun setWalletJwt(walletJwt: String) {
        this.walletJwt = walletJwt
    }

    @JvmName("authzTokenOf")
    fun getAuthzToken(): String? {
        return authToken
    }

    @JvmName("setAuthzTokenOf")
    fun setAuthzToken(authToken: String) {
        this.authToken = authToken
    }

    fun isAppliedAmountZero(card: DisplayCard): Boolean {
        return card.appliedAmount.isNotPositive()
    }


    fun isBalanceExceeded(card: DisplayCard): Boolean {
        // The comparison is strict, so an applied amount equal to the balance is accepted.
        return card.appliedAmount > card.balance
    }

    fun isOrderAmountExceeded(card: DisplayCard): Boolean {
        return card.appliedAmount > orderTotal
    }

    fun isDuplicateCard(card: DisplayCard, cardList: List<DisplayCard>): Boolean {
        // Only the card token is passed to the lookup; other card details play no part in the
        // duplicate check.
        return isCardInList(cardList, card.details.cardToken)
    }

    fun validateCardHolderName(name: String?): Boolean {
        // `and` is not short-circuiting, so all three checks run even after one has failed.
        return validateCardHolderNameMinLength(name) and
                validateCardHolderNameMaxLength(name) and
                validateCardHolderNameCharacters(name)
    }

    /** The card number (or code) as typed, without its spaces. */
    fun removeSpacesFromCreditCard(cardNumber: String): String = cardNumber.replace(" ", "")

    fun validateCardHolderNameMaxLength(name: String?): Boolean {
        if (name != null && name.isNotEmpty()) {
            // Null and empty names fail; otherwise the limit is the rule's `maxLen`, or 50 when no
            // rule is set.
            return name.length <= (validatorRules?.billingInfo?.validations?.cardholderName?.maxLen ?: 50)
        }
        return false
    }

    fun validateCardHolderNameMinLength(name: String?): Boolean {
        if (name != null && name.isNotEmpty()) {
            // Rejects names made only of spaces; the length check below still counts spaces, so "A
            // B" has length 3 and passes the default minimum of 2.
            val nonWhiteSpaceNameString = (name.replace(" ", ""))
            return if(nonWhiteSpaceNameString.isNotBlank()){
                name.length>=(validatorRules?.billingInfo?.validations?.cardholderName?.minLen ?: 2)
            }
            else false
        }
        return false
    }

    fun validateCardHolderNameCharacters(name: String?): Boolean {
        if (name != null && name.isNotEmpty()) {
            // The default pattern allows letters, apostrophes, dots, whitespace and hyphens;
            // emptiness is already rejected above.
            return name.matches(
                validatorRules?.billingInfo?.validations?.cardholderName?.regEx?.let { Regex(it) } ?: Regex(
                    "^(['A-Za-z.\\s\\-])*$"
                )
            )
        }
        return false
    }

    fun validateCreditCardNumber(cardNumber: String): Boolean {
        val nonWhiteSpaceCCNumber = cardNumber.replace(" ", "")
        // Needs 14 to 16 digits once spaces are removed; because `&&` short-circuits, the Luhn
        // check only ever receives digits.
        return nonWhiteSpaceCCNumber.matches(Regex("^[0-9]{14,16}$"))
                && luhnCheckValidation(cardNumber.replace(" ", ""))
    }

    fun validateExpirationDate(expiryDate: String?): Boolean {
        if (expiryDate == null) {
            return false
        }
        try {
            // The input length picks the pattern: "1225" is parsed as month 12 of a two-digit
            // year, and "122025" as month 12 of a four-digit year.
            val dateStringFormat = when (expiryDate.length) {
                4 -> "MMyy"
                6 -> "MMyyyy"
                else -> return false
            }
            val dateFormat = SimpleDateFormat(dateStringFormat, Locale.getDefault())
            val expDate = dateFormat.parse(expiryDate)
            val expCal = Calendar.getInstance()
            expCal.time = expDate
            val today = Calendar.getInstance()

            // A later year always passes; in the same year the current month still counts as
            // valid. `Calendar.MONTH` is zero-based on both sides, so the comparison holds.
            return if (expCal[Calendar.YEAR] > today[Calendar.YEAR]
            ) {
                true
            } else if (expCal[Calendar.YEAR] == today[Calendar.YEAR]
            ) {
                expCal[Calendar.MONTH] >= today[Calendar.MONTH]
            } else {
                false
            }
        } catch (e: ParseException) {
            return false
        }
    }

    fun validateAddressLine(addressLine: String?): Boolean {
        if (addressLine == null) {
            return false
        }
        val addressLine1 = validatorRules?.address?.validations?.address1
        // The default pattern needs a letter or digit first and at least one more allowed
        // character, so it accepts only lines of two or more characters.
        val regEx = addressLine1?.regEx ?: "^[a-zA-Z\\d][a-zA-Z\\-\\d ./,:']+$"
        if (!addressLine.matches(Regex(regEx))) {
            return false
        }
        val minLen = addressLine1?.minLen ?: 1
        val maxLen = addressLine1?.maxLen ?: 30
        // The pattern is tested on the raw input, but the length limits (default 1 to 30) apply to
        // the trimmed text.
        val trimmedAddress = addressLine.trim()
        return trimmedAddress.length in minLen..maxLen
    }

    fun validateOtherAddressLine(addressLine: String?): Boolean {
        if (addressLine == null) {
            // A missing second line is treated as valid because the field is optional.
            return true
        }
        val otherAddressLine = validatorRules?.address?.validations?.address2
        val regEx = otherAddressLine?.regEx ?: ""
        if (!addressLine.matches(Regex(regEx))) {
            return false
        }
        val minLen = otherAddressLine?.minLen ?: 0
        val maxLen = otherAddressLine?.maxLen ?: 30
        val trimmedAddress = addressLine.trim()
        return trimmedAddress.length in minLen..maxLen
    }

    fun validateCity(city: String): Boolean {
        val validation = validatorRules?.address?.validations?.city
        val regEx = validation?.regEx ?: "^(['A-Za-z\\s\\-.])*$"

        // The pattern runs before the emptiness check, but both must pass; a city made only of
        // spaces is rejected next.
        if (!city.matches(Regex(regEx)) || city.isEmpty()) {
            return false
        }
        val nonWhiteSpaceCityString = city.replace(" ", "")
        if(nonWhiteSpaceCityString.isBlank()){
            return false
        }
        val minLen = validation?.minLen ?: 2
        val maxLen = validation?.maxLen ?: 28

        // The length is measured on the untrimmed city, with a default range of 2 to 28.
        return city.length in minLen..maxLen

    }

    fun validateState(state: String?): Boolean {
        if (state == null) {
            // A null state passes here; `validateAddress` enforces a state separately for US and
            // Canada.
            return true
        }
        val regEx = validatorRules?.address?.validations?.state?.regEx ?: ""
        return state.matches(Regex(regEx))
    }

    fun validateIssuer(issuer: IssuerNameEnum?): Boolean {
        return clientSettingsHelper.isIssuerAllowed(issuer.toString())
    }

    fun validateIssuer(issuer: String): Boolean {
        return clientSettingsHelper.isIssuerAllowed(issuer)
    }

    fun validateSvCardNumber(cardNumber: String): Boolean {
        val nonWhiteSpaceCCNumber = cardNumber.replace(" ", "")
        // Spaces are stripped first, so the card number must then be exactly 16 characters.
        return nonWhiteSpaceCCNumber.matches(Regex("^[0-9\\s]{16}$"))
    }

    fun validateGiftCardEan(securityCode: String?): Boolean {
        // Checks length only (4 to 8 characters); the characters themselves are not checked.
        return securityCode != null && securityCode.length >= 4 && securityCode.length <= 8
    }


    fun validateAddress(address: Address?): Boolean {
        if (address == null) return false
        // `&&` short-circuits, so the first failing part ends the checks; the country must be
        // non-empty before the postal code is checked.
        var ok = validateAddressLine(address.addressLine1) &&
                validateOtherAddressLine(address.addressLine2) &&
                validateCity(address.city) &&
                !address.country.isNullOrEmpty() &&
                validatePostalCode(address.postalCode, address.country)
        // Countries are compared as two-letter codes ("US", "CA"); these two also need a non-empty
        // state or province.
        if (address.country == Locale.US.country || address.country == Locale.CANADA.country) {
            if (!ok) return false
            if (address.stateProvince.isNullOrEmpty()) {
                return false
            }
        } else
            if (!(ok and validateState(address.stateProvince))) {
                return false
            }
        return true
    }

    fun validatePostalCode(postalCode: String?, country: String?): Boolean {
        var ok: Boolean
        // Each branch returns false only when the code fails its pattern and the selected country
        // requires a postal code (or none is selected); otherwise the code falls through to true.
        val validationRules = validatorRules?.address?.validations?.postal
        // US codes use the `regExOther` pattern, or a letters/digits/space/hyphen default, and
        // must be exactly 5 characters, so "12345" passes and "12345-6789" does not.
        if (country == Locale.US.country) {
            ok =
                postalCode?.matches(Regex(validationRules?.regExOther ?: "^([a-zA-Z\\d\\s\\-])*$")) == true && postalCode.length == 5
            if (!ok && (selectedCountry?.isPostalRequired() != false)) return false
        } else if (country == Locale.CANADA.country) {
            // Canadian codes use the `regExCA` rule and must not be blank.
            ok = postalCode?.matches(Regex(validationRules?.regExCA ?: "")) == true && !postalCode.isBlank()
            if (!ok && (selectedCountry?.isPostalRequired() != false)) return false
        } else if (country == Locale.UK.country) {
            // `Locale.UK.country` is "GB", matched against the `regExGB` rule.
            ok = postalCode?.matches(Regex(validationRules?.regExGB ?: "")) == true
            if (!ok && (selectedCountry?.isPostalRequired() != false)) return false
        } else {
            // All other countries use `regExOther` and allow 1 to 10 characters.
            ok = postalCode?.matches(Regex(validationRules?.regExOther ?: "")) == true && postalCode.length in 1..10
            if (!ok && (selectedCountry?.isPostalRequired() != false)) return false
        }

        // Reached when the code is valid or when the selected country marks postal codes as not
        // required.
        return true
    }

    fun validatePhone(phone: String?, isUsOrCan: Boolean): Boolean {
        // When the settings do not require a phone number, any value, null included, is accepted.
        if (!financialSettingsHelper.phoneNumberRequired)
            return true
        if (phone == null) {
            return false
        }
        // Formatting is ignored; "(555) 123-4567" gives 10 digits, which passes the US/Canada
        // rule, while other countries need 5 to 15 digits.
        val phoneDigits = phone.filter { it.isDigit() }
        return if (isUsOrCan) {
            phoneDigits.length == 10
        } else {
            phoneDigits.length in 5..15
        }

    }

    private fun luhnCheckValidation(input: String): Boolean {
        // Digits are taken from the right: even positions, starting with the check digit, count as
        // they are, and odd positions are doubled and digit-summed. For "18": 8 + (1×2 = 2) = 10,
        // which is divisible by 10, so it passes.
        val digitsOnly: List<Int> = (input.reversed()).toCharArray().filterIndexed { index, _ ->
            index % 2 == 0
        }.map {
            it - '0'
        }
        val digits = (input.reversed()).toCharArray().filterIndexed { index, _ ->
            index % 2 == 1
        }.map {
            it - '0'
        }.map {
            sumDigits(2 * it)
        }
        return (digitsOnly.toMutableList() + digits).sum().rem(10) == 0
    }

    private fun sumDigits(numberToSum: Int): Int {
        // Inputs are doubled single digits (0 to 18), so adding tens and units gives the digit
        // sum, for example 16 → 1 + 6 = 7.
        return numberToSum / 10 + numberToSum % 10
    }

    fun markNoLongerClean() {
        isClean = false
    }

    var isOneClickReady = false
        private set
    /**
     * Like `isClean`, this flag only moves one way, here from false to true.
     */
    fun markOneClickReady() {
        isOneClickReady = true
    }

    fun setContentCopy(activeSession: Session) {
        // Missing content is replaced with an empty copy map, so later lookups find no entries
        // instead of failing on null.
        contentCopyData = activeSession.content?.copyData ?: ContentCopyData(emptyMap())
    }
    fun setContentGlobals(activeSession: Session) {
        // Missing content or globals falls back to an empty map.
        globalData = activeSession.content?.globals ?: emptyMap()
    }

    val shouldShowDeleteConfirmation: Boolean get() = getShouldShowDeleteConfirmation()
    @JvmName("getShouldShowDeleteConfirmationOf")
    fun getShouldShowDeleteConfirmation(): Boolean {
        // Any missing or non-Boolean value defaults to showing the confirmation.
        return globalData?.get("CONFIRM_WALLET_DELETE") as? Boolean ?: true
    }

    fun setContentAddressList(activeSession: Session) {
        // Falls back to empty countries and an empty map, so `findCountryName` then returns the
        // raw country value.
        addressData = activeSession.content?.addressData ?: AddressData(emptyList(), emptyMap())
    }

    fun setCountry(selectedCountry: Country) {
        this.selectedCountry = selectedCountry
    }

    fun findCountryName(address: Address): String {
        // Matches either the country name or its two-letter code, so "US" resolves to the
        // configured name; without a match the raw value (or "") is returned.
        return addressData?.countries?.firstOrNull { it.name == address.country || it.iso2 == address.country }?.name
            ?: address.country.orEmpty()
    }

    /**
     * Inserts a slash after the first two characters, so "1225" becomes "12/25"; input without a
     * slash must be at least two characters long.
     */
    fun addSlashToDate(number: String): String {
        if(!number.contains("/")){
            val month = number.substring(0, 2)
            val year = number.substring(2, number.length)
            return "$month/$year"
        }
        return number
    }

    fun addSlashToFourDigitDate(number: String): String {
        if (!number.contains("/")) {
            // Three characters are split after the month ("122" → "12/2"), four get a four-digit
            // year, and any other length is returned unchanged.
            return when (number.length) {
                3 -> {
                    val month = number.substring(0, 2)
                    val year = number.substring(2, number.length)
                    "$month/$year"
                }
                4 -> {
                    convertToFourDigitYear(number)
                }
                else -> number
            }
        }
        return number
    }

    /**
     * Splits the first 12 characters into three groups of four and leaves the rest as one group,
     * so "4111111111111111" becomes "4111 1111 1111 1111"; input without spaces must be at least
     * 12 characters long.
     */
    fun addSpacesToNumber(number: String): String {
        if (!number.contains(" ")) {
            val first = number.substring(0, 4)
            val second = number.substring(4, 8)
            val third = number.substring(8, 12)
            val rest = number.substring(12)
            return "$first $second $third $rest"
        }
        return number
    }

    /**
     * Adds a "20" century prefix: "1225" becomes "12/2025"; inputs shorter than 4 characters are
     * returned unchanged.
     */
    fun convertToFourDigitYear(number: String): String {
        if (number.length < 4) return number
        val month = number.substring(0, 2)
        val year = number.substring(2, number.length)
        return "$month/20$year"
    }

    val deleteConfirmationMessage: String? get() = getDeleteConfirmationMessage()
    @JvmName("getDeleteConfirmationMessageOf")
    fun getDeleteConfirmationMessage(): String? {
        // This and the following copy getters return null when the content, the section or the key
        // is missing, or when the value is not a string.
        return (contentCopyData?.CREDIT_CARD?.get("walletDeleteModalBody")) as? String
    }

    val deleteConfirmationTitle: String? get() = getDeleteConfirmationTitle()
    @JvmName("getDeleteConfirmationTitleOf")
    fun getDeleteConfirmationTitle(): String? {
        return (contentCopyData?.CREDIT_CARD?.get("walletDeleteModalTitle")) as? String
    }

    val saveToProfileDisclaimer: String? get() = getSaveToProfileDisclaimer()
    @JvmName("getSaveToProfileDisclaimerOf")
    fun getSaveToProfileDisclaimer(): String? {
        return (contentCopyData?.CREDIT_CARD?.get("storedCardTermsApp")) as? String
    }

    val maxLengthCardholderName: Int get() = getMaxLengthCardholderName()
    @JvmName("getMaxLengthCardholderNameOf")
    fun getMaxLengthCardholderName(): Int {
        // Falls back to 26 when no rule gives a maximum.
        return validatorRules?.billingInfo?.validations?.cardholderName?.maxLen ?: 26
    }

    fun getIconImageforDvic(iconName: String, sizeOfIcon: String): String? {
        // Images are stored by icon name and then by size key.
        return contentCopyData?.images?.get(iconName)?.get(sizeOfIcon)
    }

    fun validateMonth(date: String?): Boolean {
        if (!date.isNullOrEmpty()) {
            try {
                // Slashes are removed before the first two characters are read, so "1/25" gives
                // "12" and passes, "5" gives 5, and "ab/25" fails on `NumberFormatException`.
                val monthAtRange = date.replace("/", "").take(2).toInt()
                if (monthAtRange in 1..12)
                    return true
            } catch (e: NumberFormatException) {
                return false
            }
        }
        return false
    }

    fun validateExpirationDate(month: String, year: String): Boolean {
        return if (year.length == 2 || year.length == 4) {
            // `currentMonth` is made one-based so it can be compared with a month typed as 1 to
            // 12.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            val currentMonth = Calendar.getInstance()[Calendar.MONTH] + 1
            val calendarYear = Calendar.getInstance()
            calendarYear[Calendar.YEAR] = currentYear - 20
            val dateFormat = SimpleDateFormat(
                "yy",
                Locale.US
            )
            // Two-digit years are placed in the 100-year window that starts 20 years before the
            // current year; four-digit years are parsed as written.
            dateFormat.set2DigitYearStart(calendarYear.time)
            val formattedYear = SimpleDateFormat(
                "yyyy",
                Locale.US
            ).format(dateFormat.parse(year))
            // A later year passes; in the current year the given month must be the current month
            // or later.
            if (formattedYear.toInt() > currentYear) true else formattedYear.toInt() == currentYear && month.toInt() >= currentMonth
        } else false
    }

    fun validateSecurityCode(securityCode: String?, issuer: IssuerNameEnum?): Boolean {
        if (securityCode == null) {
            return false
        }
        if (issuer == null) {
            // With no known issuer, any 3- or 4-digit code is accepted.
            return securityCode.matches(Regex("^[0-9]{3,4}$"))
        }
        return when (issuer) {
            // Amex codes must be exactly 4 characters and all others exactly 3; once an issuer is
            // known only the length is checked. `getCvvLength` uses the same split.
            IssuerNameEnum.AMX -> {
                securityCode.length == 4
            }
            else -> {
                securityCode.length == 3
            }
        }
    }

    fun getCvvLength(issuerNameEnum: IssuerNameEnum?): Int {
        return if (issuerNameEnum == IssuerNameEnum.AMX) 4 else 3
    }

    val currentTermsObj: List<DescriptorType> get() = getCurrentTermsObj()
    @JvmName("currentTermsObjOf")
    fun getCurrentTermsObj() : List<DescriptorType>{
        // With no copy data all three values are null, but the list still holds three descriptors
        // with fixed keys.
        val dvicCheckbox = contentCopyData?.let { getDvicSaveLabel(it) }
        val dvicSaveCheckbox = contentCopyData?.let { getDvicSaveHint(it) }
        val dvicSaveDisclaimer = contentCopyData?.let { getDvicSaveDisclaimer(it) }

        return listOf(DescriptorType("copy.CREDIT_CARD.formFieldLabels.storedCardCheckbox", dvicCheckbox),
                DescriptorType("copy.CREDIT_CARD.storeCardCheckboxExplanation", dvicSaveCheckbox),
                DescriptorType("copy.CREDIT_CARD.storedCardTermsApp", dvicSaveDisclaimer)
        )
    }

    val saveToProfileLabel: String? get() = getSaveToProfileLabel()
    @JvmName("getSaveToProfileLabelOf")
    fun getSaveToProfileLabel(): String? {
        // The labels sit in a nested map under "formFieldLabels" in the CREDIT_CARD section.
        val formFieldLabels = contentCopyData?.CREDIT_CARD?.get("formFieldLabels")
        val labels = formFieldLabels as? Map<*, *>
        return labels?.get("storedCardCheckbox") as String?
    }

    fun getSecurityCodeLabel(): String? {
        val formFieldLabels = contentCopyData?.CREDIT_CARD?.get("formFieldLabels")
        val labels = formFieldLabels as? Map<*, *>
        return labels?.get("securityCode") as String?
    }

    val saveToProfileSubLabel: String? get() = getSaveToProfileSubLabel()
    @JvmName("getSaveToProfileSubLabelOf")
    fun getSaveToProfileSubLabel(): String? {
        return contentCopyData?.CREDIT_CARD?.get("storeCardCheckboxExplanation") as? String
    }

    val saveToProfileTnC: String? get() = getSaveToProfileTnC()
    @JvmName("getSaveToProfileTnCOf")
    fun getSaveToProfileTnC(): String? {
        return contentCopyData?.walletMerge?.get("storedCardTerms") as? String
    }

    suspend fun provideDeviceInfo(
        lifecycleScope: CoroutineScope,
        sessionToken: String,
        callBackFunction: (additionalParameter: Array<FraudParameter>) -> Unit,
        vararg extraParameters: FraudParameter
    ) {
        // Copies the varargs into an array so the same parameters can be passed to either callback
        // branch.
        val additionalParameters = arrayOf(*extraParameters)
        // The wait runs on the IO dispatcher so the blocking sleep in `waitForDeviceId` does not
        // hold the main thread.
        val job = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Waits only when the helper exists, has not yet sent its logs and has not failed
                // to load.
                if (::dIdHelper.isInitialized && !dIdHelper.sentLogs && !dIdHelper.failedToLoad) {
                    LogInstrumentation.d(
                        javaClass.name,
                        "Thread sleeping waiting for up to ${financialSettingsHelper.fraudDeviceIdWaitTime} seconds"
                    )
                    waitForDeviceId()
                }
            }
        }
        // Suspends until the wait finishes, so the callback below always sees the final `sentLogs`
        // state.
        job.join()
        withContext(Dispatchers.Main) {
            // Device fraud parameters are appended only after the logs were sent; otherwise the
            // callback gets just the extra parameters.
            if (::dIdHelper.isInitialized && dIdHelper.sentLogs && !dIdHelper.failedToLoad) {
                callBackFunction(dIdHelper.appendDeviceFraudParameter(sessionToken, additionalParameters))
            } else {
                callBackFunction(additionalParameters)
            }
        }

    }

    // Blocks the calling thread in 200 ms steps until the device id logs are sent or the wait time is used up
    internal fun waitForDeviceId() {
        val intervalMS = 200L
        var timeWaitedMS = 0L
        // `sentLogs` is re-checked every 200 ms, so a wait time of 1000 allows at most five
        // sleeps. `dIdHelper` must already be initialized, which `provideDeviceInfo` checks before
        // calling.
        while (timeWaitedMS < financialSettingsHelper.fraudDeviceIdWaitTime && !dIdHelper.sentLogs) {
            Thread.sleep(intervalMS)
            timeWaitedMS += intervalMS
        }
    }

    fun checkMicroBlinkCompat(context: Context, logger: DpayErrorLogger): Boolean {
        try {
            val support = RecognizerCompatibility.getRecognizerCompatibilityStatus(context)
            // Scanning needs both a supported recognizer status and autofocus on the back camera.
            if (support == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED && RecognizerCompatibility.cameraHasAutofocus(
                    CameraType.CAMERA_BACKFACE,
                    context
                )
            ) {
                if (financialSettingsHelper.mircoBlinkKey.isNotEmpty()) {
                    // The license is set only when a key is configured; this is the only path that
                    // returns true.
                    MicroblinkSDK.setLicenseKey(financialSettingsHelper.mircoBlinkKey, packageName, context)
                    return true
                }
            }
            // Every other case is logged with the status and whether a key exists, and then
            // returns false.
            LogInstrumentation.e(
                "MicroBlink",
                "Not Supported: ${support.name}," +
                        " Key Available: ${financialSettingsHelper.mircoBlinkKey.isNotEmpty()}"
            )
            logger.sendMicroBlinkErrorLogs(
                "MicroBlink Not Supported: ${support.name},"
                        + " Key Available: ${financialSettingsHelper.mircoBlinkKey.isNotEmpty()}"
            )
        } catch (e: Exception) {
            // Any exception, for example while setting the license, is logged as an invalid
            // license and the method returns false.
            LogInstrumentation.e("MicroBlink", "Invalid License Key" + e.message)
            logger.sendMicroBlinkErrorLogs("MicroBlink Invalid License Key" + e.message)
        }
        return false

    }


    @Suppress("LongMethod")
    fun getCardImages(sizeOfIcon: String): Map<String, String> {
        // Keys are fixed; gift and rewards cards read the "gc" and "sv" images, and any missing
        // image becomes an empty string.
        return mapOf(
            "amx" to contentCopyData?.images?.get("amx")?.get(sizeOfIcon).orEmpty(),
            "cup" to contentCopyData?.images?.get("cup")?.get(sizeOfIcon).orEmpty(),
            "din" to contentCopyData?.images?.get("din")?.get(sizeOfIcon).orEmpty(),
            "dnn" to contentCopyData?.images?.get("dnn")?.get(sizeOfIcon).orEmpty(),
            "dvis" to contentCopyData?.images?.get("dvis")?.get(sizeOfIcon).orEmpty(),
            "jcb" to contentCopyData?.images?.get("jcb")?.get(sizeOfIcon).orEmpty(),
            "mas" to contentCopyData?.images?.get("mas")?.get(sizeOfIcon).orEmpty(),
            "vis" to contentCopyData?.images?.get("vis")?.get(sizeOfIcon).orEmpty(),
            "GIFT_CARD" to contentCopyData?.images?.get("gc")?.get(sizeOfIcon).orEmpty(),
            "REWARDS_CARD" to contentCopyData?.images?.get("sv")?.get(sizeOfIcon).orEmpty()
        )
    }

    fun getErrorFromCopy(field: String, violatedRule: String): String? {
        // Error text is looked up by field and then by the name of the violated rule; null means
        // no copy entry exists.
        return (contentCopyData?.validationErrors?.get(field) as? Map<*, *>)?.get(violatedRule) as String?
    }

    /**
     * Declared as a member extension, so it can only be called where `CardValidator` is in scope.
     */
    fun DpayErrorLogger.sendMicroBlinkErrorLogs(error: String) {
        sendDeviceErrorLogs(
            MICRO_BLINK_ERROR_TAG,
            2,
            error
        )
    }

    fun DpayErrorLogger.sendMicroBlinkLogs(result: BlinkCardRecognizer.Result) {
        val list = mutableListOf<String>()
        // Only the names of the fields the scanner filled are logged, never their values.
        if (result.cardNumber.isNotEmpty()) {
            list.add("cardNumber")
        }
        if (result.expiryDate.originalDateString.isNotEmpty()) {
            list.add("expiryDate")
        }
        if (result.cvv.isNotEmpty()) {
            list.add("cvv")
        }
        if (result.owner.isNotEmpty()) {
            list.add("cardHolder")
        }

        sendDeviceLogs(
            MICRO_BLINK_SUCCESS_TAG,
            4,
            DpayDeviceIdHelper.DpayLogMessage(
                providedFields = list
            )
        )
    }
}
