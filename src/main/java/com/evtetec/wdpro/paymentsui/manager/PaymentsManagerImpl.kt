/*
 * Fulfils the PaymentsManager contract by forwarding each call to the injected PaymentApiClient
 * and wrapping the outcome in the matching event. Each event method follows one pattern. It
 * creates the event, calls the client inside a try and stores the return value with setResult, or
 * on IOException stores the exception with setException instead; the event is returned in both
 * cases. Only IOException is caught, so any other exception thrown by the client propagates out of
 * the method. The class keeps no state beyond the client, so calls do not depend on each other's
 * order.
 */
package com.evtetec.wdpro.paymentsui.manager

import com.evtetec.wdpro.payments.business.PaymentApiClient
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.CardToken
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard

import java.io.IOException

import javax.inject.Inject

/**
 * paymentApiClient comes in through constructor injection and is the only collaborator; every
 * method goes through it.
 */
class PaymentsManagerImpl @Inject constructor(private val paymentApiClient: PaymentApiClient) : PaymentsManager {

    /**
     * Makes the same client call as checkRewardsCardBalance; only the wrapping event class
     * differs.
     */
    override fun checkGiftCardBalance(cardTokens: List<CardToken>): PaymentsManager.CheckGiftBalanceEvent {
        val event = PaymentsManager.CheckGiftBalanceEvent()
        try {
            event.setResult(paymentApiClient.getCardBalance(cardTokens))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun checkRewardsCardBalance(cardTokens: List<CardToken>): PaymentsManager.CheckRewardsBalanceEvent {
        val event = PaymentsManager.CheckRewardsBalanceEvent()
        try {
            event.setResult(paymentApiClient.getCardBalance(cardTokens))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun loadCheckoutPreview(authToken: String, paymentClient: String): PaymentsManager.CheckoutPreviewEvent {
        val event = PaymentsManager.CheckoutPreviewEvent()
        try {
            // The client receives paymentClient first and authToken second, the reverse of this
            // method's parameter order.
            event.setResult(paymentApiClient.getCheckoutPreview(paymentClient, authToken))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun extendSessionTTL(authzToken: String, minutes: Int?): PaymentsManager.SessionExtensionEvent {
        val event = PaymentsManager.SessionExtensionEvent()
        try {
            // A null minutes value is forwarded unchanged to the client.
            event.setResult(paymentApiClient.extendSessionTTL(authzToken, minutes))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun loadSession(
        sessionToken: String,
        paymentClient: String,
        authToken: String,
        hmac: String,
        hmacVersion: String,
        retry: Boolean
    ): PaymentsManager.GetSessionEvent {
        val event = PaymentsManager.GetSessionEvent()
        try {
            event.setResult(paymentApiClient.getSessionByToken(sessionToken, paymentClient,
                    authToken, hmac, hmacVersion, retry))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun processCardsAnon(
        authToken: String,
        cardDetails: List<CardDetails>,
        isRetry: Boolean,
        ttp: Long?,
        vararg additionalParameters: FraudParameter
    ): PaymentsManager.ProcessCardEvent {
        val event = PaymentsManager.ProcessCardEvent()
        try {
            // The spread operator passes the received fraud parameters on as the client's own
            // vararg, in the same order; when none are given, an empty vararg is forwarded.
            val cardsProcessed = paymentApiClient.processPaymentAnonymous(authToken,
                    cardDetails, isRetry, ttp, *additionalParameters)
            // When the client returns null, let is skipped and the elvis branch builds a lambda
            // and invokes it at once, so setResult(true) is stored instead of a ProcessedCards
            // value. Example: if the client returns a ProcessedCards, that object is stored; if it
            // returns null, the event gets setResult(true).
            cardsProcessed?.let {
                event.setResult(it)
            } ?: { event.setResult(true) }()
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun processCardsLoggedIn(
        authToken: String,
        cardDetails: List<CardDetails>,
        isRetry: Boolean,
        ttp: Long?,
        vararg additionalParameters: FraudParameter
    ): PaymentsManager.ProcessCardEvent {
        val event = PaymentsManager.ProcessCardEvent()
        try {
            // Works the same as processCardsAnon, except for the client method and the fixed false
            // passed after ttp.
            val cardsProcessed = paymentApiClient.processPaymentLoggedIn(authToken,
                    cardDetails, isRetry, ttp, false, *additionalParameters)
            cardsProcessed?.let {
                event.setResult(it)
            } ?: { event.setResult(true) }()
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun refreshWalletCardsList(authToken: String): PaymentsManager.WalletRefreshEvent {
        val event = PaymentsManager.WalletRefreshEvent()
        try {
            event.setResult(paymentApiClient.refreshWalletCardsList(authToken))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    /**
     * Unlike the other methods, this one creates no event. An IOException is printed to the stack
     * trace and swallowed, so the caller gets no sign of the failure.
     */
    override fun sendLogs(tag: String, severity: Int, message: Any) {
        try {
            paymentApiClient.sendLogs(tag, severity, message)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun tokenizeCreditCard(cardNumber: String): PaymentsManager.TokenizeCreditEvent {
        val event = PaymentsManager.TokenizeCreditEvent()
        try {
            // The three tokenize methods send the card number with a fixed CardTypeEnum value. The
            // card type is chosen by which method is called, not by inspecting the number.
            event.setResult(paymentApiClient.tokenizeCard(cardNumber, CardTypeEnum.CREDIT_CARD))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun tokenizeGiftCard(cardNumber: String): PaymentsManager.TokenizeGiftEvent {
        val event = PaymentsManager.TokenizeGiftEvent()
        try {
            event.setResult(paymentApiClient.tokenizeCard(cardNumber, CardTypeEnum.GIFT_CARD))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun tokenizeRewardsCard(cardNumber: String): PaymentsManager.TokenizeRewardsEvent {
        val event = PaymentsManager.TokenizeRewardsEvent()
        try {
            event.setResult(paymentApiClient.tokenizeCard(cardNumber, CardTypeEnum.REWARDS_CARD))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun unlockGiftCard(cardsToUnlock: List<Map<String, Any>>): PaymentsManager.UnlockGiftCardEvent {
        val event = PaymentsManager.UnlockGiftCardEvent()
        try {
            event.setResult(paymentApiClient.unlockGiftCard(cardsToUnlock))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun updateCards(
        authToken: String,
        clientId: String,
        displayCardList: MutableList<DisplayCard>,
        ttp: Long?,
        vararg additionalParams: FraudParameter
    ): PaymentsManager.UpdateWalletCardEvent {
        // The event is built with the caller's list itself, so later changes to that list show
        // through event.displayCardList.
        val event = PaymentsManager.UpdateWalletCardEvent(displayCardList)
        try {
            // Only each DisplayCard's details are sent; the mapped list has the same size and
            // order as displayCardList.
            val processedCards = paymentApiClient.processPaymentWithOutSession(
                authToken, clientId,
                displayCardList.map { it.details },
                ttp, *additionalParams
            )
            // A null result falls back to setResult(true) through the same immediately invoked
            // lambda as in the process methods.
            processedCards?.let {
                event.setResult(it)
            } ?: { event.setResult(true) }()
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }

    override fun deleteWalletCard(
        authToken: String,
        token: String,
        walletKey: String,
        env: String
    ): PaymentsManager.DeleteWalletCardEvent {
        // The token is stored on the event before the call, so it is present whether the removal
        // succeeds or fails.
        val event = PaymentsManager.DeleteWalletCardEvent(token)
        try {
            event.setResult(paymentApiClient.removeCardFromWallet(authToken, token))
        } catch (e: IOException) {
            event.setException(e)
        }
        return event
    }
}
