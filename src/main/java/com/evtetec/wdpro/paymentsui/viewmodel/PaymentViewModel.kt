/*
 * Holds the payment screen state for one session. It loads the session through PaymentsManager and
 * turns the session's cards on file into wallet, displayed credit and DVIC card lists, with
 * separate pay-with lists for credit and stored value cards. Requests go out through
 * PaymentsManager, and results return as bus events to the @Subscribe handlers, which update the
 * LiveData the UI observes. When cards or the price change, isReadyToPay reruns
 * adjustRemainingBalance, which spreads the order amount over stored value cards, smallest balance
 * first, and leaves the rest for the first credit card. processCards then builds the card details
 * to charge. Settings are shared through CardValidator and the CardCount companion, so a session
 * must load before validation means anything.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.httpclient.ServerError
import com.evtetec.wdpro.httpclient.UnSuccessStatusException
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.CardToken
import com.evtetec.wdpro.payments.models.CheckoutPreviewResponse
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.PaymentsEnvironment
import com.evtetec.wdpro.payments.models.Phone
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.SubContent.ContentCopyData
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayDeviceIdHelper
import com.evtetec.wdpro.paymentsui.utils.DpayErrorLogger
import com.evtetec.wdpro.paymentsui.utils.DpayHighTrustError
import com.evtetec.wdpro.paymentsui.utils.Event
import com.evtetec.wdpro.paymentsui.utils.formatExpiryDateTwoDigitYear
import com.evtetec.wdpro.paymentsui.utils.isCardInList
import com.evtetec.wdpro.paymentsui.utils.isExpired
import com.evtetec.wdpro.paymentsui.utils.isDvicCard
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Another gift card fits while the displayed stored value list holds fewer GC-issuer cards than
 * the gift limit. For example, a limit of 2 with two GC cards shown returns false.
 */
fun PaymentViewModel.canAddMoreGiftCards(): Boolean {
    return displayStoredValue.value.howManyOfWhatType(IssuerNameEnum.GC) < this.cardCountLimit.gift
}

/**
 * Same check for SV-issuer cards against the rewards limit.
 */
fun PaymentViewModel.canAddMoreRewardsCards(): Boolean {
    return displayStoredValue.value.howManyOfWhatType(IssuerNameEnum.SV) < this.cardCountLimit.rewards
}

/**
 * Values of CardToken.source that createDisplayCard matches, as the same literal strings, to flag
 * stored and charge account cards.
 */
const val WALLET = "wallet"
const val CHARGE_ACCOUNT = "charge-account"

