/*
 * Shows an onboarding card as a horizontal carousel that snaps one page at a time. Each page has a
 * gradient background, an image, a title, a description and a primary button, with a segmented
 * paginator below the carousel. The outer bind loads the gradients, hands the items to the inner
 * adapter, picks the selected item and jumps to it. The selected item is the stored id, or else
 * the first item not opted in, or else the last item. A scroll listener writes each settled
 * position back into the shared OnboardingCardViewItem as selectedItemId, redraws the paginator
 * and reports user swipes. When the selected item is opted in and its action is done, binding
 * plays a completion animation, then auto-scrolls to the next item not opted in, or closes the
 * card when none is left.
 */
package com.evtetec.wdpro.support.dashboard.module.onboarding

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.OnboardingCardViewItem
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.tdstoo.utils.CustomTypefaceSpan

/**
 * Holds one OnboardingCardViewItem, set by bind. Every scroll, selection and analytics path reads
 * it, so bind must run before the carousel scrolls or an item view is bound.
 */
@Suppress("LargeClass", "MagicNumber", "PropertyUsedBeforeDeclaration")
class TemplateViewHolderOnboarding(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<OnboardingCardViewItem>(itemView) {

    private val rclrItems: RecyclerView = itemView.findViewById(R.id.wizard_items)
    private val paginator: LinearLayout = itemView.findViewById(R.id.paginator)
    /**
     * Holds one gradient per item, in the same order as the items, so updateView can index it by
     * adapter position.
     */
    private val itemBackgrounds: MutableList<Drawable> = mutableListOf()
    private lateinit var onboardingCardViewItem: OnboardingCardViewItem
    /**
     * Holds the "n:total" text added as "imageorder" to every analytics map. It stays "0:0" until
     * setSelectedItemId runs.
     */
    private var imageOrder: String = String.format(IMAGE_ORDER_FORMAT, 0, 0)
    /**
     * Set when a drag begins and cleared only after a swipe that changed pages has been reported.
     * If a drag settles back on the same page the flag stays set, and the next drag overwrites
     * swipeStartPosition anyway.
     */
    private var swiped = false
    private var swipeStartPosition = SWIPE_POS_UNDEFINED
    /**
     * Makes a fling settle on exactly one page, and currentPos asks it which child view is
     * snapped.
     */
    private val snapper = PagerSnapHelper()
    private val adapter: OnboardingItemAdapter = OnboardingItemAdapter()

    init {
        // Attaching the snapper before the layout manager is set is fine, because the snapper only
        // reads the layout manager while scrolling.
        snapper.attachToRecyclerView(rclrItems)
        rclrItems.adapter = adapter
        rclrItems.layoutManager = SmoothLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rclrItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // scroll settled: select the snapped item and report a completed user swipe
                        val onboardingCardViewItem = this@TemplateViewHolderOnboarding.onboardingCardViewItem
                        // Uses currentPosition, which can be -1 when the snapped view's adapter
                        // position is pending (RecyclerView.NO_POSITION). That value equals
                        // SWIPE_POS_UNDEFINED, so this check skips such frames.
                        val currentPosition = currentPosition
                        if (currentPosition != SWIPE_POS_UNDEFINED) {
                            // Storing the id in the shared model lets a later bind restore this
                            // page through findItemIndex.
                            this@TemplateViewHolderOnboarding.setSelectedItemId(onboardingCardViewItem, currentPosition)
                            this@TemplateViewHolderOnboarding.onItemSelected(currentPosition, onboardingCardViewItem.cardItem.items.size)
                            if (swiped) {
                                // Reports only when the page actually changed. For example, a drag
                                // from page 1 that settles on page 2 sends the swipeAnalytics of
                                // item 2, while settling back on page 1 sends nothing.
                                if (swipeStartPosition != SWIPE_POS_UNDEFINED && swipeStartPosition != currentPosition) {
                                    swiped = false
                                    swipeStartPosition = SWIPE_POS_UNDEFINED
                                    adapter.getRealItem(currentPosition)?.swipeAnalytics?.let { swipeAnalytics ->
                                        actionHandler.handleAction(Action.AnalyticsAction(), buildAnalyticMap(swipeAnalytics))
                                    }
                                }
                            }
                        }
                    }
                    // Dragging fires only for user touches. That makes the later idle event tell a
                    // real swipe apart from smoothScrollToPosition in autoSwipe.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // remember where the user's swipe started
                        if (currentPosition != SWIPE_POS_UNDEFINED) {
                            swipeStartPosition = currentPosition
                            swiped = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Copies the given analytics into a new map, so the caller's map is not changed. An
     * "imageorder" key inside ctaAnalytics is overwritten by the current imageOrder, and null
     * input gives a map holding only "imageorder".
     */
    private fun buildAnalyticMap(ctaAnalytics: Map<String, String>?): MutableMap<String, String> {
        val analyticsMap = mutableMapOf<String, String>()
        ctaAnalytics?.let {
            analyticsMap.putAll(it)
        }
        analyticsMap["imageorder"] = imageOrder
        return analyticsMap
    }

    /**
     * Replaces the default smooth scroll with one whose speed comes from millisecondsPreInch. It
     * is used both for auto-swipes and for any other smoothScrollToPosition call.
     */
    class SmoothLinearLayoutManager : LinearLayoutManager {
        private val millisecondsPreInch = 50f

        constructor(context: Context) : super(context, VERTICAL, false)
        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

        private inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
            // Returns milliseconds per pixel. At 480 dpi, 50 / 480 ≈ 0.104 ms per pixel, so a 1000
            // px page scroll takes about 104 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisecondsPreInch / displayMetrics.densityDpi
            }

            // Delegates to the layout manager so the scroller knows which direction the target
            // lies in, given orientation and reverseLayout.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val scroller = SmoothScroller(recyclerView.context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }

    /**
     * Builds one paginator segment. The screen width minus BOTH_MARGINS is split evenly among the
     * items. For example, with a 1080 px screen and a 32 dp margin that converts to 96 px, four
     * items each get (1080 - 96) / 4 = 246 px, at a fixed height of 3 dp. The width comes from the
     * whole display, not from the parent view.
     */
    private fun buildScrollbarSegment(context: Context, iconId: Int, numberItems: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(iconId)
        imageView.adjustViewBounds = true
        val width = (Resources.getSystem().displayMetrics.widthPixels - ViewUtil.convertDpToPixel(BOTH_MARGINS, context)) / numberItems
        val height = ViewUtil.convertDpToPixel(3f, context)
        val params = LinearLayoutCompat.LayoutParams(width, height)
        imageView.layoutParams = params
        return imageView
    }

    /**
     * Requires index to be within the items. Any other value throws IndexOutOfBoundsException.
     */
    private fun findItemId(index: Int): String {
        return onboardingCardViewItem.cardItem.items[index].id
    }

    /**
     * Falls back to index 0 when no item has the id, for example when the stored id belongs to an
     * item that is no longer in the list.
     */
    private fun findItemIndex(itemId: String): Int {
        onboardingCardViewItem.cardItem.items.forEachIndexed { index, onboardingItem ->
            if (onboardingItem.id == itemId) {
                return index
            }
        }
        return 0
    }

    /**
     * Declared inner so it can read the outer card model, the backgrounds, the action handler and
     * the RecyclerView when binding and auto-swiping.
     */
    inner class OnboardingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val card_item: ConstraintLayout = itemView.findViewById(R.id.card_item)
        private val image: ImageView = itemView.findViewById(R.id.opt_in_image)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val primaryCta: HyperionButton = itemView.findViewById(R.id.primaryCta)
        private val cancel: ImageView = itemView.findViewById(R.id.cancel)
        private val cancelHit: FrameLayout = itemView.findViewById(R.id.cancel_hit)
        private val scrollbarPadding: FrameLayout = itemView.findViewById(R.id.scrollbar_padding)
        private lateinit var onboardingItem: OnboardingItem

        /**
         * One span instance per holder, created once with the peptasia font and reused on every
         * bind.
         */
        private val typefaceSpan: CustomTypefaceSpan = CustomTypefaceSpan(Typeface.create(
                ResourcesCompat.getFont(itemView.context, R.font.peptasia)
                , Typeface.NORMAL))

        init {
            // Clips the drawn image to the outline of its view, so it follows the shape of the
            // image view's background.
            image.clipToOutline = true
        }

        /***
         * Appends the Peptasia icon given as a hex code point to the text,
         * styled with the Peptasia typeface.
         */
        private fun appendPeptasiaIcon(string: String, hex: String?): CharSequence {
            val sequence = string
            // Parses the icon as a base-16 code point and turns it into a single char. A null or
            // non-hex value gives null and the plain text is returned.
            val peptasiaChar = hex?.toIntOrNull(16)?.toChar()?.toString()
            return if (peptasiaChar != null) {
                val peptasiaString = SpannableString("${sequence}$peptasiaChar")
                // The span covers only the appended char. For a 10-char text it spans [10, 11), so
                // the text keeps its normal font.
                peptasiaString.setSpan(typefaceSpan, sequence.length, sequence.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                peptasiaString
            } else {
                DLog.e("Unable to convert Peptasia icon string: $hex")
                sequence
            }
        }

        /**
         * auto swipe to the next item that is not opted in, or close the card when there is none
         * @param position is the position to start looking for the next item from
         */
        fun autoSwipe(item: OnboardingItem, position: Int) {
            //consume the actionDone status
            val onboardingCardViewItem = onboardingCardViewItem
            // Clearing the flag first stops a later rebind of this item from playing the
            // completion animation again.
            onboardingCardViewItem.isActionDone = false
            // The search starts at the current position and wraps past the end. With opted-in
            // states [false, true, true, true] and position 2, it checks 2, then 3, then wraps to
            // 0 and returns 0.
            val nextPosition = findFirstItemNotOptedIn(position, SWIPE_POS_UNDEFINED)
            DLog.d("FTUE_DEBUG: pos=$position nextPosition=${nextPosition}")
            if (nextPosition == SWIPE_POS_UNDEFINED) {
                // No item is left that is not opted in, so the card closes through the item's
                // close action.
                cancel(item.closeCta.action)
            } else if (nextPosition != position) {
                DLog.d("FTUE_DEBUG: AUTOSWIPE to nextPosition=${nextPosition}")
                //trigger the autoswipe
                this@TemplateViewHolderOnboarding.rclrItems.smoothScrollToPosition(nextPosition)
                // Stores the target as selected right away instead of waiting for the scroll
                // listener. A rebind during the scroll then lands on the target page.
                setSelectedItemId(this@TemplateViewHolderOnboarding.onboardingCardViewItem, nextPosition)
            }
        }

        /**
         * Adds the link type on top of the outer map, which already holds the given analytics and
         * "imageorder".
         */
        private fun buildAnalyticMap(linkType: String,
                                     ctaAnalytics: Map<String, String>?): Map<String, String> {
            val analyticsMap = this@TemplateViewHolderOnboarding.buildAnalyticMap(ctaAnalytics)
            analyticsMap["link.type"] = linkType
            return analyticsMap
        }

        private fun cancel(action: Action) {
            // Saves the closed flag before dispatching, so the flag is written even if handling
            // the action throws. The analytics come from the bound item's closeCta, whatever
            // action is passed in.
            SharedPreferenceUtility.putBoolean(itemView.context, "onboarding.closed", true)
            this@TemplateViewHolderOnboarding.actionHandler.handleAction(action,
                    buildAnalyticMap("SecondaryButton:Dismiss", onboardingItem.closeCta.analytics))
        }

        private fun setComplete(button: HyperionButton) {
            button.setBackgroundResource(R.drawable.onboarding_cta_bg_selector_complete)
            button.setTextColor(ContextCompat.getColorStateList(button.context, R.color.onboarding_cta_color_selector_complete))
        }

        private fun setNotComplete(button: HyperionButton) {
            button.setBackgroundResource(R.drawable.onboarding_cta_bg_selector_not_complete)
            button.setTextColor(ContextCompat.getColorStateList(button.context, R.color.onboarding_cta_color_selector_not_complete))
        }

        private fun setNotOptedIn(button: HyperionButton, item: OnboardingItem) {
            // Undoes everything setOptedIn changes: enabled state, checkmark, padding source and
            // colours. A recycled holder may last have shown an opted-in item.
            button.isEnabled = true
            button.background.colorFilter = null
            button.text = item.primaryCta.text.text
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            button.contentDescription = item.primaryCta.text.accessibilityText
            setNotComplete(button)
        }

        private fun setOptedIn(button: HyperionButton, item: OnboardingItem) {
            // Disabling the button stops the user from triggering an item's action again once the
            // item is opted in.
            button.isEnabled = false
            button.text = item.primaryCtaCompleted.text.text
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkmark, 0, 0, 0)
            button.compoundDrawablePadding = ViewUtil.convertDpToPixel(10f, primaryCta.context)
            button.contentDescription = item.primaryCtaCompleted.text.accessibilityText
            setComplete(button)
        }

        private fun setPrimaryCtaStyle(item: OnboardingItem) {
            val button = primaryCta

            if (item.optedIn) {
                setOptedIn(button, item)
            } else {
                setNotOptedIn(button, item)
            }
        }

        private fun updateView(position: Int) {
            // Relies on loadGradients having filled the backgrounds for the same item list. A
            // position past its end throws.
            itemView.background = itemBackgrounds[position]

            // the close button is shown only on the last card, when the card item allows it
            if (position == onboardingCardViewItem.cardItem.items.size - 1 &&
                    onboardingCardViewItem.cardItem.closeButtonOnLastCard) {
                // Visible only on the last page and only when closeButtonOnLastCard is set.
                // INVISIBLE elsewhere keeps the layout the same on every page.
                cancel.visibility = View.VISIBLE
            } else {
                cancel.visibility = View.INVISIBLE
            }
            if (onboardingCardViewItem.cardItem.items.size == 1) {
                // A single item has no paginator, so its padding is removed. With more items
                // INVISIBLE keeps the space the paginator sits in.
                scrollbarPadding.visibility = View.GONE
            } else {
                scrollbarPadding.visibility = View.INVISIBLE
            }
        }

        fun bind(item: OnboardingItem, position: Int) {
            // Must be set before cancel can run, because cancel reads the close analytics from
            // this field.
            onboardingItem = item
            updateView(position)
            val closeCta = item.closeCta
            cancel.setOnClickListener { cancel(closeCta.action) }
            // Resets to the placeholder before any load, so a recycled view does not keep the
            // previous item's image while loading or when there is no imageRef.
            image.setImageResource(R.drawable.card_placeholder)
            item.imageDefinition.imageRef?.let {
                ImageUtils.loadImage(image.context, it, image, R.drawable.card_placeholder)
            }
            val title = item.title
            this.title.text = title.text
            this.title.contentDescription = title.accessibilityText
            val subtitle = item.subtitle
            // Append peptasia icon to description via CustomTypefaceSpan
            description.text = appendPeptasiaIcon(subtitle.text.text, subtitle.icon)
            description.contentDescription = subtitle.text.accessibilityText
            if (subtitle.icon != null) {
                description.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(view: View?) {
                        actionHandler.handleAction(subtitle.action, buildAnalyticMap("AdditionalCTA:MoreInformation", subtitle.analytics))
                    }
                })
            } else {
                // Passing a listener, even null, makes a view clickable, so clickability is
                // switched off explicitly afterwards.
                description.setOnClickListener(null)
                description.isClickable = false
            }

            val primaryCta = item.primaryCta
            val onboardingCardViewItem = onboardingCardViewItem
            DLog.d("FTUE_DEBUG: pos=$position isActionDone=${onboardingCardViewItem.isActionDone} cardId=${onboardingCardViewItem.selectedItemId}")
            //if the item is optedIn, is the selected item and its action was just done,
            //show the completed animation and then advance to the next item
            if (item.optedIn && onboardingCardViewItem.selectedItemId == findItemId(position) &&
                    onboardingCardViewItem.isActionDone) {
                if (onboardingCardViewItem.isActionDone) {
                    val isCardFullyShown = this.primaryCta != null
                    if (isCardFullyShown) {
                        //the checkmark animation
                        val fadeOut = AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_in)
                        fadeOut.duration = COMPLETED_DURATION
                        fadeOut.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationEnd(animation: Animation?) {
                                autoSwipe(item, position)
                            }

                            override fun onAnimationStart(animation: Animation?) {}
                            override fun onAnimationRepeat(animation: Animation?) {}
                        })
                        this.primaryCta.startAnimation(fadeOut)
                    }
                } else {
                    autoSwipe(item, position)
                }
            }
            // Styles the button after the animation check. The animation then runs on a button
            // already showing its opted-in state.
            setPrimaryCtaStyle(item)

            this.primaryCta.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View?) {
                    val onboardingCardViewItem = this@TemplateViewHolderOnboarding.onboardingCardViewItem
                    // Clears the flag before dispatching, so the completion step in bind runs only
                    // if isActionDone is true again when this item is next bound. The analytics
                    // link type joins "PrimaryButton:" with the button text.
                    onboardingCardViewItem.isActionDone = false
                    actionHandler.handleAction(primaryCta.action, buildAnalyticMap("PrimaryButton:" + item.primaryCta.text.text, primaryCta.analytics))
                }
            })
        }
    }

    private inner class OnboardingItemAdapter : RecyclerView.Adapter<OnboardingItemViewHolder>() {
        private var list: List<OnboardingItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
            return OnboardingItemViewHolder(LayoutInflater.from(parent
                    .context)
                    .inflate(R.layout.onboarding_item, parent, false))
        }

        override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
            holder.bind(list[position], position)
        }

        /**
         * Returns null instead of throwing when the list is empty or the position is at or past
         * its end.
         */
        fun getRealItem(realPosition: Int) = if (list.isNotEmpty() && realPosition < getRealItemCount()) {
            list[realPosition]
        } else {
            null
        }

        fun getRealItemCount(): Int {
            return list.size
        }

        override fun getItemCount() = getRealItemCount()

        /**
         * Replaces the whole list and rebinds every page. updateView depends on the background
         * list matching this list at that moment.
         */
        fun submitList(list: List<OnboardingItem>) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    /**
     * Only the paginator reacts to a selection. itemCount is not read.
     */
    fun onItemSelected(position: Int, itemCount: Int) {
        syncPaginator(position)
    }

    private fun loadGradients(items: List<OnboardingItem>) {
        itemBackgrounds.clear()
        // Color.parseColor throws IllegalArgumentException when a colour string cannot be parsed,
        // which fails the whole bind. The gradient finally runs left to right, because the
        // orientation set afterwards replaces the one given to the constructor.
        items.forEachIndexed { index, it ->
            val colors = intArrayOf(Color.parseColor(it.startGradientColor),
                    Color.parseColor(it.endGradientColor))
            val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            gd.cornerRadius = 0f
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            itemBackgrounds.add(index, gd)
        }
    }

    /**
     * Stores a 1-based order for analytics. Position 0 of 3 items gives "1:3", and position 2
     * gives "3:3". The total is read from the currently bound card, while the id is written to
     * cardViewItem.
     */
    private fun setSelectedItemId(cardViewItem: OnboardingCardViewItem, position: Int) {
        //record the 1-based image order used in analytics
        imageOrder = String.format(IMAGE_ORDER_FORMAT, position + 1, onboardingCardViewItem.cardItem.items.size)
        cardViewItem.selectedItemId = findItemId(position)
    }

    private val currentPosition: Int
        get() = currentPos

    // adapter position of the snapped item, or 0 when nothing is snapped
    private val currentPos: Int
        get() {
            rclrItems.layoutManager?.let { layoutManager ->
                snapper.findSnapView(layoutManager)?.let { snapView ->
                    return rclrItems.getChildViewHolder(snapView).adapterPosition
                }
            }

            return 0
        }

    /**
     * Visits each index once, starting at position and wrapping. It returns the first index that
     * is not opted in and not excludePosition, or SWIPE_POS_UNDEFINED when all are opted in. It
     * expects a non-empty list and a valid position. An empty list throws on the first read,
     * because the modulo step is never reached before it.
     */
    private fun findFirstItemNotOptedIn(position: Int, excludePosition: Int): Int {
        // if everything has been optedIn, then return -1 indicating end of sequence reached
        val onboardingItems = onboardingCardViewItem.cardItem.items
        var index = position
        do {
            if (!onboardingItems[index].optedIn && index != excludePosition) {
                return index
            }
            index = ++index % onboardingItems.size
        } while (index != position)
        return SWIPE_POS_UNDEFINED
    }

    private fun syncPaginator(currentItem: Int) {
        // Rebuilds every segment on each call instead of updating only the two that changed.
        paginator.removeAllViews()
        val onboardingItems = onboardingCardViewItem.cardItem.items
        if (onboardingItems.size == 1) {
            paginator.visibility = View.GONE
            // Paginator is gone. Invalidate to trigger relayout
            itemView.invalidate()
            return
        } else {
            paginator.visibility = View.VISIBLE
        }
        for (i in onboardingItems.indices) {
            val iconId = if (i == currentItem) R.drawable.onboarding_scrollbar_on else R.drawable.onboarding_scrollbar_off

            paginator.addView(buildScrollbarSegment(paginator.context, iconId, onboardingItems.size))
        }
    }

    override fun bind(cardViewItem: OnboardingCardViewItem) {
        this.onboardingCardViewItem = cardViewItem
        // Gradients load before submitList, so the backgrounds exist when the adapter binds the
        // pages.
        loadGradients(cardViewItem.cardItem.items)
        val numItems = cardViewItem.cardItem.items.size
        adapter.submitList(cardViewItem.cardItem.items)
        // With no stored selection it picks the first item not opted in. For example, opted-in
        // states [true, false, true] give index 1 and imageOrder "2:3". When all are opted in it
        // picks the last item.
        if (cardViewItem.selectedItemId.isEmpty()) {
            val nextItemIndex = findFirstItemNotOptedIn(0, SWIPE_POS_UNDEFINED)
            if (nextItemIndex != SWIPE_POS_UNDEFINED) {
                setSelectedItemId(cardViewItem, nextItemIndex)
            } else {
                setSelectedItemId(cardViewItem, cardViewItem.cardItem.items.size - 1)
            }
        }
        val itemIndex = findItemIndex(cardViewItem.selectedItemId)
        // Jumps without animation and without a drag, so no swipe analytics are sent. The scroll
        // listener may still update the selection when the RecyclerView settles.
        rclrItems.scrollToPosition(itemIndex)
        this.onItemSelected(itemIndex, numItems)
    }

    companion object {
        const val OPTED_IN = -1
        /**
         * Same value as RecyclerView.NO_POSITION, so pending adapter positions and the no-match
         * result of findFirstItemNotOptedIn are treated alike.
         */
        const val SWIPE_POS_UNDEFINED = -1
        /**
         * Length in milliseconds of the completion animation on the primary button.
         */
        const val COMPLETED_DURATION = 1000L
        const val IMAGE_ORDER_FORMAT = "%d:%d"
        const val MARGIN = 16f
        /**
         * Horizontal space in dp, 16 on each side, taken from the screen width before it is split
         * into paginator segments.
         */
        const val BOTH_MARGINS = MARGIN * 2f
    }
}
