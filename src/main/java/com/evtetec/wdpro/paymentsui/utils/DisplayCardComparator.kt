/*
 * Orders DisplayCards by a chain of tie-breakers: rewards cards first, then gift cards, then the
 * wallet default, then cards isDvicCard accepts, then isDisneyVisa cards, and finally the most
 * recently edited by localEditCardTimeStamp. Each rule decides only when exactly one of the two
 * cards has the property, which is what the xor tests.
 */
package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import java.util.Comparator

class DisplayCardComparator : Comparator<DisplayCard> {

    override fun compare(d1: DisplayCard?, d2: DisplayCard?): Int {

        // A null on either side counts as equal to any card.
        if (d1 == null || d2 == null)
            return 0

        return if (isRewardsCard(d1) xor isRewardsCard(d2))
            // The arguments are swapped so the card with the property compares as smaller and
            // sorts first. For example, with d1 a rewards card and d2 not, compare(false, true)
            // gives -1.
            java.lang.Boolean.compare(
                isRewardsCard(d2),
                isRewardsCard(d1)
            )
        else if (isGiftCard(d1) xor isGiftCard(d2))
            java.lang.Boolean.compare(
                isGiftCard(d2),
                isGiftCard(d1)
            )
        else if (d1.details.isWalletDefault xor d2.details.isWalletDefault)
            java.lang.Boolean.compare(
                d2.details.isWalletDefault,
                d1.details.isWalletDefault
            )
        else if (isDvic(d1) xor isDvic(d2))
            java.lang.Boolean.compare(
                isDvic(d2),
                isDvic(d1)
            )
        else if (d1.isDisneyVisa xor d2.isDisneyVisa)
            java.lang.Boolean.compare(d2.isDisneyVisa, d1.isDisneyVisa)
        else
            d2.localEditCardTimeStamp.compareTo(d1.localEditCardTimeStamp)
    }

    private fun isDvic(displayCard: DisplayCard): Boolean {
        return isDvicCard(displayCard.details)
    }

    private fun isGiftCard(displayCard: DisplayCard): Boolean {
        return displayCard.details.type == CardTypeEnum.GIFT_CARD
    }

    private fun isRewardsCard(displayCard: DisplayCard): Boolean {
        return displayCard.details.type == CardTypeEnum.REWARDS_CARD
    }
}
