package com.evtetec.wdpro.support.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

/**
 * A decoration for recommender subcards.
 *
 * @param verticalSpaceHeightTop specifies the space between two cards at the top
 * @param verticalSpaceHeightBottom specifies the space between two cards at the bottom
 * @param horizontalSpaceHeightLeft specifies the space between two cards at the left
 * @param horizontalSpaceHeightRight specifies the space between two cards at the right
 * @param sectionCardTopSpace specifies the top space that a section card will use
 * @param extendedVerticalSpaceHeightBottom specifies the extended space at the bottom of a card
 * @param cards is a list of cards that the decoration will use to check the type of cards and apply the correct decoration
 *
 */
class RecommenderSubCardDecoration(
    private val verticalSpaceHeightTop: Int = 0,
    private val verticalSpaceHeightBottom: Int,
    private val horizontalSpaceHeightLeft: Int = 0,
    private val horizontalSpaceHeightRight: Int = 0,
    private val sectionCardTopSpace: Int,
    private val extendedVerticalSpaceHeightBottom: Int,
    private val cards: List<RecommenderCellCardItem>
) : RecyclerView.ItemDecoration() {

    /**
     * A true predicate gives the normal bottom space, and false gives the extended one.
     */
    private fun getBottomSpace(predicate: () -> Boolean) = if (predicate()) {
        verticalSpaceHeightBottom
    } else {
        extendedVerticalSpaceHeightBottom
    }

    private fun isLastPosition(currentPosition: Int, cardSize: Int) = currentPosition == cardSize - 1
    /**
     * True only when a next card exists and is rightAligned. On the last position it is false,
     * which means extended bottom space.
     */
    private fun nextCardIsNotSectionCard(currentPosition: Int, cards: List<RecommenderCellCardItem>) = try {
        cards[currentPosition + 1].cardType == RecommenderCardType.rightAligned
    } catch (e: IndexOutOfBoundsException) {
        false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentPosition = parent.getChildAdapterPosition(view)
        if (currentPosition == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        // cards must match the adapter's items in order and size, because it is indexed by adapter
        // position.
        val card = cards[currentPosition]

        when {

            // An onboarding card shown alone gets no spacing at all.
            card.cardType == RecommenderCardType.onboarding && currentPosition == 0 && cards.size == 1 -> outRect.setEmpty()

            // A first full-width card gets a 1 px top. Its bottom is extended only if it is also
            // the last card.
            card.cardType == RecommenderCardType.fullWidth && currentPosition == 0 -> {
                outRect.setEmpty()
                outRect.top = 1
                outRect.bottom = getBottomSpace { !isLastPosition(currentPosition, cards.size) }
            }

            card.sectionTitle.isNullOrBlank().not()
                    && card.cardType == RecommenderCardType.rightAligned
                    && currentPosition != 0 -> {
                outRect.setEmpty()
                outRect.top = sectionCardTopSpace
                outRect.bottom = getBottomSpace { nextCardIsNotSectionCard(currentPosition, cards) }
            }

            // This is reached by a first-position rightAligned card with a section title, or by
            // any card that is not rightAligned. Only the last one gets the extended bottom and no
            // other offsets.
            card.sectionTitle.isNullOrBlank().not() || card.cardType != RecommenderCardType.rightAligned -> {
                if (isLastPosition(currentPosition, cards.size)) {
                    outRect.setEmpty()
                    outRect.bottom = extendedVerticalSpaceHeightBottom
                } else {
                    outRect.setEmpty()
                    outRect.bottom = verticalSpaceHeightBottom
                    outRect.top = verticalSpaceHeightTop
                    outRect.left = horizontalSpaceHeightLeft
                    outRect.right = horizontalSpaceHeightRight
                }
            }

            else -> {
                outRect.setEmpty()
                outRect.bottom = getBottomSpace { nextCardIsNotSectionCard(currentPosition, cards) }
            }
        }
    }
}
