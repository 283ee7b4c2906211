/*
 * Declares the payments data calls as one contract. Each method takes request data, such as
 * tokens, card numbers, card details or fraud parameters, and returns a nested event object that
 * carries either the typed response or a failure. Every result type here subclasses ResponseEvent,
 * with the payload type as its generic argument. Two of them also keep request data, so the
 * outcome can be linked back to what was sent. sendLogs is the only call that returns nothing.
 */
package com.evtetec.wdpro.paymentsui.manager

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.payments.models.CardBalanceDetails
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.CardToken
import com.evtetec.wdpro.payments.models.CheckoutPreviewResponse
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.MinuteBlock
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.RemoveEntryResponse
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.TokenizedCard
import com.evtetec.wdpro.payments.models.WalletRefreshResponse
import com.evtetec.wdpro.paymentsui.model.DisplayCard

/**
 * Request data manager whose calls return UI Events
 */
interface PaymentsManager {

    /**
     * The gift and rewards balance checks take the same token list and produce the same
     * CardBalanceDetails payload, but under distinct event classes.
     */
    @UIEvent
    fun checkGiftCardBalance(cardTokens: List<CardToken>): CheckGiftBalanceEvent

    @UIEvent
    fun checkRewardsCardBalance(cardTokens: List<CardToken>): CheckRewardsBalanceEvent

    @UIEvent
    fun loadCheckoutPreview(authToken: String, paymentClient: String): CheckoutPreviewEvent

    /**
     * minutes is nullable and is handed on as-is; no default is filled in before it reaches the
     * client.
     */
    @UIEvent
    fun extendSessionTTL(authzToken: String, minutes: Int?): SessionExtensionEvent

    @UIEvent
    fun loadSession(
        sessionToken: String,
        paymentClient: String,
        authToken: String,
        hmac: String,
        hmacVersion: String,
        retry: Boolean
    ): GetSessionEvent

    @UIEvent
    fun refreshWalletCardsList(authToken: String): WalletRefreshEvent

    @UIEvent
    fun sendLogs(tag: String, severity: Int, message: Any)

    @UIEvent
    fun tokenizeCreditCard(cardNumber: String): TokenizeCreditEvent

    @UIEvent
    fun tokenizeGiftCard(cardNumber: String): TokenizeGiftEvent

    @UIEvent
    fun tokenizeRewardsCard(cardNumber: String): TokenizeRewardsEvent

    @UIEvent
    fun unlockGiftCard(cardsToUnlock: List<Map<String, Any>>): UnlockGiftCardEvent

    /**
     * The anonymous and logged-in variants share one signature and both return ProcessCardEvent;
     * ttp may be null and the fraud parameters arrive as a vararg that may be empty.
     */
    @UIEvent
    fun processCardsAnon(
        authToken: String,
        cardDetails: List<CardDetails>,
        isRetry: Boolean,
        ttp: Long?,
        vararg additionalParams: FraudParameter
    ): ProcessCardEvent

    @UIEvent
    fun processCardsLoggedIn(
        authToken: String,
        cardDetails: List<CardDetails>,
        isRetry: Boolean,
        ttp: Long?,
        vararg additionalParams: FraudParameter
    ): ProcessCardEvent

    /**
     * The same mutable list passed here is stored on the returned event, not copied.
     */
    @UIEvent
    fun updateCards(
        authToken: String,
        clientId: String,
        displayCardList: MutableList<DisplayCard>,
        ttp: Long?,
        vararg additionalParams: FraudParameter
    ): UpdateWalletCardEvent

    @UIEvent
    fun deleteWalletCard(authToken: String, token: String, walletKey: String, env: String): DeleteWalletCardEvent

    class CheckoutPreviewEvent : ResponseEvent<CheckoutPreviewResponse>()

    /**
     * The three tokenize events share the TokenizedCard payload; only the event class tells which
     * card type was requested.
     */
    class TokenizeGiftEvent : ResponseEvent<TokenizedCard>()

    class TokenizeRewardsEvent : ResponseEvent<TokenizedCard>()

    class TokenizeCreditEvent : ResponseEvent<TokenizedCard>()

    class UnlockGiftCardEvent : ResponseEvent<ProcessedCards>()

    class SessionExtensionEvent : ResponseEvent<MinuteBlock>()

    class GetSessionEvent : ResponseEvent<Session>()

    class ProcessCardEvent : ResponseEvent<ProcessedCards>()

    class CheckGiftBalanceEvent : ResponseEvent<CardBalanceDetails>()

    class CheckRewardsBalanceEvent : ResponseEvent<CardBalanceDetails>()

    /**
     * Holds the request's card list, so a handler of the result can see which cards were sent.
     */
    class UpdateWalletCardEvent(val displayCardList: MutableList<DisplayCard>) : ResponseEvent<ProcessedCards>()

    class WalletRefreshEvent : ResponseEvent<WalletRefreshResponse>()

    /**
     * Carries the token of the card asked to be removed alongside the removal response.
     */
    class DeleteWalletCardEvent(val token: String) : ResponseEvent<RemoveEntryResponse>()
}
