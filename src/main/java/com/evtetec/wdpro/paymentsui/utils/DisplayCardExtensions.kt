/*
 * Classifies display cards, counts them by issuer or card type, and decides whether
 * PaymentViewModel may take one more gift, rewards or stored-value card. The limit checks first
 * require a positive amount from remainingAmountToPay(), then compare CardCount caps with counts
 * of the given list.
 */
package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.CardToken
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel

// Reads the card type but gives no result
fun CardToken.isDvicCard() {
    this.type == CardTypeEnum.CREDIT_CARD
}

/**
 * True only for the DVIC type; the DisplayCard form and the function forms below all delegate
 * here.
 */
fun CardDetails.isDvicCard() = this.type == CardTypeEnum.DVIC

fun DisplayCard.isDvicCard() = this.details.isDvicCard()

/**
 * A null list counts as zero; otherwise a copy is filtered by issuer, so two GC cards among five
 * give 2.
 */
fun List<DisplayCard>?.howManyOfWhatType(type: IssuerNameEnum): Int {
    val list = this?.toMutableList()?.filter { it.issuer == type }
    return list?.size ?: 0
}

/**
 * Same count keyed by card type, but returned as text, e.g. "0" for a null list.
 */
fun List<DisplayCard>?.howManyOfWhatType(type: CardTypeEnum): String {
    val list = this?.toMutableList()?.filter { it.details.type == type }
    return (list?.size ?: 0).toString()
}

//TODO should this logic reside in viewmodel (validation)?
fun PaymentViewModel.hasNotExceededMaxNumberOfGifCards(
    cards: List<DisplayCard>,
    cardCount: PaymentViewModel.CardCount
): Boolean {

    val remainingBalance = remainingAmountToPay().value

    return when {
        // A null balance makes the safe call yield null, which is not false, so a missing, zero or
        // negative balance all end here with false.
        remainingBalance?.isNotPositive() != false -> return false
        // The shared cap covers every given card: with svTotal 3 and three cards, nothing more may
        // be added.
        cardCount.svTotal <= cards.size -> false
        cardCount.gift <= cards.howManyOfWhatType(IssuerNameEnum.GC) -> false
        else -> true
    }
}

//TODO should this logic reside in viewmodel (validation)?
fun PaymentViewModel.hasNotExceededMaxNumberOfRewardsCards(
    cards: List<DisplayCard>,
    cardCount: PaymentViewModel.CardCount
): Boolean {

    val remainingBalance = remainingAmountToPay().value

    return when {
        remainingBalance?.isNotPositive() != false -> return false
        cardCount.svTotal <= cards.size -> false
        cardCount.rewards <= cards.howManyOfWhatType(IssuerNameEnum.SV) -> false
        else -> true
    }
}

//TODO should this logic reside in viewmodel (validation)?
fun PaymentViewModel.hasNotExceededMaxNumberOfSVCards(
    cards: List<DisplayCard>,
    cardCount: PaymentViewModel.CardCount
): Boolean {

    val remainingBalance = remainingAmountToPay().value

    return when {
        remainingBalance?.isNotPositive() != false -> return false
        cardCount.svTotal <= cards.size -> false
        // Unlike the gift and rewards checks, this refuses only when both per-type caps are
        // reached: with gift 1 and one GC card but rewards 2 and one SV card it returns true.
        cardCount.gift <= cards.howManyOfWhatType(IssuerNameEnum.GC) &&
            cardCount.rewards <= cards.howManyOfWhatType(IssuerNameEnum.SV) -> false
        else -> true
    }
}

/**
 * Function forms of the DVIC checks, for callers that pass the card as an argument.
 */
@JvmName("isDvicCardOf")
fun isDvicCard(card: DisplayCard) = card.isDvicCard()

/**
 * JvmName keeps this apart from the extension on the same type, which compiles to the same static
 * signature in this file's class.
 */
@JvmName("isDvicDetailsOf")
fun isDvicCard(details: CardDetails) = details.isDvicCard()
