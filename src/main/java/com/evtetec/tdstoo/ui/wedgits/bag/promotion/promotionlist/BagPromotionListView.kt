/*
 * Shows a titled vertical list of promotions. bindPromotions sets or hides the title and keeps the
 * raw list for spacing decisions. It passes the adapter only the entries that can be shown as
 * PromotionConfig rows: app.promotions.PromotionConfig entries are wrapped in BagPromotionRow and
 * all other entries are dropped. A single item decoration reads back that stored list and the
 * adapter's row count to work out each row's bottom spacing.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.promotion.promotionlist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionListItemBinding
import app.extensions.hide
import app.extensions.show
import app.promotion.PromotionItem
import promotion2.PromotionAdapter
import promotion.PromotionConfig
import app.resources.DimenIds
import uimodel.UiItem

class BagPromotionListView
    constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

        private val binding: PromotionListItemBinding =
            PromotionListItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Holds the unfiltered list from the latest bindPromotions call; the decoration's
        // first-item check reads it, so it can contain entries the adapter never shows.
        private var promotionList: List<Any> = emptyList()

        private fun getItemDecoration(): RecyclerView.ItemDecoration =
            object : RecyclerView.ItemDecoration() {

                // Declared as an extension on the enclosing view so it can reach getSpacingFor;
                // left, right and top are all zero_dimen, and only the bottom varies per row.
                private fun BagPromotionListView.computeOffsets(
                    outRect: Rect,
                    parent: RecyclerView,
                    view: View,
                ) {
                    outRect.apply {
                        left = view.resources.getDimensionPixelSize(DimenIds.zero_dimen)
                        right = view.resources.getDimensionPixelSize(DimenIds.zero_dimen)
                        top = view.resources.getDimensionPixelSize(DimenIds.zero_dimen)
                        bottom = getSpacingFor(parent, view)
                    }
                }

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // RecyclerView calls this for each child during layout, so the spacing
                    // reflects whichever list and adapter are current at that pass.
                    computeOffsets(outRect, parent, view)
                }
            }

        // The last item gets no bottom spacing when the list starts with a promotion item.
        private fun getSpacingFor(parent: RecyclerView, view: View): Int =
            view.resources.getDimensionPixelSize(
                if (isFirstItemPromotion() &&
                    isLastItem(parent, view)
                ) {
                    // Chosen only when both checks hold; every other row, including the last row
                    // of a list not led by a PromotionItem, gets dimen_10.
                    DimenIds.dimen_0
                } else {
                    DimenIds.dimen_10
                },
            )

        // Counts rows in the adapter, which after filtering may be fewer than promotionList; with
        // no adapter attached it yields 0.
        private fun getItemCount(parent: RecyclerView): Int {
            val adapter = parent.adapter
            return adapter?.itemCount ?: 0
        }

        // An empty title hides the title view; any non-empty title is shown and set as its text.
        private fun BagPromotionListView.setPromotionListTitle(promotionTitle: String) {
            binding.promotionTitle.apply {
                if (promotionTitle.isNotEmpty()) {
                    show()
                    text = promotionTitle
                } else {
                    hide()
                }
            }
        }

        // Checks the first element of the stored unfiltered list, not the first displayed row.
        private fun isFirstItemPromotion(): Boolean =
            promotionList.first() is PromotionItem

        // Example: with an adapter of 3 rows, only the child at adapter position 2 matches 3 - 1
        // and counts as last.
        private fun isLastItem(
            parent: RecyclerView,
            view: View,
        ): Boolean =
            parent.getChildAdapterPosition(view) == getItemCount(parent) - 1

        fun bindPromotions(promotionTitle: String, promotionList: List<Any>) {
            setPromotionListTitle(promotionTitle)
            this.promotionList = promotionList
            // Adding the decoration only when none is attached keeps repeated binds from stacking
            // bottom offsets on each row.
            if (binding.promotionsRecyclerView.itemDecorationCount == 0) {
                binding.promotionsRecyclerView.addItemDecoration(getItemDecoration())
            }
            // A new layout manager and adapter are set on every call, replacing any previously
            // shown rows.
            binding.promotionsRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.promotionsRecyclerView.adapter = PromotionAdapter(promotionList.mapNotNull { it.asPromotionRow() })
        }
    }

/** The bag's promotions (app.promotions.PromotionConfig) as the rows of the promotion list show them. */
private fun Any.asPromotionRow(): PromotionConfig? =
    this as? PromotionConfig ?: (this as? app.promotions.PromotionConfig)?.let { BagPromotionRow(it) }

/**
 * Adapts an app.promotions.PromotionConfig to the list's PromotionConfig, and each getter reads
 * the wrapped promotion at every access. The start icon is always absent and hidden.
 */
private class BagPromotionRow(private val promotion: app.promotions.PromotionConfig) : PromotionConfig {
    override val title: String get() = promotion.title
    override val description: String get() = promotion.description
    override val titleStyle: Int get() = promotion.titleStyle
    override val descriptionStyle: Int get() = promotion.descriptionStyle
    override val startIcon: Int? get() = null
    override val isIconVisible: Boolean get() = false
    override val isDisabledStyle: Boolean get() = promotion.isIneligible
    override val isBackgroundVisible: Boolean get() = promotion.isVisible
    override val backgroundColor: Int get() = promotion.backgroundColor
    /**
     * A close button appears only when the wrapped promotion has a click listener; onCloseClick
     * then calls that listener with the promotion's id, ignores the config it receives, and is
     * null otherwise.
     */
    override val hasCloseButton: Boolean get() = promotion.clickListener != null
    /**
     * Always non-null; the clicked UiItem is ignored, and the wrapped promotion's own onLinkClick
     * receives its id.
     */
    override val onLinkClick: ((UiItem) -> Unit)? get() = { promotion.onLinkClick(promotion.id) }
    override val onCloseClick: ((PromotionConfig) -> Unit)?
        get() = promotion.clickListener?.let { listener -> { listener(promotion.id) } }
}
