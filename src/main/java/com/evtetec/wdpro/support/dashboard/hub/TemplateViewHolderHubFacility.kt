/*
 * Binds a hub facility card item onto a card view: bind copies text, colors and accessibility text
 * into views found once by initViews, then decides which of the full image, top and bottom images,
 * or wait time block is visible. Views held in lateinit fields must exist in every layout used,
 * while nullable fields such as the top and bottom images may be absent and are skipped through
 * safe calls. Several steps set screen reader order so the primary call to action is read after
 * whichever block is shown. Each such step replaces the button's accessibility delegate, so the
 * last one made during bind takes effect.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * Open so subclasses can override initViews and setupImages for other layouts; actionHandler is
 * passed both to the card-wide module action and to the primary button.
 */
open class TemplateViewHolderHubFacility(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<HubFacilityCardItem>>(itemView) {

    protected val ctx: Context = itemView.context

    protected lateinit var contentWrapper: View
    /**
     * Nullable because a layout may lack this id; when it is present, init clips it to its
     * outline.
     */
    private var topRightContainer: View? = null

    protected lateinit var imageWrapperVw: ConstraintLayout
    protected lateinit var imageVw: LottieAnimationView
    protected lateinit var imagePlaceHolderVw: TextView

    private var topImageWrapperVw: ConstraintLayout? = null
    private var topImageVw: LottieAnimationView? = null
    private var topImagePlaceHolderVw: TextView? = null

    private var bottomImageWrapperVw: ConstraintLayout? = null
    private var bottomImageVw: LottieAnimationView? = null
    private var bottomImagePlaceHolderVw: TextView? = null

    protected lateinit var entityWrapper: ConstraintLayout
    protected lateinit var entityTypeIconVw: TextView
    protected lateinit var entityTypeVw: TextView
    protected lateinit var titleVw: TextView
    protected lateinit var subtitleVw: TextView
    protected lateinit var primaryCtaVw: HyperionButton
    protected lateinit var attractionStatusVw: TextView

    protected lateinit var waitTimeContainerVw: ConstraintLayout
    protected lateinit var waitTimeValueWrapper: ConstraintLayout
    protected lateinit var waitTimeVw: TextView
    protected lateinit var waitTimeDescriptionVw: TextView

    protected lateinit var secondaryCtaVw: ConstraintLayout
    protected lateinit var secondaryCtaIconVw: TextView
    protected lateinit var secondaryCtaTextVw: TextView

    /**
     * Stays null unless something assigns it, and every use goes through a safe call, so the
     * design element steps do nothing while it is null.
     */
    protected var lineDesignElementVw: View? = null

    init {
        // initViews runs from the base constructor, so an override executes before the subclass's
        // own property initializers. It must assign titleVw, or the line height call below fails
        // on an uninitialized lateinit.
        initViews()

        // Line height comes from a dimension resource and is applied once per holder, not on each
        // bind.
        TextViewCompat.setLineHeight(titleVw, itemView.resources.getDimensionPixelSize(R.dimen.hub_facility_title_line_height))

        if (topRightContainer != null) {
            topRightContainer?.clipToOutline = true
        }
    }

    /**
     * Each id stored in a non-null field must be present in the layout, while the top, bottom and
     * top right lookups may come back null without harm.
     */
    open fun initViews() {
        contentWrapper = itemView.findViewById(R.id.content_wrapper)
        topRightContainer = itemView.findViewById(R.id.top_right_container)
        imageWrapperVw = itemView.findViewById(R.id.image_wrapper)
        imageVw = itemView.findViewById(R.id.image)
        imagePlaceHolderVw = itemView.findViewById(R.id.image_placeholder)
        topImageWrapperVw = itemView.findViewById(R.id.top_image_wrapper)
        topImageVw = itemView.findViewById(R.id.top_image)
        topImagePlaceHolderVw = itemView.findViewById(R.id.top_image_placeholder)
        bottomImageWrapperVw = itemView.findViewById(R.id.bottom_image_wrapper)
        bottomImageVw = itemView.findViewById(R.id.bottom_image)
        bottomImagePlaceHolderVw = itemView.findViewById(R.id.bottom_image_placeholder)
        entityWrapper = itemView.findViewById(R.id.entity_wrapper)
        entityTypeIconVw = itemView.findViewById(R.id.entity_type_icon)
        entityTypeVw = itemView.findViewById(R.id.entity_type)
        titleVw = itemView.findViewById(R.id.title)
        subtitleVw = itemView.findViewById(R.id.subtitle)
        primaryCtaVw = itemView.findViewById(R.id.primary_cta)
        waitTimeContainerVw = itemView.findViewById(R.id.wait_time_container)
        waitTimeVw = itemView.findViewById(R.id.wait_time)
        waitTimeDescriptionVw = itemView.findViewById(R.id.wait_time_description)
        waitTimeValueWrapper = itemView.findViewById(R.id.wait_time_value_wrapper)
        attractionStatusVw = itemView.findViewById(R.id.attraction_status)
    }

    /**
     * The design element is cleared before it is set. setupImages may register a traversal, and
     * the attraction status runs last, so its traversal wins whenever a status is shown.
     */
    override fun bind(cardViewItem: CardViewItem<HubFacilityCardItem>) {
        val item = cardViewItem.cardItem

        setupBasicInfo(item)
        setDesignElement(item.designElement, item.designElementColorHex)
        setupImages(item)
        setupWaitTimes(item)
        setupAttractionStatus(attractionStatusVw, item.statusBarText, item.statusBarColorHex)
    }

    private fun setupAttractionStatus(attractionStatusVw: TextView, statusBarText: Text?, statusBarColorHex: String?) {
        // isNullOrBlank is true for a null chain, so a missing Text, empty text or text of only
        // spaces all hide the status bar.
        val hasStatus = !statusBarText?.text.isNullOrBlank()
        if (hasStatus) {
            attractionStatusVw.text = statusBarText?.text
            AccessibilityUtil.setTextViewContentDescription(attractionStatusVw, statusBarText?.accessibilityText)
            attractionStatusVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, statusBarText?.textColorHex, R.color.white))
            attractionStatusVw.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, statusBarColorHex, R.color.black))
            attractionStatusVw.visibility = View.VISIBLE
            // The primary button is read after this status bar. This call overrides any traversal
            // registered earlier by setupImages during the same bind.
            traversalAfter(primaryCtaVw, attractionStatusVw)
        } else {
            attractionStatusVw.visibility = View.GONE
        }
    }

    protected open fun setupImages(item: HubFacilityCardItem) {
        setImageProperties(imagePlaceHolderVw, imageVw, item.fullImage)
        setImageProperties(topImagePlaceHolderVw, topImageVw, item.topImage)
        setImageProperties(bottomImagePlaceHolderVw, bottomImageVw, item.bottomImage)

        determineVisualImageConfiguration(item)
    }

    /**
     * @param placeHolderVw placeholder (for the image) textview
     */
    protected fun setImageProperties(placeHolderVw: TextView?, imageVw: LottieAnimationView?, image: ImageDefinition?) {
        // The placeholder is reset on every bind, even without an image, so a recycled view never
        // keeps the previous card's placeholder text.
        placeHolderVw?.text = image?.placeHolderPeptasia ?: ""
        placeHolderVw?.setTextColor(ViewUtil.computeEffectiveColor(ctx, image?.placeHolderPeptasiaColorHex, R.color.default_img_placeholder_text_color))
        placeHolderVw?.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, image?.placeHolderPeptasiaBackgroundColorHex, R.color.default_img_placeholder_bg_color))

        // Loading is skipped when the definition is null, imageRef is null or blank, or the target
        // view is absent.
        if (image != null && image.imageRef?.isNotBlank() == true && imageVw != null) {
            ImageUtils.loadImage(imageVw.context, imageVw, image)
        }
    }

    private fun setupBasicInfo(item: HubFacilityCardItem) {
        contentWrapper.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, item.backgroundColorHex, R.color.white))
        // This description is set before the visibility check, so it is applied even when the
        // wrapper ends up hidden.
        AccessibilityUtil.setCompositeViewContentDescription(entityWrapper, item.entityType?.accessibilityText)
        // Visibility depends on the entity type text alone, and the check is isNullOrEmpty, so an
        // empty string hides the wrapper while a single space still shows it.
        if (!item.entityType?.text.isNullOrEmpty()) {
            entityWrapper.visibility = View.VISIBLE
            entityTypeIconVw.text = item.entityTypeIcon
            entityTypeIconVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.entityTypeIconColorHex, R.color.black))
            entityTypeVw.text = item.entityType?.text
            entityTypeVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.entityType?.textColorHex, R.color.black))
        } else {
            entityWrapper.visibility = View.GONE
        }
        titleVw.text = item.title?.text
        titleVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.title?.textColorHex, R.color.black))
        AccessibilityUtil.setTextViewContentDescription(titleVw, item.title?.accessibilityText, true)
        subtitleVw.text = item.subtitle?.text
        subtitleVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.subtitle?.textColorHex, R.color.black))
        AccessibilityUtil.setTextViewContentDescription(subtitleVw, item.subtitle?.accessibilityText)

        // The module action is attached to the whole card item view
        item.moduleCta?.let { setupAction(itemView, it, actionHandler) } ?: itemView.setOnClickListener(null)

        // The let block ends with an assignment, which yields the non-null Unit, so the run branch
        // executes only when primaryCta is null.
        item.primaryCta?.let {
            primaryCtaVw.setHyperionButtonProperties(it, actionHandler)
            primaryCtaVw.visibility = View.VISIBLE
        } ?: kotlin.run { primaryCtaVw.visibility = View.GONE }
    }

    private fun setupWaitTimes(item: HubFacilityCardItem) {
        // The background changes only when a hex is given; otherwise the container keeps whatever
        // background it already has.
        item.waitTimeBackgroundColorHex?.let { waitTimeContainerVw.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, it, R.color.white)) }
        // The two accessibility texts are joined with one space into a single description for the
        // value wrapper.
        AccessibilityUtil.setCompositeViewContentDescription(waitTimeValueWrapper, item.waitTime?.accessibilityText + " " + item.waitTimeDescription?.accessibilityText)
        waitTimeVw.text = item.waitTime?.text
        waitTimeVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.waitTime?.textColorHex, R.color.white))
        waitTimeDescriptionVw.text = item.waitTimeDescription?.text
        waitTimeDescriptionVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, item.waitTimeDescription?.textColorHex, R.color.white))
    }

    // A full image hides the top/bottom images and the wait time.
    // Without a full image, the wait time is shown when provided, otherwise the bottom image.
    private fun determineVisualImageConfiguration(item: HubFacilityCardItem) {
        // Example: fullImage null, both defaultMinWait and waitTime blank, bottomImage present
        // shows the top and bottom images. The same case with waitTime "5 min" shows the wait time
        // instead of the bottom image.
        if (item.fullImage == null) {
            imageWrapperVw.visibility = View.GONE
            topImageWrapperVw?.run {
                visibility = View.VISIBLE
                // The description becomes null when the top image has no accessibility text, which
                // replaces any earlier description.
                contentDescription = item.topImage?.accessibilityText?.let {
                    context.resources.getString(R.string.accessibility_hub_image, it)
                }
            }
            // Both texts must be blank to hide the wait time. Only waitTime is written to a view
            // in setupWaitTimes, yet defaultMinWait text alone also keeps the container visible.
            if (item.defaultMinWait?.text.isNullOrBlank() && item.waitTime?.text.isNullOrBlank()) {
                waitTimeContainerVw.visibility = View.GONE

                if (item.bottomImage == null) {
                    bottomImageWrapperVw?.run {
                        visibility = View.GONE
                    }
                } else {
                    bottomImageWrapperVw?.run {
                        visibility = View.VISIBLE
                        // y do we call it here? because now we are sure that we have an image here
                        traversalAfter(primaryCtaVw, this)

                        contentDescription = item.bottomImage?.accessibilityText?.let {
                            context.resources.getString(R.string.accessibility_hub_image, it)
                        }
                    }
                }
            } else {
                waitTimeContainerVw.run {
                    visibility = View.VISIBLE
                    traversalAfter(primaryCtaVw, this)
                }
                bottomImageWrapperVw?.run { visibility = View.GONE }
            }
        } else {
            topImageWrapperVw?.visibility = View.GONE
            bottomImageWrapperVw?.visibility = View.GONE
            waitTimeContainerVw.visibility = View.GONE
            imageWrapperVw.run {
                visibility = View.VISIBLE
                traversalAfter(primaryCtaVw, this)

                contentDescription = context.resources.getString(R.string.accessibility_hub_image, item.fullImage?.accessibilityText)
            }
        }
    }

    /**
     * setAccessibilityDelegate replaces the anchor's delegate, so the latest call decides which
     * view the anchor is read after. setTraversalAfter runs before super fills in the rest of the
     * node info.
     */
    private fun traversalAfter(anchor: View, view: View) {
        ViewCompat.setAccessibilityDelegate(anchor, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(view)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    private fun setDesignElement(designElement: String?, designElementColorHex: String?) {
        hideDesignElements()

        // Names are compared ignoring case, so "line" and "LINE" both select LINE. A null or
        // unknown name leaves everything hidden by the call above.
        val designElementCaseSensitive = designElement?.let {
            HubDesignElement.values().firstOrNull { de -> de.name.equals(it, ignoreCase = true) }
        }

        designElementCaseSensitive?.run {
            val color = ViewUtil.computeEffectiveColor(ctx, designElementColorHex, R.color.black)
            // Matched values other than LINE are accepted but draw nothing.
            when (designElementCaseSensitive) {
                HubDesignElement.LINE -> configureLineDesignElement(color)
                else -> Unit
            }
        }
    }

    private fun configureLineDesignElement(designElementColorHex: Int) {
        // The color is set only when the background is a GradientDrawable; with any other
        // background the view is still made visible unchanged.
        val gradientDrawable = lineDesignElementVw?.background as? GradientDrawable
        gradientDrawable?.setColor(designElementColorHex)
        lineDesignElementVw?.visibility = View.VISIBLE
    }

    /**
     * Runs first in each setDesignElement call, so a recycled holder never keeps a line from the
     * previous card.
     */
    private fun hideDesignElements() {
        lineDesignElementVw?.visibility = View.GONE
    }
}