@Instrumented
class PaymentViewModel @Inject constructor(private val bus: StickyEventBus,
                                           private val paymentsManager: PaymentsManager,
                                           private val env: PaymentsEnvironment
                                           ) : ViewModel(), DpayErrorLogger {

    /**
     * Re-entry guard for isReadyToPay: while it is true, further calls return without
     * recalculating.
     */
    private var calculating: Boolean = false
    /**
     * Set in loadSessionInProgress to the companion object, so every instance shares the same
     * counts.
     */
    private lateinit var cardCount: CardCount
    private var contentCopyData: ContentCopyData? = null
    var displayExpiredCard: Boolean = false
    private var displayStyle: PaymentDisplayType? = null
    var isOrderCompleted: Boolean = false
    private var isRetry = false
    /**
     * Set after a FORBIDDEN_HIGH_TRUST rejection, so the next loadSession asks PaymentsManager for
     * a retry.
     */
    private var isSessionRetry = false
    /**
     * Result of the last fully paid order. processCards posts it again, instead of charging, when
     * the session closes on success.
     */
    private var lastProcessedCards: ProcessedCards? = null
    /**
     * orderAmount is the current total. previousOrderAmount is the total before the last
     * updatePrice changed it, and orderTotalAdjusted compares the two.
     */
    private var orderAmount: Double = 0.0
    private var previousOrderAmount: Double = 0.0
    private var sessionLoaded = false
    private var sessionUpdateInProgress = false
    var showWallet = false
    private var tempSession: Session? = null
    /**
     * Replaced from client settings when the session provides ALERT_BEFORE_SESS_EXP_MS.
     */
    var alertTimeInMs = 1000.00
    /**
     * Fallback TTL published when the financial settings have no Double paymentSessionTTL.
     */
    private var sessionLength = 30.00
    var sessionToken = ""
    private var authzToken = ""
    var clientId = ""
    /**
     * Each underscore field is the writable LiveData, and the public read-only view next to it
     * shares the same instance.
     */
    private var _displayCreditCards = MutableLiveData<List<DisplayCard>?>()
    val displayCreditCards: LiveData<List<DisplayCard>?> = _displayCreditCards
    private var _walletCards = MutableLiveData<List<DisplayCard>?>()
    val walletCards: LiveData<List<DisplayCard>?> = _walletCards
    private var _dvicCard = MutableLiveData<DisplayCard?>()
    val dvicCard: LiveData<DisplayCard?> = _dvicCard
    private var _onWalletUpdated = MutableLiveData<Event<Unit>?>()
    val onWalletUpdated: LiveData<Event<Unit>?> = _onWalletUpdated
    private var _onWalletUpdateError = MutableLiveData<Event<Throwable>?>()
    val onWalletUpdateError: LiveData<Event<Throwable>?> = _onWalletUpdateError
    private var _onRemoveWalletCardProcessed = MutableLiveData<Event<Unit>?>()
    val onRemoveWalletCardProcessed: LiveData<Event<Unit>?> = _onRemoveWalletCardProcessed
    private var _compactReload = MutableLiveData<Event<Boolean>?>()
    val compactReload: LiveData<Event<Boolean>?> = _compactReload
    private var _compactReloadError = MutableLiveData<Event<Throwable>?>()
    val compactReloadError: LiveData<Event<Throwable>?> = _compactReloadError
    private var _orderTotalRemainingAmount = MutableLiveData<Double?>()
    val orderTotalRemainingAmount: LiveData<Double?> = _orderTotalRemainingAmount
    private var _addressList = MutableLiveData<List<Address>>()
    val addressList: LiveData<List<Address>> = _addressList
    /**
     * Backend status code as text. It starts at 500, and socket timeouts also set it to 500.
     */
    private var errorCodeFromBackend: String = "500"
    private val activeSession = MutableLiveData<Session?>()
    /**
     * Stored value cards shown to the user; payWithStoredValueCards holds the ones that will be
     * charged.
     */
    var displayStoredValueCards = MutableLiveData<List<DisplayCard>?>()
    /**
     * Written only by isReadyToPay.
     */
    private var readyToPay = MutableLiveData<Boolean?>()
    val oneClickCardData = MutableLiveData<CheckoutPreviewResponse?>()
    val sessionError = MutableLiveData<Throwable?>()
    private val previewError = MutableLiveData<Throwable?>()
    val sessionTTL: MutableLiveData<Double?> = MutableLiveData()
    private val sessionExtensionError: MutableLiveData<Throwable?> = MutableLiveData()
    val processError = MutableLiveData<Throwable?>()
    private val remainingAmount: MutableLiveData<Double?> = MutableLiveData()
    /**
     * Starts as false because processCards proceeds only when the value is exactly false, so null
     * would block payment.
     */
    val isLoading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
    val processedCards: MutableLiveData<Event<ProcessedCards>?> = MutableLiveData()
    /**
     * Cleared and rebuilt on each payment attempt with the cards actually sent.
     */
    val payWithCards: MutableList<DisplayCard> = ArrayList()
    private var payWithCreditCards: MutableList<DisplayCard> = ArrayList()
    private var payWithStoredValueCards: MutableList<DisplayCard> = ArrayList()
    /**
     * These cards are listed in basicCardDetails ahead of the current stored value cards.
     */
    private var previouslyApprovedSvCards: MutableList<DisplayCard> = ArrayList()
    /**
     * Only the first wallet edit and the first payment submit pass ttp; later calls send null.
     */
    private var firstTimeWalletEdit: Boolean = true
    private var firstTimePaymentSubmit: Boolean = true
    /**
     * Read from the session's visibleFields, and stays true when the flag is missing or not a
     * Boolean.
     */
    private var cvvRequired = true
    private var listening = false

    init {
        bus.register(this)
        listening = true
    }

    /**
     * Publishes tempSession when one is held, and does nothing otherwise.
     */
    internal fun activateSessionLiveData() {
        tempSession?.let { activateSessionLiveData(it) }
    }

    fun resumeListener()  {
        if (!listening ) {
            bus.register(this@PaymentViewModel)
            listening = true
        }
    }

    /**
     * The session is published first because reloadActiveCardData builds display cards through
     * getCountryFromDialCode, which reads the active session's country list.
     */
    private fun activateSessionLiveData(session: Session) {
        activeSession.value = session

        @Suppress("UNCHECKED_CAST")
        val visibleFields = session.financialSettings["visibleFields"] as Map<String, Any>
        cvvRequired = visibleFields["securityCode"] as? Boolean ?: true

        reloadActiveCardData(session.user.cardsOnFile)

        // A missing address list is published as an empty list, so observers get a list rather
        // than null.
        _addressList.value = session.user.addressList ?: emptyList()
    }

    /**
     * JvmName keeps these Java-facing accessors from clashing with the ones Kotlin generates for
     * the public property.
     */
    @JvmName("getDisplayExpiredCardOf")
    fun getDisplayExpiredCard(): Boolean {
        return displayExpiredCard
    }

    @JvmName("setDisplayExpiredCardOf")
    fun setDisplayExpiredCard(displayExpiredCard: Boolean) {
        this.displayExpiredCard = displayExpiredCard
    }

    val giftCards: List<DisplayCard> get() = getGiftCards()
    @JvmName("getGiftCardsOf")
    fun getGiftCards():List<DisplayCard> = getStoredValueCardsByType(CardTypeEnum.GIFT_CARD)

    fun getRewardsCards():List<DisplayCard> = getStoredValueCardsByType(CardTypeEnum.REWARDS_CARD)

    /**
     * Matches on the card type; with no list loaded yet the result is empty.
     */
    private fun getStoredValueCardsByType(type: CardTypeEnum) = displayStoredValueCards.value?.filter { it.details.type == type } ?: emptyList()

    @JvmName("getWalletCardsOf")
    fun getWalletCards(): LiveData<List<DisplayCard>?> {
        return walletCards
    }

    @JvmName("getDisplayCreditCardsOf")
    fun getDisplayCreditCards(): LiveData<List<DisplayCard>?> {
        return displayCreditCards
    }

    @JvmName("getDvicCardOf")
    fun getDvicCard(): LiveData<DisplayCard?>{
        return dvicCard
    }

    internal fun setSessionError(err: Throwable) {
        this.sessionError.value = err
    }

    fun hasCreditCardSelected(): Boolean = !_displayCreditCards.value.isNullOrEmpty()

    /**
     * Adds or replaces the card in the displayed credit list and publishes a new read-only copy,
     * so observers see the change. With addToPayCards the card is also validated into the pay-with
     * list. Readiness is recalculated either way.
     */
    fun addCreditCard(card: DisplayCard, addToPayCards: Boolean = true, prepend: Boolean = false) {
        val creditCardList = _displayCreditCards.value?.toMutableList() ?: mutableListOf()

        addUniqueCardToList(
                card = card,
                list = creditCardList,
                prepend = prepend)

        _displayCreditCards.value = creditCardList.toList()

        if (addToPayCards) {
            validateCreditCard(card, prepend)
        }

        isReadyToPay()
    }

    /**
     * Replaces the card with the same token in the list, or adds the card when none matches.
     */
    private fun addUniqueCardToList(card: DisplayCard, list: MutableList<DisplayCard>, prepend: Boolean = false) {
        // Cards match by token only, so a new DisplayCard with the same token replaces the old
        // object. In [A, B, C], adding B' gives [A, B', C], or [B', A, C] with prepend.
        val existingCard = list.firstOrNull { it.details.cardToken == card.details.cardToken }

        if (existingCard != null) {
            if (prepend) {
                list.removeAt(list.indexOf(existingCard))
                list.add(0, card)
            } else {
                list[list.indexOf(existingCard)] = card
            }
        } else if (prepend) {
            list.add(0, card)
        } else {
            list.add(card)
        }
    }

    fun validateCreditCard(card: DisplayCard, prepend: Boolean = false) {
        // a card can pay when its security code, phone and address are valid and it isn't expired
        val securityCodeOkay = CardValidator.validateSecurityCode(card.details.securityCode, card.issuer)
        // validatePhone repeats this setting check, so the phone is only checked when the settings
        // require one.
        val phoneOkay = if (CardValidator.financialSettingsHelper.phoneNumberRequired) validatePhone(card) else true
        val addressOK = CardValidator.validateAddress(card.details.billingAddress)

        // The expiry and address checks apply in every case. The code-and-phone check is skipped
        // when CVV is not required, for a card on file when no stored CVV is required, and for a
        // DVIC card. For example, a card on file with no security code passes when
        // storedCvvRequired is false, if it is unexpired and has a valid address.
        if ((!cvvRequired || (securityCodeOkay && phoneOkay) || (card.isCardOnFile && !CardValidator.financialSettingsHelper.storedCvvRequired) || isDvicCard(card)) && !card.isExpired() && addressOK) {
            addUniqueCardToList(card, payWithCreditCards, prepend)

            isReadyToPay()
        } else {

            // A card that fails is taken out of the pay-with list, which may turn readiness off.
            invalidateCreditCard(card)
        }
    }

    /**
     * A stored value card is payable only when it passes all three CardValidator checks; otherwise
     * it is removed from the pay-with list.
     */
    fun validateStoredValueCard(card: DisplayCard) {
        if (!CardValidator.isOrderAmountExceeded(card) && !CardValidator.isBalanceExceeded(card) && !CardValidator.isAppliedAmountZero(card)) {
            addUniqueCardToList(card, payWithStoredValueCards)
            isReadyToPay()
        } else {
            invalidateStoredValueCard(card)
        }
    }

    private fun validatePhone(card: DisplayCard): Boolean {
        var phoneValid = true

        if (CardValidator.financialSettingsHelper.phoneNumberRequired) {
            val phone = card.details.profilePhone
            // US and Canadian phone countries use the North American rule, and any other country
            // uses the general one.
            val isNorthAmerican = card.phoneCountry == Locale.US.country || card.phoneCountry == Locale.CANADA.country

            phoneValid = CardValidator.validatePhone(phone.phoneNumber, isNorthAmerican)
        }

        return phoneValid
    }

    fun setDisplayStyle(displayStyle: PaymentDisplayType?) {
        this.displayStyle = displayStyle
    }

    fun getDisplayStyle(): PaymentDisplayType? {
        return displayStyle
    }

    val countryCodes: List<UICountry> get() = getCountryCodes()
    @JvmName("getCountryCodesOf")
    fun getCountryCodes(): List<UICountry> =
            activeSession.value?.content?.addressData?.countries?.map {
                UICountry(it.name, it.iso2, it.phonePrefix)
            } ?: emptyList()

    /**
     * Takes the first country with the matching prefix. With no match or no session it falls back
     * to the US code.
     */
    private fun getCountryFromDialCode(dialCode: String?): String =
            activeSession.value?.content?.addressData?.countries?.firstOrNull { it.phonePrefix == dialCode }?.iso2
                    ?: Locale.US.country

    @JvmName("getAddressListOf")
    fun getAddressList(): LiveData<List<Address>> {
        return addressList
    }

    // Wallet
    internal fun getShowWallet():Boolean{
        return showWallet
    }

    internal fun setShowWallet(showWallet:Boolean) {
        this.showWallet = showWallet
    }

    // End Wallet

    // Gift Card
    fun unlockGiftCard(card: DisplayCard) {
        // The request body is a one-entry list holding the card's token, confirmation, issuer,
        // type and amount.
        val giftCardFormat = listOf(mapOf(
                "cardToken" to card.details.cardToken,
                "confirmation" to card.details.confirmation,
                "issuer" to card.issuer.toString(),
                "type" to card.details.type,
                "amount" to card.details.amount
        ))

        isLoading.value = true
        this.paymentsManager.unlockGiftCard(
                giftCardFormat
        )
    }
    // End Gift Card

    fun loadSession(token: String, paymentClient: String, authToken: String, hmac: String, hmacVersion: String) {
        this.authzToken = authToken
        CardValidator.authzToken = authToken
        clientId = paymentClient
        sessionToken = token

        // A new or different token resets cards, errors and completion before loading. The same
        // token as the active session only marks it loaded and sends no request.
        if (activeSession.value == null || activeSession.value?.id != token) {
            sessionLoaded = false
            // removeCreditCards moves the displayed cards into the wallet list before clearing the
            // pay-with list.
            removeCreditCards()
            removeStoredValueCards()
            sessionError.value = null
            processError.value = null
            isOrderCompleted = false
            isLoading.value = true
            // The result arrives in onSessionLoaded; isSessionRetry tells PaymentsManager whether
            // this load follows a high-trust rejection.
            paymentsManager.loadSession(token, paymentClient, authToken, hmac, hmacVersion, isSessionRetry)
        } else {
            sessionLoaded = true
            return
        }
    }

    /**
     * Copies session settings into the shared CardValidator and the CardCount companion before
     * activating the session, because validation and card building read them. A TypeCastException
     * from any cast is published as a session error, and the steps after the failing one do not
     * run.
     */
    private fun loadSessionInProgress(session: Session) {
        try {
            CardValidator.financialSettingsHelper.financialSettings = session.financialSettings

            @Suppress("UNCHECKED_CAST")
            cardCount = CardCount.createCount(session.financialSettings["cardCountLimits"] as MutableMap<String, Double?>)

            CardValidator.clientSettingsHelper.clientSettings = session.clientSettings
            CardValidator.validatorRules = session.content?.rules

            // Once the merge flow has completed, reloading a session no longer changes whether the
            // merge is shown.
            if (!CardValidator.walletMergeFlowCompleted) {
                CardValidator.shouldShowWalletMerge = session.user.doesHaveUnconsentedWalletCards()
            }

            session.walletJwt?.let {
                CardValidator.walletJwt = it
            }

            CardValidator.setContentCopy(session)
            CardValidator.cardCountLimits = cardCount
            CardValidator.setContentAddressList(session)
            CardValidator.setContentGlobals(session)
            CardValidator.orderTotal = session.product.fullAmount.toDouble()

            // Both totals start equal, so orderTotalAdjusted stays false until updatePrice changes
            // the price.
            orderAmount = session.product.fullAmount.toDouble()
            previousOrderAmount = session.product.fullAmount.toDouble()

            (session.clientSettings["ALERT_BEFORE_SESS_EXP_MS"] as? String)?.let {
                alertTimeInMs = it.toDouble()
                sessionTTL.value = session.financialSettings["paymentSessionTTL"] as? Double ?: sessionLength
            }

            activateSessionLiveData(session)
        } catch (e: TypeCastException) {
            sessionError.value = e
        }
    }

    @JvmName("getSessionTokenOf")
    fun getSessionToken():String = sessionToken

    val isUserLoggedIn: Boolean get() = isUserLoggedIn()
    @JvmName("isUserLoggedInOf")
    fun isUserLoggedIn(): Boolean = activeSession.value?.user?.swid.isNullOrEmpty().not()


    /**
     * Removal matches by equals on the DisplayCard. Readiness is recalculated only when it is
     * currently true.
     */
    fun invalidateCreditCard(card: DisplayCard) {
        payWithCreditCards.remove(card)

        if (readyToPay.value == true) {
            isReadyToPay()
        }
    }

    fun invalidateStoredValueCard(card: DisplayCard) {
        payWithStoredValueCards.remove(card)

        if (readyToPay.value == true) {
            isReadyToPay()
        }
    }

    /**
     * True for a logged-in user with at least one wallet card.
     */
    fun shouldDisplayWalletFromPaymentDetails(): Boolean = isUserLoggedIn() && !walletCards.value.isNullOrEmpty()

    /**
     * Also needs a loaded, empty stored value list, so a null list gives false.
     */
    fun shouldDisplayWalletFromReviewAndPurchase(): Boolean =
            isUserLoggedIn() && !walletCards.value.isNullOrEmpty() && displayStoredValueCards.value?.size == 0

    /**
     * True when a logged-in user's wallet holds a credit card or a DVIC card.
     */
    fun shouldNavigateToTheWalletFromAddRewardsCard(): Boolean {
        var isCreditCardPresentInTheWallet = false

        val cards = _walletCards.value

        if (isUserLoggedIn() && cards.isNullOrEmpty().not()) {
            cards?.forEach {
                if (it.details.type == CardTypeEnum.CREDIT_CARD || isDvicCard(it.details)) {
                    isCreditCardPresentInTheWallet = true
                    return@forEach
                }
            }
        }

        return isCreditCardPresentInTheWallet
    }

    /**
     * Unlike the credit card check above, this one does not require a logged-in user.
     */
    fun isDrrcPresentInTheWallet(): Boolean {
        var isDrrcPresentInTheWallet = false

        val cards = _walletCards.value

        if (cards.isNullOrEmpty().not()) {
            cards?.forEach {
                if (it.details.type == CardTypeEnum.REWARDS_CARD) {
                    isDrrcPresentInTheWallet = true
                    return@forEach
                }
            }
        }

        return isDrrcPresentInTheWallet
    }

    @JvmName("getSessionErrorOf")
    fun getSessionError(): MutableLiveData<Throwable?> {
        return sessionError
    }

    @JvmName("getSessionTTLOf")
    fun getSessionTTL(): MutableLiveData<Double?> {
        return sessionTTL
    }

    fun getSessionExtensionError(): MutableLiveData<Throwable?> {
        return sessionExtensionError
    }

    @JvmName("getProcessErrorOf")
    fun getProcessError(): MutableLiveData<Throwable?> {
        return processError
    }

    val isSessionLoaded: Boolean get() = isSessionLoaded()
    @JvmName("isSessionLoadedOf")
    fun isSessionLoaded(): Boolean {
        return sessionLoaded
    }

    /**
     * Builds a DisplayCard from a token. The phone comes from the session user, and the phone
     * country is derived from its dial code.
     */
    private fun createDisplayCard(token: CardToken, isCardOnFile: Boolean, cardArtName: String? = null, creditLimit: Double? = null): DisplayCard {
        val phone = Phone(activeSession.value?.user?.countryCode, activeSession.value?.user?.phone)

        // an empty or blank second address line is sent as no line at all
        val addressLine2 = token.billingAddress?.addressLine2
        if (addressLine2 != null && addressLine2.isEmpty()) {
            token.billingAddress.addressLine2 = null
        } else if (token.billingAddress?.addressLine2?.isBlank() == true) {
            token.billingAddress.addressLine2 = null
        }

        val details = CardDetails.CardDetailsBuilder()
                .setCardToken(token.token)
                .setTokenVault(token.tokenVault)
                .setExprDate(token.expiration)
                .setCardholderName(token.cardholderName)
                .setCardProductName(token.cardProductName)
                .setBillingAddress(token.billingAddress)
                .setIssuer(token.issuer)
                .setType(token.type)
                .setFromChargeAccount(token.source == "charge-account")
                .setStoredCard(token.source == "wallet")
                .setProfilePhone(phone)
                .setWalletDefault(token.isWalletDefault)
                .setRemovable(token.removable)
                .build()

        return DisplayCard(
                token.displayNumber,
                token.issuer,
                details,
                token.isDisneyVisa,
                isCardOnFile,
                phoneCountry = getCountryFromDialCode(phone.countryCode),
                cardArtName = cardArtName,
                balance = token.remainingBalance ?: 0.0,
                creditLimit = creditLimit
        )
    }

    /**
     * Rebuilds card lists from cards on file. DVIC cards are kept out of the wallet and shown
     * separately, and a card counts as on file when its source is non-empty. cardsToKeep are
     * appended after the rebuilt cards.
     */
    private fun reloadActiveCardData(cardsOnFile: List<CardToken>, cardsToKeep: List<DisplayCard> = emptyList()) {
        val cards = cardsOnFile.filter { it.type != CardTypeEnum.DVIC }
                .map { createDisplayCard(it, !it.source.isNullOrEmpty()) }
                .toMutableList()

        cards.addAll(cardsToKeep)

        // The store's own style publishes the wallet before the displayed card, others after it
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            _walletCards.value = cards
        }

        // Only the first wallet card can become the displayed credit card, and only if it is a
        // credit card that is unexpired or expired cards are allowed. For example, a wallet
        // starting with a gift card shows no credit card even when a credit card follows it.
        _displayCreditCards.value = listOfNotNull(cards.firstOrNull()).filter {
            it.details.type == CardTypeEnum.CREDIT_CARD && (!it.isExpired() || displayExpiredCard)
        }

        val displayedCards = _displayCreditCards.value
        // When stored cards need no CVV the displayed card is validated at once, which can make
        // the order ready to pay.
        if (!displayedCards.isNullOrEmpty() && !CardValidator.financialSettingsHelper.storedCvvRequired) {
            validateCreditCard(displayedCards[0])
        }

        if (displayStyle != PaymentDisplayType.SHOP_DISNEY) {
            _walletCards.value = cards
        }

        // Only the first DVIC card on file is kept, with its card art and credit limit.
        _dvicCard.value = cardsOnFile.filter { it.type == CardTypeEnum.DVIC }
                .map { createDisplayCard(it, true, it.cardArtName, it.creditLimit) }
                .toMutableList()
                .firstOrNull()
    }

    /**
     * Spreads the order total over the pay-with stored value cards in ascending balance order,
     * then sets the leftover on the first credit card. For example, an order of 50.00 with
     * untouched balances of 10 and 100 gives the 10 card 10 and the 100 card 40, leaving 0.
     */
    fun adjustRemainingBalance() {
        var runningSum = 0.0

        if (payWithStoredValueCards.isNotEmpty()) {
            payWithStoredValueCards.sortedBy { it.balance }.forEach {
                // desiredAmount is what is still uncovered before this card.
                val desiredAmount = round(orderAmount - runningSum, 2)

                it.details.amount = if (isNotPositive(desiredAmount)) {
                    it.appliedAmount = 0.00

                    it.appliedAmount
                } else if (!isNotPositive(it.appliedAmount) && it.touched) {
                    it.appliedAmount
                } else if (it.balance >= desiredAmount) {
                    it.appliedAmount = desiredAmount

                    it.appliedAmount
                } else {
                    it.appliedAmount = it.balance

                    it.appliedAmount
                }

                runningSum += round(it.appliedAmount, 2)
            }
        }

        // Exact coverage or an overshoot leaves nothing for the credit card. An overshoot is first
        // pulled back with a negative delta; for example, an order of 50 with a sum of 60 passes
        // -10.
        remainingAmount.value = if (runningSum == orderAmount) {
            addFundsToCredit(0.0)

            0.0
        } else if (runningSum > orderAmount) {
            adjustRemainingNegativeDelta(round(orderAmount - runningSum, 2))

            addFundsToCredit(0.0)

            0.0
        } else {
            addFundsToCredit(round(orderAmount - runningSum, 2))

            round(orderAmount - runningSum, 2)
        }
    }

    /**
     * Reading the limit before a session has loaded touches the uninitialized lateinit cardCount
     * and throws.
     */
    val cardCountLimit: CardCount get() = cardCount
    @JvmName("cardCountLimitOf")
    fun getCardCountLimit(): CardCount = cardCount
    @JvmName("getPayWithCardsOf")
    fun getPayWithCards(): MutableList<DisplayCard> = payWithCards
    fun getPayWithSvCards(): MutableList<DisplayCard> = payWithStoredValueCards
    val payWithCcCards: MutableList<DisplayCard> get() = getPayWithCcCards()
    @JvmName("getPayWithCcCardsOf")
    fun getPayWithCcCards(): MutableList<DisplayCard> = payWithCreditCards

    /**
     * Builds the payment summary: at most one credit card, then the previously approved and
     * current stored value cards. A credit entry shows remainingAmount as its amount whenever that
     * is set.
     */
    fun basicCardDetails(): List<BasicCardDetails> {
        val creditCardDetails = payWithCreditCards.map { card ->
            BasicCardDetails(
                    displayNumber = card.displayNumber,
                    cardholderName = card.details.cardholderName,
                    profilePhone = card.details.profilePhone,
                    billingAddress = card.details.billingAddress,
                    exprDate = card.details.exprDate,
                    type = card.details.type,
                    issuer = card.issuer,
                    appliedAmount = remainingAmount.value
                            ?: card.appliedAmount,
                    cardProductName = card.details.cardProductName ?: "",
                    isStoredCard = card.details.isStoredCard
            )
        }

        // The predicate ignores the card and depends only on stored value state, so either the
        // first credit card is kept or none is.
        val creditCard = creditCardDetails.firstOrNull { filterCreditCardsWithSvBackup() }

        return (if (creditCard != null) listOf(creditCard) else emptyList()) +
                previouslyApprovedSvCards.map { convertDisplayToDetails(it) } +
                payWithStoredValueCards.map { convertDisplayToDetails(it) }
    }

    /**
     * Convert a DisplayCard card to the BasicCard details UI state used for payment
     */
    private fun convertDisplayToDetails(card: DisplayCard): BasicCardDetails {
        return BasicCardDetails(
                displayNumber = card.displayNumber,
                cardholderName = "",
                profilePhone = card.details.profilePhone,
                billingAddress = card.details.billingAddress,
                exprDate = card.details.exprDate,
                type = card.details.type,
                issuer = card.issuer,
                balance = card.balance,
                appliedAmount = card.appliedAmount,
                cardProductName = card.details.cardProductName ?: card.issuer?.name ?: "",
                isStoredCard = card.details.isStoredCard
        )
    }

    @JvmName("setOrderCompletedOf")
    fun setOrderCompleted(isOrderCompleted: Boolean) {
        this.isOrderCompleted = isOrderCompleted;
    }

    @JvmName("isOrderCompletedOf")
    fun isOrderCompleted(): Boolean {
        return isOrderCompleted
    }

    /**
     * With a GC card present, a non-positive remaining amount drops the credit card unless a gift
     * card backup is required. With only SV cards it is dropped in that case unless pay on
     * fulfillment is set. With no stored value cards it is kept.
     */
    private fun filterCreditCardsWithSvBackup(): Boolean {
        return if (payWithStoredValueCards.any { it.issuer == IssuerNameEnum.GC}) {
            if (isNotPositive(remainingAmount.value) && !CardValidator.financialSettingsHelper.giftCardBackUpRequired) {
                false
            } else {
                true
            }
        } else if (payWithStoredValueCards.any{ it.issuer == IssuerNameEnum.SV}) {
            !(isNotPositive(remainingAmount.value) && !CardValidator.financialSettingsHelper.payOnFulfillment)
        } else {
            true
        }
    }

    val creditCards: List<DisplayCard> get() = getCreditCards()
    @JvmName("getCreditCardsOf")
    fun getCreditCards(): List<DisplayCard> {
        return _displayCreditCards.value ?: emptyList()
    }

    val isCvvRequired: Boolean get() = isCvvRequired()
    @JvmName("isCvvRequiredOf")
    fun isCvvRequired(): Boolean = cvvRequired

    internal fun clearOneClickCardData() {
        oneClickCardData.value = null
    }

    internal fun clearOneClickError() {
        previewError.value = null
    }

    internal fun loadSessionPreview(authToken: String, clientId: String) {
        isLoading.value = true
        paymentsManager.loadCheckoutPreview(authToken, clientId)
    }

    /**
     * Check a DisplayCard corresponds to cards present in the StoredValue Cards list
     * @param displayCard is the card reference used to evaluate if there is a match
     * @return true when a stored value card has the same card token
     */
    fun isCardPresentInStoredValueCards(displayCard: DisplayCard): Boolean =
            when (displayStoredValueCards.value.isNullOrEmpty()) {
                true -> false
                else -> {
                    displayStoredValueCards.value?.any { it ->
                        it.details.cardToken == displayCard.details.cardToken
                    }!!
                }
            }

    /**
     * Check a DisplayCard corresponds to cards present in the Wallet list
     * @param displayCard is the card reference used to evaluate if there is a match
     * @return true when a wallet card has the same card token
     */
    fun isCardPresentInWallet(displayCard: DisplayCard): Boolean =
            when (_walletCards.value.isNullOrEmpty()) {
                true -> false
                else -> {
                    _walletCards.value?.any { it ->
                        it.details.cardToken == displayCard.details.cardToken
                    }!!
                }
            }

    /**
     * Removes SV-issuer cards from the pay-with and displayed lists; GC cards stay.
     */
    fun removeAllRewardsCards() {
        payWithStoredValueCards = payWithStoredValueCards.filter { it.issuer != IssuerNameEnum.SV }.toMutableList()

        displayStoredValueCards.value = displayStoredValueCards.value?.filter { it.issuer != IssuerNameEnum.SV }

        isReadyToPay()
    }

    /**
     * The displayed list changes through postValue, so it updates only once the posted change runs
     * on the main thread. Readiness is recalculated at once from the already filtered pay-with
     * list.
     */
    fun removeStoredValueCard(token: String) {
        payWithStoredValueCards = payWithStoredValueCards.filterNot { it.details.cardToken == token }.toMutableList()

        displayStoredValueCards.value?.let {
            displayStoredValueCards.postValue(it.filterNot { card -> card.details.cardToken == token })
        }

        isReadyToPay()
    }

    fun removeStoredValueCards() {
        payWithStoredValueCards.clear()
        displayStoredValueCards.value = emptyList()

        isReadyToPay()
    }

    /**
     * Displayed credit cards go to the front of the wallet list, so clearing the displayed list
     * does not lose them.
     */
    private fun moveDisplayCardsToWallet() {
        _displayCreditCards.value?.forEach {
            addWalletCreditCard(it)
        }
    }

    fun removeCreditCards() {
        moveDisplayCardsToWallet()

        payWithCreditCards.clear()
        _displayCreditCards.value = emptyList()

        isReadyToPay()
    }

    /**
     * Unlike removeCreditCards, this also empties the wallet and moves nothing into it.
     */
    fun deleteWalletCards() {
        payWithCreditCards.clear()
        _walletCards.value = emptyList()
        _displayCreditCards.value = emptyList()

        isReadyToPay()
    }

    /**
     * A blank or empty second line is stored as null, then the address is added to the user's list
     * and made current. With no session user nothing changes.
     */
    fun updateAddress(newAddress: Address) {
        activeSession.value?.user?.let {
            if (newAddress.addressLine2?.isBlank() == true) {
                newAddress.addressLine2 = null
            } else if (newAddress.addressLine2?.length == 0) {
                newAddress.addressLine2 = null
            }
            it.addressList.add(newAddress)
            it.address = newAddress
        }
    }

    fun updateAuthzToken(token: String) {
        this.authzToken = token
        CardValidator.authzToken = token;
    }

    fun getCalculating(): Boolean {
        return calculating
    }

    fun setCalculating(calculating: Boolean) {
        this.calculating = calculating
    }

    val paymentErrorCodeFromBackend: String get() = getPaymentErrorCodeFromBackend()
    @JvmName("getPaymentErrorCodeFromBackendOf")
    fun getPaymentErrorCodeFromBackend(): String = errorCodeFromBackend

    fun isSessionUpdating(): Boolean {
        return sessionUpdateInProgress
    }

    fun isRetry(): Boolean {
        return isRetry
    }

    fun setRetry(isRetry: Boolean) {
        this.isRetry = isRetry
    }

    /**
     * Recomputes the split, then decides readiness. When stored value cards cover everything, the
     * order is ready unless pay on fulfillment with SV cards, or a GC card with a required backup,
     * still lacks a credit card. Otherwise it is ready exactly when the pay-with credit list is
     * non-empty. For example, a 30.00 order paid by a 30.00 gift card with a required backup and
     * no credit card is not ready.
     */
    fun isReadyToPay() {
        if (!calculating) {
            calculating = true

            this.adjustRemainingBalance()

            val hasSVorRewardInserted = payWithStoredValueCards.any { it.issuer == IssuerNameEnum.SV }
            val disableValidation = payWithStoredValueCards.any { it.issuer == IssuerNameEnum.GC }
            val payOnFulfillment = CardValidator.financialSettingsHelper.payOnFulfillment
            val giftCardBackUpRequired = CardValidator.financialSettingsHelper.giftCardBackUpRequired

            if (remainingAmount.value == 0.00 && payWithStoredValueCards.isNotEmpty()) {
                if ((payOnFulfillment && hasSVorRewardInserted && payWithCreditCards.isNotEmpty()) || !hasSVorRewardInserted || !payOnFulfillment) {
                    if (disableValidation && giftCardBackUpRequired && payWithCreditCards.isNotEmpty() || !disableValidation || !giftCardBackUpRequired) {
                        readyToPay.value = true
                        calculating = false
                        return
                    }
                }
            }

            readyToPay.value = payWithCreditCards.isNotEmpty()
            calculating = false
        }
    }

    val readyStatus: MutableLiveData<Boolean?> get() = getReadyStatus()
    @JvmName("getReadyStatusOf")
    fun getReadyStatus(): MutableLiveData<Boolean?> {
        return readyToPay
    }

    val session: MutableLiveData<Session?> get() = getSession()
    @JvmName("getSessionOf")
    fun getSession(): MutableLiveData<Session?> = activeSession

    /**
     * New wallet cards go to the front, and a card with an existing token is moved there.
     */
    fun addWalletCreditCard(card: DisplayCard) {
        val walletList = _walletCards.value?.toMutableList() ?: ArrayList()

        addUniqueCardToList(
                card = card,
                list = walletList,
                prepend = true)

        _walletCards.value = walletList.toList()
    }

    /**
     * When a displayed list exists, a card with the same token is removed and the given card is
     * appended, so it ends up last. The card also goes to the front of the pay-with list. With no
     * displayed list nothing changes.
     */
    private fun updateCreditCardIfPresent(card: DisplayCard) {
        _displayCreditCards.value?.let { cards ->
            val matchingCard = cards.find { it.details.cardToken == card.details.cardToken }
            val updatedList = cards.toMutableList()

            updatedList.remove(matchingCard)
            updatedList.add(card)

            addUniqueCardToList(
                    card = card,
                    list = payWithCreditCards,
                    prepend = true
            )

            _displayCreditCards.value = updatedList.toList()
        }
    }

    val storedValueCards: List<DisplayCard> get() = displayStoredValueCards.value ?: emptyList()
    @JvmName("storedValueCardsOf")
    fun getStoredValueCards(): List<DisplayCard> {
        return displayStoredValueCards.value ?: emptyList()
    }

    internal fun getDisplayStoredValueCards(): MutableLiveData<List<DisplayCard>?> {
        return displayStoredValueCards
    }

    fun addToApprovedList(card: DisplayCard) {
        addUniqueCardToList(card, previouslyApprovedSvCards)
    }

    val displayStoredValue: MutableLiveData<List<DisplayCard>?> get() = displayStoredValueCards
    @JvmName("displayStoredValueOf")
    fun getDisplayStoredValue(): MutableLiveData<List<DisplayCard>?> {
        return displayStoredValueCards
    }

    /**
     * The card goes into both the displayed and pay-with lists without checks;
     * validateStoredValueCard is the path that checks a card first.
     */
    fun addStoredValueCard(card: DisplayCard) {
        val displayList = displayStoredValueCards.value?.toMutableList() ?: ArrayList()

        addUniqueCardToList(
                card = card,
                list = displayList,
                prepend = false)

        displayStoredValueCards.value = displayList.toList()

        addUniqueCardToList(
                card = card,
                list = payWithStoredValueCards,
                prepend = false)

        isReadyToPay()
    }

    /**
     * Checks whether a card with the given token is in the displayed stored value cards
     * @return true if a card with the token is present
     */
    fun isCardInWalletOrOrder(token: String): Boolean {
        return if(token.isNotEmpty()){
            var isCardAdded = false

            getDisplayStoredValue().value?.toMutableList()?.let { list ->
                if (list.isCardInList(token)) {
                    isCardAdded = true
                }
            }
            isCardAdded
        }else{
            false
        }
    }

    /**
     * On success the payload is applied. On failure, a FORBIDDEN_HIGH_TRUST message becomes a
     * DpayHighTrustError and marks the next load as a retry, and any other failure is published as
     * it is.
     */
    @Subscribe
    fun onSessionLoaded(event: PaymentsManager.GetSessionEvent) {
        when {
            event.isSuccess -> {

                if (event.payload.errors.isNotEmpty()) {
                    // These wallet flags are only set here, not cleared.
                    if (event.payload.errors["partialFailure"] == true) {
                        CardValidator.walletPartialError = true
                    }

                    if (event.payload.errors["getWallet"] == true) {
                        CardValidator.walletLookupError = true
                    }
                }

                // Set before the settings are applied, so it stays true even if
                // loadSessionInProgress then reports a cast error.
                this.sessionLoaded = true

                CardValidator.authzToken = authzToken
                CardValidator.clientId = clientId

                loadSessionInProgress(event.payload)
            }
            else -> {
                val error = event.throwable as? UnSuccessStatusException
                error?.run {
                    // The cast assumes serviceError is a ServerError or null.
                    val errorMessage = (serviceError as ServerError?)?.errorMessage
                    errorMessage?.let {
                        if (it.contains("FORBIDDEN_HIGH_TRUST")) {
                            isSessionRetry = true
                            sessionError.value = DpayHighTrustError(this)
                        } else {
                            sessionError.value = event.throwable
                        }
                    } ?: run {
                        sessionError.value = event.throwable
                    }

                }

                // Throwables that are not UnSuccessStatusException skip the block above and are
                // published here.
                if (error == null) {
                    sessionError.value = event.throwable
                }
            }
        }

        // Cleared after either branch.
        isLoading.value = false
    }

    /**
     * A success with a payload fills the one-click data. Anything else, including a success
     * without a payload, sets previewError, with a high-trust rejection wrapped as
     * DpayHighTrustError but, unlike session loading, no retry flag set.
     */
    @Subscribe
    fun onPreviewLoaded(event: PaymentsManager.CheckoutPreviewEvent) {
        when {
            event.isSuccess && event.payload != null -> {
                oneClickCardData.value = event.payload
            }
            else -> {
                val error = (event.throwable as? UnSuccessStatusException)
                error?.run {
                    val errorMessage = (serviceError as ServerError?)?.errorMessage
                    errorMessage?.let {
                        if (it.contains("FORBIDDEN_HIGH_TRUST")) {
                            previewError.value = DpayHighTrustError(this)
                        } else {
                            previewError.value = event.throwable
                        }
                    } ?: run {
                        previewError.value = event.throwable
                    }

                }
                if (error == null) {
                    previewError.value = event.throwable
                }
            }
        }

        isLoading.value = false
    }

    /**
     * A success without a payload becomes an extension error. A failure records the status code,
     * using 500 for socket timeouts and keeping the earlier code for other throwables.
     */
    @Subscribe
    fun onSessionExtended(event: PaymentsManager.SessionExtensionEvent) {
        when {
            event.isSuccess -> {
                if (event.payload != null) {
                    val minutes = event.payload.minutes
                    sessionTTL.value = sessionTTL.value
                    LogInstrumentation.d("onSessionExtended", event.toString())
                } else {
                    LogInstrumentation.e("onSessionExtended Error", event.toString())
                    sessionExtensionError.postValue(Throwable("onSessionExtended error"))
                }
            }
            else -> {
                val throwable = event.throwable
                this.errorCodeFromBackend = when (throwable) {
                    is UnSuccessStatusException -> throwable.statusCode.toString()
                    is SocketTimeoutException -> "500"
                    else -> errorCodeFromBackend
                }

                sessionExtensionError.postValue(event.throwable)
                LogInstrumentation.e("onCardsUpdated Error", event.toString())
            }
        }

        isLoading.value = false
    }

    /**
     * Sends the stored authz token; onSessionExtended clears loading when the result arrives.
     */
    fun extendSessionTTL(minutes: Int?) {
        isLoading.value = true
        paymentsManager.extendSessionTTL(this.authzToken, minutes)
    }

    /**
     *  Removes the card with the given token from the wallet, displayed and pay-with credit card lists.
     */
    internal fun removeWalletCard(token:String) {
        lateinit var filteredWalletList: List<DisplayCard>

        _walletCards.value?.filterNot { it.details.cardToken == token }?.let {
            filteredWalletList = it
           _walletCards.postValue(it.toMutableList())
        } ?: run {
            filteredWalletList = emptyList()
        }

       _displayCreditCards.value?.filterNot{ it.details.cardToken == token }?.let {
           when{
               // If the removal empties the displayed list, the first remaining wallet card is
               // shown instead; it is not added to the pay-with list.
               it.isEmpty() && filteredWalletList.isNotEmpty() -> {
                   _displayCreditCards.postValue(listOf(filteredWalletList.first()))
               }
               else ->{
                   _displayCreditCards.postValue(it)
               }
           }
       }

        payWithCreditCards.filterNot { it.details.cardToken == token }.let {
            payWithCreditCards = it.toMutableList()
        }

        // The pay-with list is already updated here, while the posted list changes may not have
        // landed yet.
        isReadyToPay()
    }

    /**
     * Ignored while isLoading is true. Only the first edit in this view model's life sends ttp,
     * and the flag is cleared once a request is sent.
     */
    fun updateWalletCard(card: DisplayCard, ttp: Long? = null, vararg additionalParams: FraudParameter) {
        if (isLoading.value != true) {
            isLoading.value = true

            if (firstTimeWalletEdit) {
                paymentsManager.updateCards(
                    CardValidator.authzToken ?: "",
                    CardValidator.clientId ?: "",
                    mutableListOf(card),
                    ttp,
                    *additionalParams
                )
            } else {
                paymentsManager.updateCards(
                    CardValidator.authzToken ?: "",
                    CardValidator.clientId ?: "",
                    mutableListOf(card),
                    null,
                    *additionalParams
                )
            }

            firstTimeWalletEdit = false
        }
    }

    /**
     * Each updated card has its edit and save flags cleared and is put at the front of the wallet,
     * into the displayed list and into the pay-with list. A null payload or a failed call produces
     * an error whose message is the walletEdit declined copy, or null when there is none.
     */
    @Subscribe
    fun onCardsUpdated(event: PaymentsManager.UpdateWalletCardEvent) {
        when {
            event.isSuccess -> {
                if (event.payload != null) {

                    event.payload.approved

                    event.displayCardList.forEach {
                        it.details.walletEdit = false
                        it.details.isSaveToProfile = false
                        addWalletCreditCard(it)
                        updateCreditCardIfPresent(it)
                    }

                    LogInstrumentation.d("onCardsUpdated", event.toString())

                    _onWalletUpdated.value = Event(Unit)
                } else {
                    LogInstrumentation.e("onCardsUpdated Error", event.toString())

                    val walletEditErrors = CardValidator.contentCopyData?.globalErrors?.get("walletEdit") as? Map<*, *>
                    _onWalletUpdateError.value = Event(Throwable(walletEditErrors?.get("declined") as String?))
                }
            }
            else ->  {
                val throwable = event.throwable
                this.errorCodeFromBackend = when (throwable) {
                    is UnSuccessStatusException -> throwable.statusCode.toString()
                    is SocketTimeoutException -> "500"
                    else -> errorCodeFromBackend
                }

                LogInstrumentation.e("onCardsUpdated Error", event.toString())

                val walletEditErrors = CardValidator.contentCopyData?.globalErrors?.get("walletEdit") as? Map<*, *>
                _onWalletUpdateError.value = Event(Throwable(walletEditErrors?.get("declined") as String?))
            }
        }

        isLoading.value = false
    }

    /**
     * The token "REWARDS_CARD" comes from processRemoveRewardsCardFromWallet and removes every
     * rewards card instead of one token. onRemoveWalletCardProcessed fires after both branches.
     */
    @Subscribe
    fun onCardRemoved(event: PaymentsManager.DeleteWalletCardEvent) {
        when {
            event.isSuccess -> {
                if (event.payload != null) {
                    LogInstrumentation.d("onCardRemoved", event.toString())
                    if(event.token == "REWARDS_CARD") {
                        removeRewardsCardFromWallet()
                    } else {
                        removeWalletCard(event.token)
                    }
                } else {
                    LogInstrumentation.e("onCardsUpdated Error", event.toString())
                }
            }
            else ->  {
                val throwable = event.throwable
                this.errorCodeFromBackend = when (throwable) {
                    is UnSuccessStatusException -> throwable.statusCode.toString()
                    is SocketTimeoutException -> "500"
                    else -> errorCodeFromBackend
                }

                LogInstrumentation.e("onCardsUpdated Error", event.toString())
            }
        }
        isLoading.value = false
        _onRemoveWalletCardProcessed.value = Event(Unit)
    }

    /**
     * The wallet and displayed lists change through postValue, so the isReadyToPay call below sees
     * only the pay-with change right away.
     */
    private fun removeRewardsCardFromWallet() {
        val rewardsCardFilter = { card: DisplayCard -> card.details.type != CardTypeEnum.REWARDS_CARD }

        _walletCards.value?.let { list ->
            _walletCards.postValue(list.filter(rewardsCardFilter).toMutableList())
        }

        displayStoredValueCards.value?.let {
            displayStoredValueCards.postValue(it.filter(rewardsCardFilter))
        }

        payWithStoredValueCards = payWithStoredValueCards.filter(rewardsCardFilter).toMutableList()

        isReadyToPay()
    }

    /**
     * The order is complete only when the paid amount, rounded with round, equals the order total
     * and nothing was declined or failed; for example, 100 paid on a 100 order with empty lists. A
     * paid amount that cannot be parsed stays 0.00, so the order stays incomplete.
     */
    @Subscribe
    fun onPaymentDone(event: PaymentsManager.ProcessCardEvent) {
        when {
            event.isSuccess -> {
                if (event.payload != null) {
                    var paidAmount = 0.00

                    try {
                        event.payload?.paidAmount?.toString()?.let {
                            paidAmount = round(it.toDouble(), 2)
                        }
                    } catch (e: NumberFormatException) {

                    } catch (e: NullPointerException) {

                    }

                    if (paidAmount == orderAmount && (event.payload.declined.isNullOrEmpty() && event.payload.failed.isNullOrEmpty() )) {
                        isOrderCompleted = true

                        lastProcessedCards = event.payload
                    }

                    // Published for each successful payload, whether or not the order completed.
                    processedCards.value = Event(event.payload)
                } else {
                    // A success without a payload posts null, which observers can tell apart from
                    // an Event.
                    processedCards.postValue(null)
                }
            }
            else -> {
                val throwable = event.throwable
                this.errorCodeFromBackend = when (throwable) {
                    is UnSuccessStatusException -> throwable.statusCode.toString()
                    is SocketTimeoutException -> "500"
                    else -> errorCodeFromBackend
                }

                val error = (event.throwable as? UnSuccessStatusException)
                error?.run {
                    val errorMessage = (serviceError as ServerError?)?.errorMessage
                    errorMessage?.let {
                        if (it.contains("FORBIDDEN_HIGH_TRUST")) {
                            // As with session loading, a high-trust rejection marks the next
                            // session load as a retry.
                            isSessionRetry = true
                            processError.value = DpayHighTrustError(this)
                        } else {
                            processError.value = event.throwable
                        }
                    } ?: run {
                        processError.value = event.throwable
                    }
                }
                if (error == null) {
                    processError.value = event.throwable
                }
            }
        }

        isLoading.value = false
    }

    @JvmName("isLoadingOf")
    fun isLoading(): MutableLiveData<Boolean?> = isLoading

    /**
     * Rebuilds the card lists from the refreshed cards on file, passing the current wallet list as
     * cardsToKeep when one exists. A failure records the status code and publishes an error with a
     * fixed message instead of the throwable.
     */
    @Subscribe
    fun onWalletCardsRefreshed(event: PaymentsManager.WalletRefreshEvent) {
        when {
            event.isSuccess  -> {
                if (event.payload != null) {
                    if(event.payload.errors?.isNotEmpty() == true && event.payload.errors["partialFailure"] == true) {
                        CardValidator.walletPartialError = true
                    }

                    walletCards.value?.run {
                        reloadActiveCardData(event.payload.cardsOnFile, this)
                    } ?: run {
                        reloadActiveCardData(event.payload.cardsOnFile)
                    }

                    // Fires only after the lists are rebuilt.
                    _compactReload.value = Event(true)

                    LogInstrumentation.d("onWalletCardsRefreshed", event.toString())
                } else {
                    LogInstrumentation.e("onWalletCardsRefreshed Error", event.toString())
                }
            }
            else -> {
                val throwable = event.throwable
                this.errorCodeFromBackend = when (throwable) {
                    is UnSuccessStatusException -> throwable.statusCode.toString()
                    is SocketTimeoutException -> "500"
                    else -> errorCodeFromBackend
                }
                _compactReloadError.value = Event(Throwable("FPO error"))

                LogInstrumentation.e("onWalletCardsRefreshed Error", event.toString())
            }
        }

        isLoading.value = false
    }

    /**
     * Maps the combination of displayed credit and stored value cards to a decline error code.
     */
    fun getPaymentErrorCode(is1405: Boolean, hasCreditDecline: Boolean): String? {
        // is1405 takes precedence over the card counts.
        if (is1405) {
            return "1405"
        }

        // For example, one credit card and two gift cards give 1403 without a credit decline and
        // 1404 with one. One credit card and one gift card match no rule and return null.
        val cc = _displayCreditCards.value?.size ?: 0
        val gc = displayStoredValueCards.value.howManyOfWhatType(IssuerNameEnum.GC)
        val sv = displayStoredValueCards.value.howManyOfWhatType(IssuerNameEnum.SV)

        if (isSingleSvcDecline(cc = cc, gc = gc, sv = sv)) {
            return "1401"
        } else if (isSingleCcDecline(cc = cc, gc = gc, sv = sv)) {
            return "1402"
        } else if (isMultiSvcDecline(cc = cc, gc = gc, sv = sv, hasCreditDecline = hasCreditDecline)) {
            return "1403"
        } else if (isMultiCcDecline(cc = cc, gc = gc, sv = sv, hasCreditDecline = hasCreditDecline)) {
            return "1404"
        }

        return null
    }

    private fun isMultiCcDecline(cc: Int, gc: Int, sv: Int, hasCreditDecline: Boolean): Boolean =
            cc != 0 && (gc > 1 || sv > 1) && hasCreditDecline

    private fun isMultiSvcDecline(cc: Int, gc: Int, sv: Int, hasCreditDecline: Boolean): Boolean =
            cc != 0 && (gc > 1 || sv > 1) && !hasCreditDecline

    private fun isSingleCcDecline(cc: Int, gc: Int, sv: Int): Boolean =
            cc != 0 && gc == 0 && sv == 0

    private fun isSingleSvcDecline(cc: Int, gc: Int, sv: Int): Boolean =
            cc == 0 && (gc > 1 || sv > 1)

    /**
     * Runs only when isLoading is exactly false. After a completed order with
     * closeSessionOnSuccess it posts the last result again instead of paying. When the order is
     * not ready it only clears loading.
     */
    fun processCards(ttp: Long? = null, vararg additionalParameters: FraudParameter) {
        if (isLoading.value == false) {
            isLoading.value = true

            if (isOrderCompleted && CardValidator.financialSettingsHelper.closeSessionOnSuccess) {
                lastProcessedCards?.let {
                    processedCards.postValue(Event(it))
                }
                isLoading.value = false
            } else if (readyToPay.value == true) {
                val firstTimePayment = if (firstTimePaymentSubmit) ttp else null

                firstTimePaymentSubmit = false

                payWithCards.clear()

                // Stored value cards without a positive applied amount are left out, and the rest
                // send their applied amount and a number without spaces.
                val svCards = payWithStoredValueCards.filter { it.appliedAmount > 0.0 }

                svCards.forEach {
                    it.details.cardDisplayNumber = it.displayNumber.replace(" ", "")
                    it.details.amount = it.appliedAmount
                }

                val hasRewardCardsForBackUp = svCards.any { it.issuer == IssuerNameEnum.SV || it.details.type == CardTypeEnum.REWARDS_CARD }

                payWithCards.addAll(svCards)

                // A credit card is added when something remains to pay, when no stored value card
                // is used, when the session type is validatecard, or when pay on fulfillment has a
                // rewards card to back up. A credit card must also be in the pay-with list, and
                // only the first one is sent.
                if ((remainingAmount.value != 0.00 || payWithCards.isEmpty()
                                || CardValidator.financialSettingsHelper.sessionType == "validatecard"
                                || (CardValidator.financialSettingsHelper.payOnFulfillment && hasRewardCardsForBackUp))
                        && payWithCreditCards.isNotEmpty()) {
                    payWithCreditCards.firstOrNull()?.let { it1 ->
                        val expDate = it1.details.exprDate
                        // A six-character expiry is reformatted to a two-digit year.
                        if (expDate?.length == 6) {
                            it1.details.exprDate = (it1.details.exprDate ?: "").formatExpiryDateTwoDigitYear()
                        }

                        it1.details.cardDisplayNumber = it1.displayNumber.replace(" ", "")
                        it1.details.amount = remainingAmount.value
                        // The card is marked as backup when nothing remains to pay and rewards
                        // cards are present.
                        it1.details.isBackup = isNotPositive(remainingAmount.value) && hasRewardCardsForBackUp
                        // Becomes the wallet default only when the user chose to save it, the
                        // wallet is shown, and the wallet list is loaded and empty.
                        it1.details.isWalletDefault = it1.details.isSaveToProfile && CardValidator.financialSettingsHelper.showWallet && walletCards.value?.size == 0

                        if (CardValidator.isOneClickReady && CardValidator.isClean) {
                            it1.details.checkoutType = "ONE_CLICK"
                        }

                        payWithCards.add(it1)
                    }
                }

                // Cards that are already validated and not locked are left out of the request.
                val cardDetails = this.payWithCards.filterNot {
                    it.validated && !it.isLocked
                }.map {
                    it.details
                }

                // a single card is charged without an explicit amount
                if (cardDetails.size == 1) cardDetails.first().amount = null

                // With nothing to send, null is posted and loading cleared, so no request goes
                // out.
                if (cardDetails.isEmpty()) {
                    processedCards.postValue(null)
                    isLoading.value = false
                } else {
                    // Logged-in users and guests use different PaymentsManager calls with the same
                    // arguments, and the result returns in onPaymentDone.
                    if (isUserLoggedIn()) {
                        paymentsManager.processCardsLoggedIn(
                            authzToken,
                            cardDetails,
                            isRetry,
                            firstTimePayment,
                            *additionalParameters
                        )
                    } else {
                        paymentsManager.processCardsAnon(
                            authzToken,
                            cardDetails,
                            isRetry,
                            firstTimePayment,
                            *additionalParameters
                        )
                    }
                }
            } else {
                isLoading.value = false
            }
        }
    }

    /**
     * Only for logged-in users. The REWARDS_CARD marker token makes onCardRemoved clear every
     * rewards card.
     */
    fun processRemoveRewardsCardFromWallet() {
        activeSession.value?.user?.let {
            if (it.swid != null) {
                isLoading.value = true
                paymentsManager.deleteWalletCard(
                        authzToken,
                        "REWARDS_CARD",
                        CardValidator.financialSettingsHelper.walletApiKey,
                        env.paymentServiceEnvironment.name
                )
            }
        }
    }

    /**
     * Unlike the rewards removal this does not set isLoading, though onCardRemoved clears it.
     */
    fun processRemoveWalletCard(token: String) {
        activeSession.value?.user?.let {
            if (it.swid != null) {
                paymentsManager.deleteWalletCard(
                        CardValidator.authzToken ?: "",
                        token,
                        CardValidator.financialSettingsHelper.walletApiKey,
                        env.paymentServiceEnvironment.name
                )
            }
        }
    }

    fun refreshWalletCardsList() {
        isLoading.value = true
        paymentsManager.refreshWalletCardsList(CardValidator.authzToken ?: "")
    }

    /**
     * Takes an overshoot back out of applied amounts; delta is negative, so unaccountedDelta is
     * the positive amount to remove. Credit cards give up their amounts first, then stored value
     * cards. remainingAmount is then recomputed from the stored value sum and placed on the first
     * credit card. With no stored value cards, runningSum stays 0, so the whole order remains.
     */
    private fun adjustRemainingNegativeDelta(delta: Double) {
        var runningSum = 0.0
        var unaccountedDelta = round(0.0 - delta, 2)
        val remainingCcList = displayCreditCards.value ?: emptyList()

        if (payWithStoredValueCards.isNotEmpty()) {
            var appliedSum = 0.0

            payWithStoredValueCards.forEach {
                appliedSum = round(appliedSum + it.appliedAmount, 2)
            }

            // Take the delta from the credit cards first, last card first
            remainingCcList.asReversed().forEach {
                val initial = it.appliedAmount

                // For example, with 15.00 to remove and a credit card at 10.00, the card drops to
                // 0 and 5.00 is left to take from stored value cards.
                if (unaccountedDelta >= it.appliedAmount) {
                    it.details.amount = 0.00
                    it.appliedAmount = 0.00
                } else {
                    it.details.amount = round(it.appliedAmount - unaccountedDelta, 2)
                    it.appliedAmount = round(it.appliedAmount - unaccountedDelta, 2)
                }

                unaccountedDelta = round(unaccountedDelta - round(initial - it.appliedAmount, 2), 2)
            }

            remainingCcList.forEach {
                appliedSum = round(appliedSum + it.appliedAmount, 2)
            }

            // Then from the stored value cards, last card first
            payWithStoredValueCards.asReversed().forEach {
                val desiredAmount = round(it.appliedAmount - unaccountedDelta, 2)
                val initial = it.appliedAmount

                it.details.amount = if (isNotPositive(desiredAmount)) {
                    it.appliedAmount = 0.00

                    it.appliedAmount
                } else if (it.appliedAmount <= it.balance && (it.balance >= desiredAmount || it.appliedAmount >= desiredAmount)) {
                    it.appliedAmount = desiredAmount

                    it.appliedAmount
                } else {
                    it.appliedAmount = it.balance

                    it.appliedAmount
                }

                unaccountedDelta = round(round(unaccountedDelta - initial, 2) + it.appliedAmount, 2)
            }

            runningSum = 0.00

            payWithStoredValueCards.forEach {
                runningSum += it.appliedAmount
            }
        }

        remainingAmount.value = if (runningSum != orderAmount && !(runningSum > orderAmount)) {
            round(orderAmount - runningSum, 2)
        } else {
            0.00
        }

        coverRemainingBalanceWithCreditCard(false)
    }

    /**
     * Handles a price increase. The first displayed credit card's amount is folded back into the
     * delta, then each stored value card in list order takes what it can up to its balance and
     * passes on the rest. For example, with a rise of 20 and a card at 30 with balance 40, the
     * desired 50 exceeds the balance, so the card takes 40 and 10 passes on.
     */
    private fun adjustRemainingDelta(delta: Double) {
        var remainingDelta = delta
        var runningSum = 0.00

        if (payWithStoredValueCards.isNotEmpty()) {
            // Move the amount on the displayed credit card back into the delta
            displayCreditCards.value?.firstOrNull()?.let {
                remainingDelta = round(remainingDelta + it.appliedAmount, 2)

                it.appliedAmount = 0.00
            }

            payWithStoredValueCards.forEach {
                val desiredAmount = round(remainingDelta + it.appliedAmount, 2)

                it.details.amount = if (it.appliedAmount <= it.balance && (it.balance >= desiredAmount || it.appliedAmount >= desiredAmount)) {
                    it.appliedAmount = desiredAmount

                    it.appliedAmount
                } else {
                    it.appliedAmount = it.balance

                    it.appliedAmount
                }

                remainingDelta = desiredAmount - it.appliedAmount

                runningSum += round(it.appliedAmount, 2)
            }
        }

        remainingAmount.value = if (runningSum == orderAmount) {
            0.00
        } else if (runningSum > orderAmount) {
            adjustRemainingNegativeDelta(round(orderAmount - runningSum, 2))

            0.00
        } else {
            round(orderAmount - runningSum, 2)
        }

        coverRemainingBalanceWithCreditCard(false)
    }

    /**
     * Sets only the amount charged on the first pay-with credit card; its appliedAmount is left
     * unchanged.
     */
    private fun addFundsToCredit(amount: Double) {
        payWithCreditCards.firstOrNull()?.let {
            it.details.amount = amount
        }
    }

    /**
     * Shows the remaining amount on the first displayed credit card. With runValidation it
     * publishes the order-total-remaining value, 0 when a card covers it and the remainder
     * otherwise, and recalculates readiness. Internal callers pass false, which skips both.
     */
    fun coverRemainingBalanceWithCreditCard(runValidation: Boolean = true) {
        val card = displayCreditCards.value?.firstOrNull()

        if (card != null) {
            card.appliedAmount = remainingAmount.value ?: 0.0

            if (runValidation) {
                _orderTotalRemainingAmount.value = 0.0
            }
        } else {
            val remaining = remainingAmount.value

            if (remaining != null && runValidation) {
                _orderTotalRemainingAmount.value = remaining
            }
        }

        if (runValidation) {
            isReadyToPay()
        }
    }

    /**
     * Only for logged-in users. An edited address replaces its original, matched by equals, and is
     * appended at the end.
     */
    fun saveAddress(address: Address, originalAddress: Address?) {
        if (isUserLoggedIn()) {
            val list = _addressList.value?.toMutableList() ?: arrayListOf()
            if (originalAddress != null) {
                list.remove(originalAddress)
            }
            list.add(address)

            _addressList.value = list.toList()
        }
    }

    override fun sendDeviceErrorLogs(tag: String, severity: Int, message: String) {
        paymentsManager.sendLogs(tag, severity, message)
    }

    override fun sendDeviceLogs(tag: String, severity: Int, message: DpayDeviceIdHelper.DpayLogMessage) {
        paymentsManager.sendLogs(tag, severity, message)
    }

    /**
     * Shifts the split by the difference from the current total, rounded to cents. An unchanged
     * price returns early and keeps previousOrderAmount. For example, 100 to 80 removes 20 from
     * applied amounts, and 100 to 120 adds 20.
     */
    fun updatePrice(newPrice: Double) {
        val delta = round(newPrice - orderAmount, 2)

        if (delta == 0.00) {
            return
        }

        previousOrderAmount = orderAmount

        orderAmount = newPrice

        if (isNotPositive(delta)) {
            adjustRemainingNegativeDelta(delta)
        } else {
            adjustRemainingDelta(delta)
        }
    }

    /**
     * Double.compare checks the exact values, so any difference counts as an adjustment.
     */
    fun orderTotalAdjusted(): Boolean {
        return java.lang.Double.compare(previousOrderAmount, orderAmount) != 0
    }

    fun remainingAmountToPay(): MutableLiveData<Double?> {
        return remainingAmount
    }

    @JvmName("getOnRemoveWalletCardProcessedOf")
    fun getOnRemoveWalletCardProcessed(): LiveData<Event<Unit>?> = onRemoveWalletCardProcessed

    @JvmName("getOnWalletUpdatedOf")
    fun getOnWalletUpdated(): LiveData<Event<Unit>?> = onWalletUpdated

    @JvmName("getOnWalletUpdateErrorOf")
    fun getOnWalletUpdateError(): LiveData<Event<Throwable>?> = onWalletUpdateError

    @JvmName("getCompactReloadOf")
    fun getCompactReload(): LiveData<Event<Boolean>?> = compactReload

    @JvmName("getCompactReloadErrorOf")
    fun getCompactReloadError(): LiveData<Event<Throwable>?> = compactReloadError

    @JvmName("getOrderTotalRemainingAmountOf")
    fun getOrderTotalRemainingAmount(): LiveData<Double?> = orderTotalRemainingAmount

    val orderTotal: Double get() = getOrderTotal()
    @JvmName("getOrderTotalOf")
    fun getOrderTotal(): Double = orderAmount

    @JvmName("getOneClickCardDataOf")
    fun getOneClickCardData(): MutableLiveData<CheckoutPreviewResponse?> = oneClickCardData

    val oneClickError: MutableLiveData<Throwable?> get() = getOneClickError()
    @JvmName("getOneClickErrorOf")
    fun getOneClickError(): MutableLiveData<Throwable?> = previewError

    @JvmName("getProcessedCardsOf")
    fun getProcessedCards(): MutableLiveData<Event<ProcessedCards>?> = processedCards

    @JvmName("getAlertTimeInMsOf")
    fun getAlertTimeInMs(): Double {
        return alertTimeInMs
    }

    @JvmName("setAlertTimeInMsOf")
    fun setAlertTimeInMs(alertTimeInMs: Double) {
        this.alertTimeInMs = alertTimeInMs
    }

    fun getAuthzToken(): String {
        return authzToken
    }

    @JvmName("getClientIdOf")
    fun getClientId(): String {
        return clientId
    }

    // Card count limits from the session's financial settings, shared by all instances
    companion object CardCount {
        var credit: Int = 0
        var gift: Int = 0
        var rewards: Int = 0
        var svTotal: Int = 0
        var svTotalTypes: Int = 0
        var total: Int = 0

        /**
         * Overwrites only the keys present and returns the companion itself, so counts missing
         * from a later session's map keep their earlier values.
         */
        fun createCount(map: Map<String, Double?>): CardCount {
            map["CREDIT_CARD"]?.let {
                credit = it.roundToInt()
            }
            map["GIFT_CARD"]?.let {
                gift = it.roundToInt()
            }
            map["REWARDS_CARD"]?.let {
                rewards = it.roundToInt()
            }
            map["svTotal"]?.let {
                svTotal = it.roundToInt()
            }
            map["svTotalTypes"]?.let {
                svTotalTypes = it.roundToInt()
            }
            map["total"]?.let {
                total = it.roundToInt()
            }

            return this
        }
    }
}
