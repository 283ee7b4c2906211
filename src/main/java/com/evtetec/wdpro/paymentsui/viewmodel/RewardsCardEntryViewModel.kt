/*
 * Drives entry of a stored-value rewards card. A card number is tokenized through PaymentsManager,
 * and the result comes back as a bus event that fills the shared card state. When no security code
 * is required, that event also starts a balance lookup. The balance reply arrives as a second
 * event that either publishes a display card and rechecks the form or records an error. The model
 * registers with the sticky bus on construction and unregisters in onCleared, so it only gets
 * events between those two points.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import android.app.Activity

import com.evtetec.wdpro.httpclient.UnSuccessStatusException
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
class RewardsCardEntryViewModel @Inject constructor(
    private val bus: StickyEventBus,
    private val paymentsManager: PaymentsManager
) : StoredValueEntryViewModel() {

    init {
        bus.register(this)
        listening = true
    }

    var rewardsCardValidator: Validator
    init {
        rewardsCardValidator = Validator {
            // Accepts the masked number shown after tokenization as it is, so re-validating the
            // displayed text does not fail the number check.
            it == encryptedCardNumber.value || CardValidator.validateSvCardNumber(it)
        }
    }

    var securityCodeValidator: Validator
    init {
        securityCodeValidator = Validator {
            // The issuer is set only by onCardTokenized, so before that this validates against a
            // null issuer.
            CardValidator.validateSecurityCode(it, issuer.value)
        }
    }


    private fun getCardBalance(cardToken: CardToken) {
        // When a code is required, the lookup waits for getCardBalanceWithSecCode, and only the
        // spinner is cleared here.
        if(securityCodeNeeded) {
            isLoading.value = false
        } else {
            paymentsManager.checkRewardsCardBalance(listOf(cardToken))
        }
    }

    internal fun getCardBalanceWithSecCode(securityCode: String) {
        // An invalid code is dropped without setting any loading or error state.
        if(CardValidator.validateSecurityCode(securityCode, IssuerNameEnum.SV)) {
            paymentCard.securityCode = securityCode
            paymentsManager.checkRewardsCardBalance(
                listOf(
                    CardToken(
                        paymentCard.cardToken,
                        CardTypeEnum.REWARDS_CARD,
                        securityCode
                    )
                )
            )
        }
    }


    internal fun getTokenizedCard(cardNumber: String, cardType: CardTypeEnum = CardTypeEnum.REWARDS_CARD, codeNeeded: Boolean, act: Activity? = null) {
        // These are stored before the number is checked, so a rejected number still changes
        // securityCodeNeeded and hostedAct.
        securityCodeNeeded = codeNeeded
        hostedAct = act
        if (cardType == CardTypeEnum.REWARDS_CARD && CardValidator.validateSvCardNumber(cardNumber)) {
            isLoading.value = true
            paymentsManager.tokenizeRewardsCard(cardNumber)
        }
    }

    @Subscribe
    fun onBalanceLookUp(event: PaymentsManager.CheckRewardsBalanceEvent) {
        isLoading.value = false
        if(event.isSuccess) {
            for (entry in event.payload.balances) {
                val (name, sv) = entry
                // A balance is accepted only if its key equals the current token, a masked number
                // is shown, and isNotPositive is false for the amount. Any other entry, including
                // balances for other tokens, goes to the error branch.
                if (!sv.hasError() && name == paymentCard.cardToken && encryptedCardNumber.value != null && !sv.amount.isNotPositive()
                ) {
                    appliedCardBalance.value = getCardForDisplay(sv.amount.toDouble())
                    readyToSave()
                } else {
                    errorCard = entry
                    cardBalanceError.value = Throwable(sv.reason, null)
                    shouldLockRadios.value = false
                }
            }
        } else {
            LogInstrumentation.w("Balance Look up", "Failed to retrieve card balance", event.throwable)
            // If the throwable is not an UnSuccessStatusException, the safe call yields null and
            // toString stores the text "null".
            errorCodeFromBackend = (event.throwable as? UnSuccessStatusException)?.statusCode.toString()
            shouldLockRadios.value = false
            cardBalanceError.value = event.throwable
        }
    }

    @Subscribe
    fun onCardTokenized(event: PaymentsManager.TokenizeRewardsEvent) {
        if (event.isSuccess) {
            // A successful token from any other issuer leaves all state, including isLoading,
            // unchanged.
            if(event.payload.issuer == IssuerNameEnum.SV){
                shouldLockRadios.value = true
                issuer.value = event.payload.issuer
                paymentCard.cardToken = event.payload.token
                paymentCard.type = event.payload.type
                paymentCard.cardProductName = event.payload.cardProductName
                // Setting this masked number is what lets rewardsCardValidator accept it and lets
                // onBalanceLookUp accept balances.
                encryptedCardNumber.value = CardValidator.addSpacesToNumber(event.payload.displayCardNumber)
                if(!paymentCard.cardToken.isNullOrBlank()){
                    getCardBalance(CardToken(paymentCard.cardToken, CardTypeEnum.REWARDS_CARD))
                } else {
                    isLoading.value = false
                    shouldLockRadios.value = false
                }
            }
        } else {
            LogInstrumentation.w("Tokenize", "Failed to tokenize", event.throwable)
            errorCodeFromBackend = (event.throwable as? UnSuccessStatusException)?.statusCode.toString()
            isLoading.value = false
            shouldLockRadios.value = false
            tokenizeError.value = event.throwable
        }
    }

    override fun onCleared() {
        super.onCleared()
        hostedAct = null
        // The listening flag ensures the bus is unregistered at most once.
        if(listening) {
            listening = false
            bus.unregister(this)
        }
    }
}
