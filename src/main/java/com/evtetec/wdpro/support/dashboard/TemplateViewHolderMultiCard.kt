/*
 * Shows a dashboard card as a horizontal, snapping list of thumbnails, carousel tiles or square
 * navigation buttons; the layout passed as multiItemResId picks both the item holder type and the
 * spacing decorator. `bind` colours the card, fills its title, subtitle and actions, and submits
 * the items to an inner ListAdapter whose holders load images through Glide. Each snap, attach or
 * detach runs `onViewUpdated`, which finds the visible thumbnails, stops their GIFs, then hands
 * only the completely visible GIF thumbnails to `gifAnimator`. `pendingAnimations` is shared by
 * that animator and by every image target the holders create, and is cleared on each update. Each
 * item view's tag holds its thumbnail, and a thumbnail's tag holds its DrawablePayload; the
 * visibility and reset code relies on both.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Hashtable

/**
 * The default layout produces VideoItemViewHolder rows; any layout other than the three handled in
 * ItemAdapter makes onCreateViewHolder throw IllegalArgumentException.
 */
class TemplateViewHolderMultiCard(
    itemView: View,
    private val actionHandler: ActionHandler,
    @param:LayoutRes private val multiItemResId: Int = R.layout.showcase_n_multicard_item_thumb
) : ViewHolder<CardViewItem<MultiCardItemBase>>(itemView) {

    /**
     * Keyed by thumbnail and shared with `gifAnimator` and every HybridImageTarget built in
     * loadImages; Hashtable rejects null keys and values.
     */
    private val pendingAnimations = Hashtable<ImageView, () -> Unit>()
    private val gifAnimator = LinearGifAnimator(pendingAnimations)

    /**
     * Set only for the navigation layout; every other layout sets `itemDecoration` instead, so
     * exactly one of the two is non-null.
     */
    private var dynamicOffsetDecorator: DynamicOffsetDecorator? = null

    private val itemAdapter: ItemAdapter = ItemAdapter()
    private val itemListVw: RecyclerView = itemView.findViewById(R.id.tmp_item_lst)

    /**
     * Computed at most once per card, on first use: in init for the navigation layout, otherwise
     * when the first NavigationItemViewHolder is built. `first` is the item side length, `second`
     * the gap between items.
     */
    private val navigationItemDimens: Pair<Int, Int> by lazy {
        computeNavigationItemDimens()
    }

    private var itemDecoration: ItemDecorator? = null

    private var titleVw: TextView? = itemView.findViewById(R.id.tmp_txvw_title)
    private var subtitleVw: TextView? = itemView.findViewById(R.id.tmp_txvw_subtitle)
    private var actionsVw: ActionsView? = itemView.findViewById(R.id.tmpshowcase_n_vw_actions)
    private val carouselHelper = HubCarouselHelper.getInstance(itemView.context)
    /**
     * Twice the extra-small margin, one for the top and one for the bottom of the carousel.
     */
    private val carouselVerticalPadding =
        itemView.resources.getDimensionPixelSize(R.dimen.margin_xsmall) * 2

    private val roundedCornerRadius =
        itemView.resources.getDimension(R.dimen.dashboard_image_view_round)

    /**
     * Fires on every snap change, and is the only caller that asks onViewUpdated to log swipe
     * analytics.
     */
    private val snapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChanged(position: Int) {
            onViewUpdated(logSwipeAnalytics = true)
        }
    }

    /**
     * Scrolling is horizontal, and the snap helper reports position changes to the scroll
     * listener.
     */
    init {
        with(itemView.context) {
            itemListVw.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = FirstItemSnapHelper()
            snapHelper.attachToRecyclerView(itemListVw)

            itemListVw.addOnScrollListener(
                SnapScrollListener(
                    snapPositionChangeListener,
                    snapHelper
                )
            )

            // Navigation items use a computed pixel gap so four fit the screen; the other layouts
            // use a fixed gap and draw shadows.
            if (multiItemResId == R.layout.showcase_n_multicard_navigation_item) {
                dynamicOffsetDecorator =
                    DynamicOffsetDecorator(this, R.dimen.margin_normal, navigationItemDimens.second)
                itemListVw.addItemDecoration(dynamicOffsetDecorator!!)
            } else {
                itemDecoration =
                    ItemDecorator(this, R.dimen.margin_normal, R.dimen.margin_small)
                itemListVw.addItemDecoration(itemDecoration!!)
            }
        }

        // With the animator removed, the full-range notify in bind rebinds rows in place instead
        // of cross-fading them.
        itemListVw.setHasFixedSize(true)
        itemListVw.itemAnimator = null
        itemListVw.adapter = itemAdapter
    }

    /**
     * Fits HUB_NAVIGATION_ITEM_COUNT items across the screen, with three internal gaps between
     * four items. Example: screen 1080, margin 48, gap 24 gives (1080-96-72)/4 = 228; if the
     * minimum width is 240, the width becomes 240 and the gap (1080-96-960)/3 = 8 instead.
     */
    private fun computeNavigationItemDimens(): Pair<Int, Int> {
        val resources = itemView.context.resources

        val screenWidth = ViewUtil.getScreenWidth(itemView.context)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_normal)
        val minItemWidth =
            itemView.context.resources.getDimensionPixelSize(R.dimen.hub_navigation_item_min_width)
        val internalMargin = resources.getDimensionPixelSize(R.dimen.margin_small)

        val itemWidth = (screenWidth - (margin * 2) - (internalMargin * 3)) / HUB_NAVIGATION_ITEM_COUNT
        // Below the minimum width the item size is kept and the gap shrinks instead, using integer
        // division.
        return if (itemWidth < minItemWidth) {
            Pair(
                minItemWidth,
                (screenWidth - (margin * 2) - (minItemWidth * HUB_NAVIGATION_ITEM_COUNT)) / (HUB_NAVIGATION_ITEM_COUNT - 1)
            )
        } else {
            Pair(itemWidth, internalMargin)
        }
    }

    /**
     * Returns the completely visible thumbnails, the items at those positions, and all visible
     * thumbnails including partly shown ones at either end, or null when the layout manager has no
     * positions yet. Thumbnails are read from each item view's tag, set in ItemViewHolder.
     */
    private fun getVisibilityData(layoutManager: LinearLayoutManager): Triple<List<ImageView>, List<ShowcaseItem>, List<ImageView>>? {
        val firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstCompletelyVisiblePos == RecyclerView.NO_POSITION || lastCompletelyVisiblePos == RecyclerView.NO_POSITION ||
            lastCompletelyVisiblePos >= itemAdapter.itemCount
        ) {
            // layout is not ready yet
            return null
        }

        val completelyVisibleImgViews: ArrayList<ImageView> = arrayListOf()

        val completelyVisibleItems: ArrayList<ShowcaseItem> = arrayListOf()
        // An item is added even when its view is not found, so the first two lists can differ in
        // length.
        for (i in firstCompletelyVisiblePos..lastCompletelyVisiblePos) {
            layoutManager.findViewByPosition(i)?.let {
                completelyVisibleImgViews += it.tag as ImageView
            }
            completelyVisibleItems += itemAdapter.getItemAt(i)
        }

        // Example: positions 2 to 5 visible, 3 and 4 completely, gives [thumb2, thumb3, thumb4,
        // thumb5].
        val allVisibleImgViews: List<ImageView> = mutableListOf<ImageView>().apply {
            addAll(completelyVisibleImgViews)
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePos != firstCompletelyVisiblePos) {
                layoutManager.findViewByPosition(firstVisiblePos)?.let {
                    this.add(0, it.tag as ImageView)
                }
            }
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            if (lastVisiblePos != lastCompletelyVisiblePos) {
                layoutManager.findViewByPosition(lastVisiblePos)?.let {
                    this.add(it.tag as ImageView)
                }
            }
        }

        return Triple(completelyVisibleImgViews.toList(), completelyVisibleItems.toList(), allVisibleImgViews.toList())
    }

    /**
     * Until layout is ready it re-posts itself to the item view and tries again with the same
     * flag.
     */
    private fun onViewUpdated(logSwipeAnalytics: Boolean = false) {

        val layoutManager = itemListVw.layoutManager as? LinearLayoutManager?: return

        val visibilityData = getVisibilityData(layoutManager)

        visibilityData?.let {
            // Assigned before resetViews, so the reset covers the newly visible thumbnails; those
            // that scrolled away were already reset by onViewDetachedFromWindow.
            allVisibleItems = visibilityData.third

            resetViews()
            // Old pending callbacks are dropped before the animator starts on the current set.
            pendingAnimations.clear()
            // Only completely visible thumbnails whose payload has a GIF are animated; partly
            // visible ones stay on their first frame.
            gifAnimator.animate(visibilityData.first.filter {
                (it.tag as? DrawablePayload)?.hasGif == true
            })

            // Uses the first completely visible item's swipe analytics, adding SCREEN_VARIANT as
            // the count of completely visible thumbnails; with no swipe analytics, null is passed.
            if (logSwipeAnalytics) {
                actionHandler.handleAction(
                    Action.AnalyticsAction(),
                    visibilityData.second[0].swipeAnalytics?.plus(
                        mapOf(SCREEN_VARIANT to "${visibilityData.first.size}")
                    )
                )
            }
        } ?: itemView.post {
            onViewUpdated(logSwipeAnalytics)
        }
    }

    /**
     * The visible thumbnails from the last successful update, which resetViews and onViewDetached
     * act on.
     */
    private var allVisibleItems: List<ImageView>? = null

    /**
     * Attaching refreshes visibility and animations without logging a swipe.
     */
    override fun onViewAttached(item: CardViewItem<*>) {
        super.onViewAttached(item)
        onViewUpdated()
    }

    /**
     * Stops every visible GIF and clears callbacks so nothing animates while the card is off
     * screen.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        resetViews()
        pendingAnimations.clear()
    }

    override fun bind(item: CardViewItem<MultiCardItemBase>) {
        val cardItem = item.cardItem

        // Only the non-navigation decorator has a shadow; setting it also updates the paint used
        // in onDraw.
        itemDecoration?.let {
            it.shadowColor = ViewUtil.computeEffectiveColor(
                itemView.context,
                cardItem.itemShadowColorHex,
                R.color.multi_item_default_shadow_color)
        }

        itemView.setBackgroundColor(
            ViewUtil.computeEffectiveColor(
                itemView.context,
                cardItem.backgroundColorHex,
                R.color.white
            )
        )

        titleVw?.let {
            it.text = cardItem.title?.text
        }

        subtitleVw?.let {
            it.text = cardItem.subtitle?.text
        }

        actionsVw?.let {
            it.setActions(
                cardItem.primaryCta,
                cardItem.secondaryCta,
                actionHandler
            )
        }

        // Carousel cards size themselves from the items, adding the vertical padding to the
        // computed tile height.
        if (multiItemResId == R.layout.showcase_n_multicard_carousel_thumb) {
            val thumbHeight = carouselHelper.calculateItemHeight(cardItem.items)
            itemView.layoutParams.height = thumbHeight + carouselVerticalPadding
        }

        itemAdapter.submitList(cardItem.items) {
            // VideoItemViewHolder reads itemListSize for its content description, so it must be
            // set before the rebind below.
            itemListSize = itemAdapter.itemCount
            // Rows kept by the diff are not rebound and would keep the old total and position.
            itemAdapter.notifyItemRangeChanged(0, itemListSize)
        }
    }

    /**
     * Stops a running GIF and shows its saved first frame; thumbnails without a DrawablePayload
     * tag, which is every carousel and navigation thumbnail, are left as they are.
     */
    private fun resetView(imgView: ImageView) {
        val payload = imgView.tag as? DrawablePayload
        payload?.let {
            it.gifDrawable?.let { drawable ->
                if (drawable.isRunning) {
                    drawable.stop()
                }
            }
            if (it.firstFrame != null) {
                imgView.setImageBitmap(it.firstFrame)
            }
        }
    }

    private fun resetViews() {
        allVisibleItems?.forEach {
            resetView(it)
        }
    }

    /**
     * Blanks the thumbnail and clears all three Glide targets, so a request still in flight cannot
     * write into a reused view.
     */
    private fun recycleView(holder: ItemViewHolder) {
        holder.itemThumb.setImageDrawable(null)
        holder.firstGifFrameTarget?.let {
            holder.requestManager.clear(it)
        }
        holder.gifTarget?.let {
            holder.requestManager.clear(it)
        }
        holder.requestManager.clear(holder.staticImageTarget)
    }

    /**
     * Spaces the items and draws a blurred, rounded shadow behind each visible child in the card's
     * shadow colour.
     */
    inner class ItemDecorator(
        private val context: Context,
        @DimenRes private val edgeMargin: Int,
        @DimenRes private val internalMargin: Int
    ) : RecyclerView.ItemDecoration() {
        private val internalMarginPx: Int = context.resources.getDimensionPixelSize(internalMargin)
        private val edgeMarginPx: Int = context.resources.getDimensionPixelSize(edgeMargin)
        private val blurRadius = context.resources.getDimension(R.dimen.multi_item_shadow_blur_radius)

        private val shadowPaint = Paint(0)
        /**
         * Alpha out of 255, about 20%, applied to the shadow colour on both drawing paths.
         */
        private val shadowOpacity = 51

        /**
         * A non-null colour updates the paint's shadow layer for API 28+ and the composited colour
         * for older versions; null is stored but leaves both unchanged.
         */
        var shadowColor: Int? = null
            set(value) {
                value?.let {
                    shadowPaint.setShadowLayer(
                        blurRadius,
                        0f,
                        0f,
                        ColorUtils.setAlphaComponent(it, shadowOpacity)
                    )
                    // Older versions get the translucent colour blended over translucent white,
                    // since MaterialShapeDrawable takes a single shadow colour.
                    effectiveShadowColorPreAndroid9 = ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(it, shadowOpacity),
                        ColorUtils.setAlphaComponent(Color.WHITE, shadowOpacity)
                    )
                }
                field = value
            }

        private val shapeAppearanceModel =
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, roundedCornerRadius)
                .build()

        /**
         * Used on older versions until shadowColor is first set.
         */
        private var effectiveShadowColorPreAndroid9 = context.resources
            .getColor(R.color.multi_item_default_shadow_color, context.theme)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example with three items: position 0 gets left = edge; position 1 gets left =
            // internal; position 2 gets left = internal and right = edge. A lone item takes the
            // first branch and gets no right margin.
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                // add lead_in margin
                outRect.left = edgeMarginPx
            } else {
                val adapter = parent.adapter
                if (adapter != null && childAdapterPosition == adapter.itemCount - 1) {
                    // add trail_out margin
                    outRect.left = internalMarginPx
                    outRect.right = edgeMarginPx
                } else {
                    outRect.left = internalMarginPx
                }
            }
        }

        /**
         * Runs before the children are drawn, so shadows appear beneath them; the drawing path is
         * chosen by API level on every pass.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val drawShadowForItem: (Canvas, View) -> Unit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                { canvas, childView ->
                    drawShadowForAndroidPieOnwards(canvas, childView)
                }
            } else {
                { canvas, childView ->
                    drawShadowForPreAndroidPie(canvas, childView)
                }
            }

            parent.layoutManager?.let { layoutManager ->
                for (i in 0 until layoutManager.childCount) {
                    layoutManager.getChildAt(i)?.let {
                        drawShadowForItem(c, it)
                    }
                }
            }
        }

        /**
         * Draw a shadow on the canvas under the given view v.
         *
         * @param canvas canvas to which the shadow should be drawn
         * @param v      The view for which to draw a shadow
         */
        @RequiresApi(Build.VERSION_CODES.P)
        internal fun drawShadowForAndroidPieOnwards(canvas: Canvas, v: View) {
            // Paint shadow layers on shapes render under hardware acceleration only from API 28,
            // which is what the RequiresApi guard marks.
            canvas.drawRoundRect(
                RectF(
                    v.left.toFloat(),
                    v.top.toFloat(),
                    v.right.toFloat(),
                    v.bottom.toFloat()
                ),
                roundedCornerRadius,
                roundedCornerRadius,
                shadowPaint
            )
        }

        /**
         * Sets a new shadowed background on the child instead of drawing on the canvas, replacing
         * any background from its layout on every draw pass.
         */
        private fun drawShadowForPreAndroidPie(canvas: Canvas, v: View) {
            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                setShadowColor(effectiveShadowColorPreAndroid9)
                setShadowRadius(blurRadius.toInt())
            }
            v.background = materialShapeDrawable
        }
    }

    /**
     * Uses the same lead-in, trail-out and gap rules as ItemDecorator, but the gap comes in pixels
     * from navigationItemDimens and no shadow is drawn.
     */
    private inner class DynamicOffsetDecorator(
        context: Context,
        @DimenRes private val edgeMargin: Int,
        private val internalMarginPx: Int
    ) : RecyclerView.ItemDecoration() {
        private val edgeMarginPx: Int = context.resources.getDimensionPixelSize(edgeMargin)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                // add lead_in margin
                outRect.left = edgeMarginPx
            } else {
                val adapter = parent.adapter
                if (adapter != null && childAdapterPosition == adapter.itemCount - 1) {
                    // add trail_out margin
                    outRect.left = internalMarginPx
                    outRect.right = edgeMarginPx
                } else {
                    outRect.left = internalMarginPx
                }
            }
        }
    }

    private var itemListSize = 0

    /**
     * Equality is the only diff test, so a changed item is treated as removed and reinserted;
     * commits are followed by the full rebind in bind.
     */
    private inner class ItemAdapter :
        ListAdapter<ShowcaseItem, ItemViewHolder>(DIFF_CALLBACK) {

        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            LayoutInflater.from(parent.context).inflate(multiItemResId, parent, false)
                .run {
                    // The holder type follows the card's layout, not the item, so every row in one
                    // card uses the same type.
                    when (multiItemResId) {
                        R.layout.showcase_n_multicard_item_thumb -> VideoItemViewHolder(this)
                        R.layout.showcase_n_multicard_carousel_thumb -> CarouselItemViewHolder(this)
                        R.layout.showcase_n_multicard_navigation_item -> NavigationItemViewHolder(this)
                        else -> throw IllegalArgumentException("The multiItemResId is not supported")
                    }
                }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
        }

        /**
         * A row scrolling off screen stops its GIF and falls back to the first frame.
         */
        override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
            super.onViewDetachedFromWindow(holder)
            resetView(holder.itemThumb)
        }

        /**
         * Glide work is cleared only on recycle, not on detach, so a detached but unrecycled row
         * keeps its loaded images.
         */
        override fun onViewRecycled(holder: ItemViewHolder) {
            super.onViewRecycled(holder)
            recycleView(holder)
        }

        /**
         * Public access to the protected getItem, used by getVisibilityData.
         */
        fun getItemAt(position: Int): ShowcaseItem = super.getItem(position)
    }

    /**
     * The thumbnail is clipped to a rounded rectangle of the shared corner radius.
     */
    inner class VideoItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val playButton = itemView.findViewById<ImageView>(R.id.play_button)

        init {
            itemThumb.apply {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, roundedCornerRadius)
                    }
                }
                clipToOutline = true
            }
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)

            // The payload is created once per thumbnail and reset on every bind, because holders
            // are reused across items.
            if (itemThumb.tag == null) {
                itemThumb.tag = DrawablePayload()
            }

            val payload = itemThumb.tag as DrawablePayload
            payload.resetFields()

            // Any non-null imageRef, including an empty one, marks the item as having a GIF.
            val hasGif = item.imageDefinition.imageRef?.let {
                true
            }?: false
            payload.hasGif = hasGif

            loadImages(item.imageDefinition)

            // The position is one-based: the third of five items reads 3 and 5. Without
            // accessibility text, the previous description stays.
            item.title.accessibilityText?.let {
                itemView.contentDescription = itemThumb.context.resources.getString(
                    R.string.accessibility_dashboard_muticard_item,
                    it,
                    position + 1,
                    itemListSize
                )
            }

            playButton?.let {
                it.visibility = if (item.isShowPlayButton) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * For navigation items.
     */
    inner class NavigationItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val placeHolderVw: TextView = itemView.findViewById(R.id.place_holder_vw)

        init {
            itemView.layoutParams.width = navigationItemDimens.first
            itemView.layoutParams.height = navigationItemDimens.first
            itemView.clipToOutline = true
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)

            val imageDefinition = item.imageDefinition

            with(imageDefinition) {
                // Placeholder text and colours are set on every bind, so a reused holder never
                // shows the previous item's placeholder.
                placeHolderVw.text = placeHolderPeptasia ?: ""
                placeHolderVw.setTextColor(
                    ViewUtil.computeEffectiveColor(
                        itemView.context,
                        placeHolderPeptasiaColorHex,
                        R.color.default_img_placeholder_text_color
                    )
                )
                placeHolderVw.setBackgroundColor(
                    ViewUtil.computeEffectiveColor(
                        itemView.context,
                        placeHolderPeptasiaBackgroundColorHex,
                        R.color.default_img_placeholder_bg_color
                    )
                )

                ImageUtils.loadImage(itemView.context, itemThumb, this)
                // A thumbnail whose imageRef is not a valid URL is hidden, leaving the placeholder
                // text visible.
                itemThumb.visibility = if (URLUtil.isValidUrl(imageRef)) View.VISIBLE else View.GONE

                itemView.contentDescription =
                    itemThumb.context.resources.getString(
                        R.string.accessibility_hub_button, accessibilityText
                    )
            }
        }
    }

    /**
     * A tile with an image area above a text area; the two clips together round all four corners
     * of the tile.
     */
    inner class CarouselItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val imageWrapperVw: ConstraintLayout = itemView.findViewById(R.id.image_wrapper)
        private val placeHolderVw: TextView = itemView.findViewById(R.id.place_holder_vw)
        private val titleVw: TextView = itemView.findViewById(R.id.title_vw)
        private val subtitleVw: TextView = itemView.findViewById(R.id.subtitle_vw)
        private val textWrapperVw: ConstraintLayout = itemView.findViewById(R.id.text_wrapper)

        init {
            TextViewCompat.setLineHeight(
                titleVw,
                itemView.resources.getDimensionPixelSize(R.dimen.hub_carousel_title_line_height)
            )
            TextViewCompat.setLineHeight(
                subtitleVw,
                itemView.resources.getDimensionPixelSize(R.dimen.hub_carousel_subtitle_line_height)
            )
            // only the top corners are rounded: the outline reaches one radius below the view
            val topRoundedCorners = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, (view.height + roundedCornerRadius).toInt(), roundedCornerRadius
                    )
                }
            }
            // only the bottom corners are rounded: the outline starts one radius above the view
            val bottomRoundedCorners = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, -roundedCornerRadius.toInt(), view.width, view.height, roundedCornerRadius
                    )
                }
            }
            imageWrapperVw.outlineProvider = topRoundedCorners
            imageWrapperVw.clipToOutline = true
            textWrapperVw.outlineProvider = bottomRoundedCorners
            textWrapperVw.clipToOutline = true
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)

            // The text area's colour comes from the item, falling back to the placeholder
            // background colour.
            textWrapperVw.setBackgroundColor(
                ViewUtil.computeEffectiveColor(
                    itemView.context,
                    item.backgroundColorHex,
                    R.color.default_img_placeholder_bg_color
                )
            )

            val imageDefinition = item.imageDefinition

            with(imageDefinition) {
                placeHolderVw.text = placeHolderPeptasia ?: ""
                placeHolderVw.setTextColor(
                    ViewUtil.computeEffectiveColor(
                        itemView.context,
                        placeHolderPeptasiaColorHex,
                        R.color.default_img_placeholder_text_color
                    )
                )

                placeHolderVw.setBackgroundColor(
                    ViewUtil.computeEffectiveColor(
                        itemView.context,
                        placeHolderPeptasiaBackgroundColorHex,
                        R.color.default_img_placeholder_bg_color
                    )
                )

                ImageUtils.loadImage(itemView.context, itemThumb, this)

                imageWrapperVw.contentDescription =
                    itemThumb.context.resources.getString(
                        R.string.accessibility_hub_image, accessibilityText
                    )
            }

            val title = item.title

            titleVw.text = title.text
            titleVw.setTextColor(
                ViewUtil.computeEffectiveColor(
                    itemView.context,
                    title.textColorHex,
                    R.color.black
                )
            )

            AccessibilityUtil.setTextViewContentDescription(
                titleVw,
                title.accessibilityText,
                java.lang.Boolean.TRUE);

            val subtitle = item.subtitle

            // With no subtitle, the old text stays on the reused view but is hidden below.
            subtitle?.let {
                subtitleVw.text = it.text
                subtitleVw.contentDescription = it.accessibilityText
                subtitleVw.setTextColor(
                    ViewUtil.computeEffectiveColor(
                        itemView.context,
                        it.textColorHex,
                        R.color.black
                    )
                )
            }

            subtitleVw.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Base for all three row types; the init tag is what getVisibilityData and resetViews read to
     * find a row's thumbnail.
     */
    abstract inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemThumb: LottieAnimationView = itemView.findViewById(R.id.multicard_item_thumb)
        val requestManager: RequestManager = Glide.with(itemView.context)

        var gifTarget: HybridImageTarget<Drawable>? = null
        var firstGifFrameTarget: HybridImageTarget<Bitmap>? = null
        var staticImageTarget: HybridImageTarget<Drawable>? = null

        init {
            itemView.tag = itemThumb
        }

        /**
         * Subclasses call this first to rebind the click listener to the new item's action and
         * analytics.
         */
        open fun bind(item: ShowcaseItem, position: Int) {
            itemView.setOnClickListener {
                actionHandler.handleAction(item.action, item.analytics)
            }
        }

        /**
         * With an imageRef, two loads target the same thumbnail: a bitmap for the first GIF frame
         * and the full drawable; the fallback image is always loaded. The targets are kept so
         * recycleView can clear them.
         */
        protected fun loadImages(imageDefinition: ImageDefinition) {

            val requestMgr: RequestManager = Glide.with(itemView.context)

            imageDefinition.imageRef?.let {
                firstGifFrameTarget = requestMgr.asBitmap()
                    .placeholder(R.drawable.card_placeholder).load(it)
                    .into(HybridImageTarget(itemThumb, ImageTargetType.GifFrame, pendingAnimations, true))

                gifTarget = requestMgr.load(it)
                    .into(HybridImageTarget(itemThumb, ImageTargetType.Gif, pendingAnimations))
            }

            // The fallback counts as the last loading step only when imageRef is null or empty.
            staticImageTarget = requestMgr.load(imageDefinition.imageFallback)
                .placeholder(R.drawable.card_placeholder)
                .into(
                    HybridImageTarget(
                        itemThumb, ImageTargetType.StaticImage, pendingAnimations, isLastLoadingStep = imageDefinition.imageRef.isNullOrEmpty()
                    )
                )
        }
    }

    companion object {
        private const val SCREEN_VARIANT = "screen.variant"
        /**
         * Public, since the navigation sizing divides the screen into this many items.
         */
        const val HUB_NAVIGATION_ITEM_COUNT = 4

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowcaseItem>() {
            override fun areItemsTheSame(oldItem: ShowcaseItem, newItem: ShowcaseItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ShowcaseItem,
                newItem: ShowcaseItem
            ): Boolean =
                oldItem == newItem
        }
    }
}
