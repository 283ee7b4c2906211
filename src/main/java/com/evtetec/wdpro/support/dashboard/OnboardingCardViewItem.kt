package com.evtetec.wdpro.support.dashboard

/**
 * The onboarding card with the id of the card shown ([selectedItemId], empty before the first
 * bind) and whether its action has been done, kept across updates.
 */
data class OnboardingCardViewItem(
    override val cardItem: OnboardingCardItem,
    var selectedItemId: String = "",
    var isActionDone: Boolean = false
) : CardViewItem<OnboardingCardItem>()
