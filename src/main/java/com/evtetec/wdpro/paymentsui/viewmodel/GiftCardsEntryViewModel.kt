/*
 * Drives gift card entry. A card number is checked and sent for tokenization, and the bus then
 * delivers the tokenized card and its balance lookup back to the handlers here. The token event
 * fills the inherited paymentCard and masked number. It then either asks for the balance at once
 * or, when a security code is needed, stops loading and waits for getCardBalanceWithSecCode. The
 * balance event either records an error entry for the card or sets the applied balance and calls
 * readyToSave. Registration on the bus happens at construction and is undone once when the view
 * model is cleared.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import android.app.Activity
import com.evtetec.wdpro.httpclient.UnSuccessStatusException
import com.evtetec.wdpro.payments.models.CardBalanceDetails
import com.evtetec.wdpro.payments.models.CardToken
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.support.input.validation.Validator
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import javax.inject.Inject

@Instrumented
class GiftCardsEntryViewModel @Inject constructor(
    private val bus: StickyEventBus,
    private val paymentsManager: PaymentsManager
) :
    StoredValueEntryViewModel() {

    // The already tokenized (masked) number shown in the field is accepted as valid
    var giftCardValidator: Validator = Validator { input ->
        when (input) {
            encryptedCardNumber.value -> true
            else -> CardValidator.validateSvCardNumber(input)
        }
    }

    /**
     * Security code input uses the same EAN check that getCardBalanceWithSecCode applies before it
     * sends a lookup.
     */
    var securityCodeValidator: Validator = Validator { input ->
        CardValidator.validateGiftCardEan(input)
    }

    init {
        // Registering in init lets the @Subscribe handlers below receive token and balance events
        // from the start, and the inherited flag records it for onCleared.
        bus.register(this)
        listening = true
    }

    override fun onCleared() {
        super.onCleared()
        // The flag guard means only the first clear calls unregister.
        if (listening) {
            listening = false
            bus.unregister(this)
        }
    }

    private fun getCardBalance(cardToken: CardToken) {
        // When a code is required the lookup waits for getCardBalanceWithSecCode to supply it, so
        // only the spinner is cleared here.
        if (securityCodeNeeded) {
            isLoading.value = false
        } else {
            paymentsManager.checkGiftCardBalance(
                listOf(cardToken)
            )
        }
    }

    internal fun getCardBalanceWithSecCode(securityCode: String) {
        // An invalid code sends nothing and leaves isLoading as it was.
        if (CardValidator.validateGiftCardEan(securityCode)) {
            // The code is kept on paymentCard as well as in the token, so later steps see the same
            // value that was sent.
            paymentCard.securityCode = securityCode
            paymentsManager.checkGiftCardBalance(
                listOf(
                    CardToken(
                        paymentCard.cardToken,
                        CardTypeEnum.GIFT_CARD,
                        securityCode
                    )
                )
            )
        }
    }

    internal fun getTokenizedCard(
        cardNumber: String,
        cardType: CardTypeEnum = CardTypeEnum.GIFT_CARD,
        codeNeeded: Boolean,
        act: Activity? = null
    ) {
        // Both values are stored before the number check, so they hold even when the number is
        // rejected and no request goes out.
        securityCodeNeeded = codeNeeded
        hostedAct = act
        // Only gift card numbers that pass the check start tokenization. Any other type or number
        // is ignored and isLoading keeps its value.
        if (cardType == CardTypeEnum.GIFT_CARD && CardValidator.validateSvCardNumber(cardNumber)) {
            isLoading.value = true
            paymentsManager.tokenizeGiftCard(cardNumber)
        }
    }

    @Subscribe
    fun onBalanceLookUp(event: PaymentsManager.CheckGiftBalanceEvent) {
        // Loading is cleared first, so success and failure both release the spinner.
        isLoading.value = false
        if (event.isSuccess) {
            (event.payload as CardBalanceDetails).balances.forEach { entry ->
                val (k, v) = entry
                // An entry fails if it reports an error, belongs to another token than the card
                // being entered, arrives with no masked number, or has a non-positive amount. For
                // example, an amount of 0 shows the error even though the lookup itself succeeded.
                if (v.hasError() || k != paymentCard.cardToken || encryptedCardNumber.value == null || isNotPositive(
                        v.amount
                    )
                ) {
                    // Entries are handled in turn, so with several entries the last one processed
                    // decides which values remain.
                    errorCard = entry
                    cardBalanceError.value = Throwable(v.reason, null)
                    shouldLockRadios.value = false
                } else {
                    appliedCardBalance.value = getCardForDisplay(v.amount.toDouble())
                    readyToSave()
                }
            }
        } else {
            LogInstrumentation.w("Balance Look up", "Failed to retrieve card balance", event.throwable)
            // A throwable that is not an UnSuccessStatusException yields null here, and toString
            // stores the text "null".
            errorCodeFromBackend = (event.throwable as? UnSuccessStatusException)?.statusCode.toString()
            shouldLockRadios.value = false
            cardBalanceError.value = event.throwable
        }
    }

    @Subscribe
    fun onCardTokenized(event: PaymentsManager.TokenizeGiftEvent) {
        if (event.isSuccess) {
            // Tokens from other issuers are dropped and the loading state is cleared.
            when (event.payload.issuer) {
                IssuerNameEnum.GC -> {
                    // Radios stay locked while the card is checked, and each failure path in the
                    // balance and token handlers unlocks them.
                    shouldLockRadios.value = true
                    issuer.value = event.payload.issuer
                    paymentCard.cardToken = event.payload.token
                    paymentCard.type = event.payload.type
                    paymentCard.cardProductName = event.payload.cardProductName
                    encryptedCardNumber.value = CardValidator.addSpacesToNumber(event.payload.displayCardNumber)
                    // A blank token cannot be looked up, so the flow ends here with loading
                    // cleared and radios unlocked.
                    if (paymentCard.cardToken.isNullOrBlank().not()) {
                        getCardBalance(
                            CardToken(
                                paymentCard.cardToken,
                                CardTypeEnum.GIFT_CARD
                            )
                        )
                    } else {
                        isLoading.value = false
                        shouldLockRadios.value = false
                    }
                }
                else -> {
                    isLoading.value = false
                    return
                }
            }
        } else {
            LogInstrumentation.w("Tokenize", "Failed to tokenize", event.throwable)
            errorCodeFromBackend = (event.throwable as? UnSuccessStatusException)?.statusCode.toString()
            isLoading.value = false
            shouldLockRadios.value = false
            // The failure goes to tokenizeError rather than cardBalanceError, so observers can
            // tell the two steps apart.
            tokenizeError.value = event.throwable
        }
    }
}
