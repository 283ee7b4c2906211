/*
 * Shows a card's items as a horizontally paged, endlessly looping carousel with a checkpoint
 * progress bar, a title and action buttons for the selected item. bind stores the card, sizes the
 * progress bar, hands the items to the inner adapter and jumps to a position far from zero so the
 * user can swipe both ways. The scroll listener links the carousel and the progress bar. Dragging
 * and settling pause the progress, while going idle works out the real index by modulo, writes it
 * into the card's `selected`, refreshes title and actions, and resumes progress. When the progress
 * bar reports a checkpoint, the carousel smooth-scrolls one page forward using the slower layout
 * manager.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.DebouncedOnClickListener

/**
 * The given pool is set on the inner list, so its image holders come from and return to a pool the
 * caller supplies.
 */
class TemplateViewHolderShowcaseLargeN(
    pool: RecyclerView.RecycledViewPool,
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<ShowcaseLargeNCardViewItem>(itemView) {

    /**
     * Null until the first bind, and the idle branch of the scroll listener skips the selection
     * update while it is null.
     */
    private var item: ShowcaseLargeNCardViewItem? = null

    private val rclrItems: RecyclerView = itemView.findViewById(R.id.tmpshowcase_n_items)
    private val txvwTitle: TextView = itemView.findViewById(R.id.tmpshowcase_n_txvw_title)
    private val actionsView: ActionsView = itemView.findViewById(R.id.tmpshowcase_n_vw_actions)
    private val progress: CheckpointProgressView =
        itemView.findViewById(R.id.tmpshowcase_n_progress)

    private val snapper: PagerSnapHelper
    private val adapter: ShowcaseItemAdapter

    init {
        rclrItems.setRecycledViewPool(pool)

        // The snap helper keeps one page centred, and findSnapView on it is how the current
        // adapter position is read back.
        snapper = PagerSnapHelper()
        snapper.attachToRecyclerView(rclrItems)

        adapter = ShowcaseItemAdapter()
        rclrItems.adapter = adapter
        val context = itemView.context
        rclrItems.layoutManager = SmoothLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        progress.listener = object : CheckpointProgressView.CheckpointListener {
            override fun onReached(position: Int) {
                // The reported position is ignored; the carousel advances from its own current
                // position, and the endless adapter always has a next position.
                rclrItems.smoothScrollToPosition(getCurrentPosition() + 1)
            }
        }

        rclrItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Scroll stopped - update the selected item and resume progress
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // If no item is bound or the position is unknown, only the selection
                        // update is skipped; resume still runs.
                        item?.let { currentItem ->
                            if (getCurrentPosition() == RecyclerView.NO_POSITION) return@let
                            // Maps the endless position to a real index, e.g. 3 items at position
                            // 30_000_002 gives 2.
                            currentItem.selected = getCurrentPosition() % adapter.realItemCount
                            onItemSelected(currentItem.selected, currentItem.cardItem.items.size)
                            if (progress.checkpoint != currentItem.selected) {
                                progress.setCheckpoint(currentItem.selected, false)
                            }
                        }
                        progress.resume()

                    }
                    // Scrolling by dragging - track the swipe and pause progress
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (getCurrentPosition() == RecyclerView.NO_POSITION) {
                            // Leaves onScrollStateChanged entirely, so progress is not paused for
                            // this drag.
                            return
                        }
                        val selectedItem =
                            adapter.getRealItem(getCurrentPosition() % adapter.realItemCount)
                        // Sends the swipe analytics of the item the drag starts from, once per
                        // drag.
                        selectedItem?.swipeAnalytics?.let { analyticsAction ->
                            actionHandler.handleAction(Action.AnalyticsAction(), analyticsAction)
                        }
                        progress.pause()
                    }
                    // Settling - pause progress
                    RecyclerView.SCROLL_STATE_SETTLING -> progress.pause()
                }
            }
        })
    }

    override fun bind(cardViewItem: ShowcaseLargeNCardViewItem) {
        item = cardViewItem
        val itemsCount = cardViewItem.cardItem.items.size

        // The checkpoint count is set before the checkpoint, so the selected index falls inside
        // the new range.
        progress.setCheckpoints(itemsCount, false)
        progress.setCheckpoint(cardViewItem.selected, false)

        adapter.submitList(cardViewItem.cardItem.items)

        // Start far away from the first position so the carousel can be scrolled in both directions
        rclrItems.scrollToPosition(10_000_000 * itemsCount + cardViewItem.selected)
        onItemSelected(cardViewItem.selected, itemsCount)
    }

    private fun getCurrentPositionInternal() =
        rclrItems.layoutManager?.let { snapper.findSnapView(it) }?.let { rclrItems.getChildViewHolder(it).adapterPosition } ?: 0

    private fun getCurrentPosition() = getCurrentPositionInternal()

    /**
     * position is a real index, and getRealItem returns null outside the list, so the title and
     * actions stay unchanged then; the accessibility text counts from 1.
     */
    fun onItemSelected(position: Int, itemsCount: Int) {
        adapter.getRealItem(position)?.let { selectedItem ->
            txvwTitle.text = selectedItem.title.text
            actionsView.setActions(
                selectedItem.primaryCta,
                selectedItem.secondaryCta,
                actionHandler,
                isDeeplinkSame(selectedItem.primaryCta, selectedItem.moduleCta),
                isDeeplinkSame(selectedItem.secondaryCta, selectedItem.moduleCta)
            )
            txvwTitle.contentDescription = txvwTitle.context.resources.getString(
                R.string.accessibility_dashboard_feature_happenings_adjustable,
                selectedItem.title.text, position + 1, itemsCount
            )
        }
    }

    // Endless adapter that repeats the showcase items in a loop.
    private inner class ShowcaseItemAdapter :
        RecyclerView.Adapter<ShowcaseItemViewHolder>() {

        private var list = listOf<ShowcaseItem>()

        override fun onBindViewHolder(holder: ShowcaseItemViewHolder, position: Int) {
            // Wraps the endless position onto the list, e.g. 3 items at position 7 binds list[1].
            holder.bind(list[position % list.size])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ShowcaseItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.showcase_n_image, parent, false)
            )

        override fun onViewRecycled(holder: ShowcaseItemViewHolder) {
            super.onViewRecycled(holder)
            // Stops the Lottie animation so a pooled holder does not keep playing it after leaving
            // the screen.
            holder.clearLottieAnimationOnViewRecycled()
        }

        override fun getItemCount(): Int {
            // Reports an effectively endless length, or none when the list is empty. The real
            // item is chosen by modulo in onBindViewHolder.
            return if (list.isEmpty()) 0 else Int.MAX_VALUE
        }

        // A view type that none of the card templates uses
        override fun getItemViewType(position: Int): Int {
            return CardItem.Template.values().size
        }

        fun getRealItem(realPosition: Int) =
            if (list.isNotEmpty() && realPosition < realItemCount) list[realPosition] else null

        val realItemCount: Int
            get() = list.size

        fun submitList(list: List<ShowcaseItem>) {
            this.list = list
            // Rebinds everything, since the reported count jumps between 0 and Int.MAX_VALUE.
            notifyDataSetChanged()
        }
    }

    inner class ShowcaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: LottieAnimationView = itemView.findViewById(R.id.image)
        /**
         * Reset on every bind so the click listener acts on the item currently shown.
         */
        lateinit var item: ShowcaseItem

        init {
            image.clipToOutline = true
            image.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Clicks do nothing when the item has no module CTA.
                    item.moduleCta?.apply {
                           actionHandler.handleAction(action, analytics)
                    }
                }
            })
        }

        fun bind(item: ShowcaseItem) {
            this.item = item
            val context = image.context
            ImageUtils.loadImage(context, image, item.imageDefinition, R.drawable.card_placeholder)
        }

        fun clearLottieAnimationOnViewRecycled() {
            image.cancelAnimation()
            val animationDrawable = image.drawable
            // Only a Lottie drawable holds a composition to clear; other image drawables are left
            // alone.
            if (animationDrawable is LottieDrawable) {
                animationDrawable.clearComposition()
            }
        }
    }

    /**
     * Changes only smoothScrollToPosition, which here drives auto-advance, to use a scroller with
     * its own speed; other scrolling keeps LinearLayoutManager's behaviour.
     */
    class SmoothLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        constructor(context: Context) : this(context, RecyclerView.VERTICAL, false)

        private inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel; at 440 dpi this is 130 / 440, about 0.30 ms for each
                // pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            public override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Borrows the layout manager's direction so the scroller knows which way the
                // target lies.
                return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(
                    targetPosition
                )
            }
        }

        private val MILLISECONDS_PER_INCH = 130f
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            val context = recyclerView.context
            val smoothScroller = SmoothScroller(context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
