/*
 * A predicate that keeps each card whose type is not REWARDS_CARD, for use as a DisplayCard
 * filter.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard

internal object RewardsCardFilter : Function1<DisplayCard, Boolean> {
    override fun invoke(card: DisplayCard): Boolean {
        return card.details.type != CardTypeEnum.REWARDS_CARD
    }
}
