/*
 * Wraps each CardItem in a holder for display, adding per-view state such as whether its animation
 * has played. newInstance builds the first holder for a card, and copyInstance, given the previous
 * holder at the same place, decides on each refresh whether to reuse it, copy its state onto the
 * new card or start over. The holder types returned by both must agree, because copyInstance casts
 * the previous holder to the type newInstance made.
 */
package com.evtetec.wdpro.support.dashboard

sealed class CardViewItem<T : CardItem> {

    abstract val cardItem: T

    /**
     * Compares the wrapped cards with ==, so two holders of equal cards count as unchanged.
     */
    open fun isContentTheSame(oldItem: CardViewItem<*>): Boolean = cardItem == oldItem.cardItem

    /**
     * Mutable and carried only when a holder is reused or copied; a fresh holder starts at false.
     */
    open var isAnimationPlayed = false

    companion object {
        fun <T : CardItem> copyInstance(item: T, previous: CardViewItem<*>): CardViewItem<*> {
            val newInstance: CardViewItem<*>
            newInstance = when {
                // These three modules are tested before equality, so they always get a new
                // ImpressionTrackCardViewItem, even when the card has not changed.
                CardItem.Module.OFFER_LOB_1 == item.moduleId -> {
                    ImpressionTrackCardViewItem(item)
                }
                CardItem.Module.OFFER_LOB_2 == item.moduleId -> {
                    ImpressionTrackCardViewItem(item)
                }
                CardItem.Module.RESORT_RESERVATION == item.moduleId -> {
                    ImpressionTrackCardViewItem(item)
                }
                // A changed card keeps view state through copy for three types; previous must be
                // the matching holder type, or the cast throws ClassCastException.
                item != previous.cardItem -> {
                    when (item) {
                        is TodaysInfoCardItem -> {
                            (previous as TodaysInfoCardViewItem).copy(item)
                        }
                        is ShowcaseLargeNCardItem -> {
                            (previous as ShowcaseLargeNCardViewItem).copy(item)
                        }
                        is OnboardingCardItem -> {
                            (previous as OnboardingCardViewItem).copy(item)
                        }
                        else -> StatelessCardViewItem(item)
                    }
                }
                else -> {
                    // An unchanged card keeps the very same holder, so its isAnimationPlayed
                    // survives.
                    previous
                }
            }
            return newInstance
        }

        /**
         * The cast to T is unchecked: the caller chooses T, and a wrong choice only fails where
         * the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : CardViewItem<*>> newInstance(item: CardItem): T {
            // Type checks come first here, so the module checks below only apply to cards of the
            // other types.
            return (when (item) {
                is TodaysInfoCardItem -> TodaysInfoCardViewItem(item)
                is ShowcaseLargeNCardItem -> ShowcaseLargeNCardViewItem(item)
                is OnboardingCardItem -> OnboardingCardViewItem(item)
                else -> when {
                    CardItem.Module.OFFER_LOB_1 == item.moduleId -> {
                        ImpressionTrackCardViewItem(item)
                    }
                    CardItem.Module.OFFER_LOB_2 == item.moduleId -> {
                        ImpressionTrackCardViewItem(item)
                    }
                    CardItem.Module.RESORT_RESERVATION == item.moduleId -> {
                        ImpressionTrackCardViewItem(item)
                    }
                    else -> {
                        StatelessCardViewItem(item)
                    }
                }
            }) as T
        }
    }
}
