/*
 * Checks whether a card being entered is already in the order or wallet, and turns processed-card
 * results into banner errors. The lookups match the entry view model's token against each list in
 * turn and stop at the first hit. getDeclinedCardError maps the first declined token found among
 * the display cards to a decline error naming the card kind, falling back to a system error;
 * getSuggestedErrorMessage builds a system error from a suggested-error key.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.content.Context
import com.evtetec.wdpro.R
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.model.DpaySystemError
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.StoredValueEntryViewModel

/**
 * Looks in the order's credit cards first, then the wallet; a null list is skipped, and only a
 * true result from isCardInList counts as found.
 */
fun PaymentViewModel.isCardInWalletOrOrder(creditCardEntryViewModel: CreditCardEntryViewModel): Boolean {
    displayCreditCards.value?.toMutableList()?.also { cardList ->
        if (cardList.isCardInList(creditCardEntryViewModel.paymentCard.cardToken.orEmpty()) == true) {
            return true
        }
    }
    walletCards.value?.toMutableList()?.also { cardList ->
        if (cardList.isCardInList(creditCardEntryViewModel.paymentCard.cardToken.orEmpty()) == true) {
            return true
        }
    }
    return false
}

/**
 * Same lookup for a stored-value entry, searching storedValueCards before the wallet cards.
 */
fun PaymentViewModel.isCardInWalletOrOrder(storedValueEntryViewModel: StoredValueEntryViewModel): Boolean {
    storedValueCards?.toMutableList()?.also { cardList ->
        if (cardList.isCardInList(storedValueEntryViewModel.token.orEmpty()) == true) {
            return true
        }
    }
    walletCards.value?.toMutableList()?.also { cardList ->
        if (cardList.isCardInList(storedValueEntryViewModel.token.orEmpty()) == true) {
            return true
        }
    }
    return false
}

fun Error.getDeclinedCardError(context: Context?, processedCards: ProcessedCards?, displayCards: List<DisplayCard>, error:Throwable?): Error? {
    // A null processedCards or declined collection skips the search and leads to the system error
    // at the end.
    processedCards?.declined?.also {
                // Each declined entry's key is compared with every display card's token; the
                // return inside the inline forEach leaves the whole function, so the first match
                // in declined order decides the result.
                for ((key) in it) {
                        displayCards.forEach {
                            if (key == it.details.cardToken) {
                                // The issuer's text is matched against the enum names: GC gets the
                                // gift card label, SV the rewards label, and any other issuer the
                                // credit card label.
                                it.issuer.toString().let {
                                    return when (it) {
                                        IssuerNameEnum.GC.name -> {
                                            // Without a context the message is null and the
                                            // decline error carries no text.
                                            val message =
                                                context?.getString(R.string.payment_sv_decline_banner_error)
                                                    ?.let { msg ->
                                                        String.format(
                                                            msg,
                                                            "Example Gift Card"
                                                        )
                                                    }
                                            DpayDeclineError(
                                                message, null
                                            )
                                        }
                                        IssuerNameEnum.SV.name -> {
                                            val message =
                                                context?.getString(R.string.payment_sv_decline_banner_error)
                                                    ?.let { msg ->
                                                        String.format(
                                                            msg,
                                                            "Example Rewards Redemption Card"
                                                        )
                                                    }
                                            DpayDeclineError(
                                                message, null
                                            )
                                        }
                                        else -> {
                                            val message =
                                                context?.getString(R.string.payment_sv_decline_banner_error)
                                                    ?.let { msg ->
                                                        String.format(
                                                            msg,
                                                            "Credit Card"
                                                        )
                                                    }
                                            DpayDeclineError(
                                                message, null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                }
            }
   // Reached when no declined key matches a display card; this is the only path that passes the
   // given throwable on.
   val message = context?.getString(R.string.payment_system_banner_error)
        return DpaySystemError(message,error)
}

/**
 * Returns null when processedCards is null; otherwise a system error whose message stays null
 * unless CardValidator.contentCopyData is set, in which case getSuggestedError resolves
 * processedCards.suggestedErrorKey against it.
 */
fun Error.getSuggestedErrorMessage(processedCards: ProcessedCards?, error:Throwable?): Error? {
    return processedCards?.let {
        DpaySystemError(
            CardValidator.contentCopyData?.let {
                getSuggestedError(it,processedCards.suggestedErrorKey)
            }
            ,error)
    }
}

/**
 * Function forms of the two extensions above, for callers that pass the error as the first
 * argument.
 */
@JvmName("getDeclinedCardErrorOf")
fun getDeclinedCardError(declineError: Error, context: Context?, processedCards: ProcessedCards?, displayCards: List<DisplayCard>, error: Throwable?): Error? =
    declineError.getDeclinedCardError(context, processedCards, displayCards, error)

/**
 * JvmName keeps this apart from the extension above, which compiles to a static method with the
 * same parameters.
 */
@JvmName("getSuggestedErrorMessageOf")
fun getSuggestedErrorMessage(declineError: Error, processedCards: ProcessedCards?, error: Throwable?): Error? =
    declineError.getSuggestedErrorMessage(processedCards, error)
