/*
 * Binds one recommender card item to a RecyclerView row: texts, header icon, thumbnail, background
 * image and gradient, top or bottom big media, CTA buttons, a list of inflated footer sections and
 * an optional gradient bar that shifts the content start guideline. Child views are looked up
 * lazily and then cached for the holder's life. The card content's constraint set is snapshotted
 * on the first bind so later binds can undo per-item constraint edits. bind is the single entry
 * point and calls the private helpers in a fixed order, while clearLottieAnimationOnViewRecycled
 * is a separate call that stops and empties the Lottie views. Colors arrive as hex strings and are
 * parsed with fallbacks for missing or unparseable values.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.BigMediaPosition
import com.evtetec.wdpro.support.dashboard.RecommendarCardFooter
import com.evtetec.wdpro.support.dashboard.RecommenderActionView
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.extensions.setPeptasiaIcon
import com.evtetec.wdpro.support.extensions.setTextWithVisibilityToggle
import com.evtetec.wdpro.support.extensions.setupAction
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import kotlin.math.roundToInt

/**
 * Open so subclasses can override bind, and title, subtitle, ctaActions and cardContent are
 * protected for them. Each view field runs findViewById on its first access and is reused after
 * that, so each lookup happens once per holder rather than once per bind.
 */
open class TemplateViewHolderRecommenderCard(
    itemView: View,
    private val actionHandler: ActionHandler
) : RecyclerView.ViewHolder(itemView) {


    private val header: TextView by lazy { itemView.findViewById(R.id.txt_header) }
    private val headerIcon: TextView by lazy { itemView.findViewById(R.id.txt_header_icon)}
    protected val title: TextView by lazy { itemView.findViewById(R.id.txt_title) }
    protected val subtitle: TextView by lazy { itemView.findViewById(R.id.txt_recommender_sub_card_subtitle) }
    private val thumbnail: LottieAnimationView by lazy { itemView.findViewById(R.id.img_thumbnail) }
    private val description: LinearLayout by lazy { itemView.findViewById(R.id.txt_description) }
    private val bottomMedia: LottieAnimationView by lazy { itemView.findViewById(R.id.img_bottom_media) }
    private val topMedia: LottieAnimationView by lazy { itemView.findViewById(R.id.img_top_media) }
    protected val ctaActions: ActionsView by lazy { itemView.findViewById(R.id.recommender_sub_card_actions) }
    protected val cardContent: ConstraintLayout by lazy {
        itemView.findViewById(R.id.card_content)
    }
    private val backgroundImage: LottieAnimationView by lazy  {
        itemView.findViewById(R.id.subcard_background_image)
    }

    private val footerContainer: LinearLayout by lazy { itemView.findViewById(R.id.footer_container) }
    private val gradientBarView: View by lazy { itemView.findViewById(R.id.card_gradient_bar) }
    private val guideLineStart: Guideline by lazy { itemView.findViewById(R.id.guideline_content_start) }
    private val outerCardContent: ConstraintLayout by lazy {
        itemView.findViewById(R.id.outer_card_content)
    }
    // The card content's constraints as laid out, taken on the first bind, before any change.
    private val layoutConstraints: ConstraintSet by lazy {
        ConstraintSet().apply { clone(cardContent) }
    }
    /**
     * Used as the starting value and the null fallback for the accessibility description strings
     * built in bind; COMMA separates their parts.
     */
    private val EMPTY = ""
    private val COMMA = ","

    /**
     * Rebuilds the footer container from scratch on each call, so a recycled holder never keeps
     * rows from an earlier item. One row is inflated per list entry, but an entry whose
     * footerDescription is null is skipped and adds nothing. Each kept entry with a parseable
     * footerBackgroundColor paints the whole container, so with several colored entries the last
     * one wins.
     */
    private fun addFooterViews(footerItemsList: List<RecommendarCardFooter>) {
        footerContainer.removeAllViews()
        footerItemsList.forEachIndexed { index, footerCardItem ->
            val footerView = LayoutInflater.from(itemView.context).inflate(
                R.layout.template_recommendar_footer,
                footerContainer,
                false
            )

            val footerIcon: TextView =
                footerView.findViewById(R.id.txt_section_icon)
            val footerDescription =
                footerView.findViewById<TextView>(R.id.txt_section_description)
            val dividerView: View = footerView.findViewById(R.id.divider)
            val footerCta: RecommenderActionView =
                footerView.findViewById(R.id.footer_cta)
            val footerLinCta: LinearLayout =
                footerView.findViewById(R.id.lin_footer_cta)
            val footerSection: ConstraintLayout =
                footerView.findViewById(R.id.footer_section)

            footerCardItem.let { footerCardItemItem ->
                footerCardItemItem.footerDescription?.let {
                    // parseColor accepts the value with or without a leading '#'. An empty, null
                    // or invalid value gives null, which leaves the container's current background
                    // untouched.
                    val color = parseColor(footerCardItem.footerBackgroundColor)
                    color?.let {
                        footerContainer.setBackgroundColor(
                            it
                        )
                    }
                    footerDescription.setTextWithVisibilityToggle(footerCardItem.footerDescription)
                    footerIcon.setPeptasiaIcon(
                        iconText = footerCardItem.footerDescriptionIcon,
                        tintBackgroundColor = footerCardItem.footerDescriptionIconBackgroundColor,
                        textColor = footerCardItem.footerDescriptionIconColor
                    )
                    // With neither CTA the CTA row is removed from layout. Otherwise the action
                    // view receives both CTAs, either of which may still be null.
                    if (footerCardItemItem.secondaryCta == null && footerCardItemItem.primaryCta == null) {
                        footerLinCta.visibility = View.GONE
                    } else {
                        footerCta.visibility = View.VISIBLE
                        footerLinCta.visibility = View.VISIBLE
                        footerCta.setActions(
                            footerCardItemItem.primaryCta,
                            footerCardItemItem.secondaryCta,
                            actionHandler
                        )
                        // With only a secondary CTA, the whole footer section becomes the tap
                        // target for it. The button's own click is disabled so the action is bound
                        // to the section instead, and the button loses its padding and is left
                        // aligned.
                        if (footerCardItemItem.primaryCta == null && footerCardItemItem.secondaryCta != null) {
                            footerCta.removePaddingFromSecondaryAction()
                            footerSection.setupAction(
                                footerCardItemItem.secondaryCta,
                                actionHandler
                            )
                            footerCta.disableSecondaryButtonClick()
                            footerCta.makeSecondaryActionLeftAligned()
                        }
                    }

                    // The check uses the index in the input list, so only the entry at the last
                    // position hides its divider. INVISIBLE keeps the divider's space in the row.
                    if (index == footerItemsList.size - 1) {
                        dividerView.visibility = View.INVISIBLE
                    }
                    footerContainer.addView(footerView)
                }
            }
        }
    }

    /**
     * Hides the CTA bar when the item has no primary and no secondary CTA. Otherwise it passes
     * both CTAs plus one flag per CTA comparing its deep link with moduleCTA, which bind also
     * attaches to the card content.
     */
    private fun bindCtas(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.primaryCta == null && cardViewItem.secondaryCta == null) {
            ctaActions.visibility = View.GONE
        } else {
            ctaActions.visibility = View.VISIBLE
            ctaActions.setActions(
                cardViewItem.primaryCta,
                cardViewItem.secondaryCta,
                actionHandler,
                // Whether each CTA's deep link matches the card's deep link
                isDeeplinkSame(cardViewItem.primaryCta, cardViewItem.moduleCTA),
                isDeeplinkSame(cardViewItem.secondaryCta, cardViewItem.moduleCTA)
            )
        }
    }

    /**
     * A null or empty footer list hides the container without clearing its children; they are only
     * replaced the next time a non-empty list is bound.
     */
    private fun bindFooterList(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.footerList.isNullOrEmpty()) {
            footerContainer.visibility = View.GONE
        } else {
            footerContainer.visibility = View.VISIBLE
            addFooterViews(cardViewItem.footerList)
        }
    }

    /**
     * Shows a top-to-bottom gradient bar and moves the content start guideline to margin_xlarge,
     * or hides the bar and uses margin_normal. guidelineParams is changed in place and then
     * assigned back to the guideline, because reassigning layoutParams is what requests a new
     * layout.
     */
    private fun bindGradientBarSection(
        cardViewItem: RecommenderCellCardItem,
        guidelineParams: ConstraintLayout.LayoutParams
    ) {
        if (!cardViewItem.barGradientColors.isNullOrEmpty()) {
            val gradientColorsList = cardViewItem.barGradientColors.map {
                parseColor(it)
            }

            // Unparseable entries keep the array's default of 0, a fully transparent color, so
            // they still count as stops. For example ["FF0000", "oops", "0000FF"] gives red,
            // transparent, then blue from top to bottom.
            val gradientColors = IntArray(gradientColorsList.size)
            for (i in gradientColorsList.indices) {
                if (gradientColorsList[i] != null) {
                    gradientColors[i] = gradientColorsList[i]!!;
                }
            }

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, gradientColors
            )
            gradientDrawable.cornerRadius = 0f
            gradientBarView.background = gradientDrawable
            gradientBarView.visibility = View.VISIBLE
            // getDimension returns pixels as a float, but guideBegin takes whole pixels, hence
            // roundToInt.
            guidelineParams.guideBegin =
                itemView.resources.getDimension(R.dimen.margin_xlarge).roundToInt()
            guideLineStart.layoutParams = guidelineParams
        } else {
            gradientBarView.visibility = View.GONE
            guidelineParams.guideBegin =
                itemView.resources.getDimension(R.dimen.margin_normal).roundToInt()
            guideLineStart.layoutParams = guidelineParams
        }
    }

    /**
     * The item's playAnimation flag is cleared after starting, so the animations run on the first
     * bind of that item only. Later binds of the same item, such as after scrolling back, move
     * each idle view to its final frame (progress 1) instead of replaying it. A view that is still
     * running keeps its progress.
     */
    private fun bindPlayAnimation(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.playAnimation) {
            thumbnail.playAnimation()
            topMedia.playAnimation()
            bottomMedia.playAnimation()
            cardViewItem.playAnimation = false
        } else {
            if (!thumbnail.isAnimating) {
                thumbnail.progress = 1f
            }
            if (!topMedia.isAnimating) {
                topMedia.progress = 1f
            }
            if (!bottomMedia.isAnimating) {
                bottomMedia.progress = 1f
            }
        }
    }

    /**
     * Stops playback and, when the drawable is a LottieDrawable, drops its loaded composition.
     */
    private fun clearAnimationFor(view: LottieAnimationView) {
        view.cancelAnimation()
        val drawable = view.drawable

        if (drawable != null && drawable is LottieDrawable) {
            drawable.clearComposition()
        }
    }

    /**
     * Returns a two-color gradient only when both ends are given and resolve to different colors;
     * equal ends collapse to a solid ColorDrawable. Without both ends the result is a solid fill
     * of backgroundColor, falling back to defaultColor. For example, start "FF0000" with end "zz"
     * resolves the end to the defaultColor resource and gives a gradient from red to that color.
     */
    private fun computeBackground(
        gradientStartColor: String?,
        gradientEndColor: String?,
        backgroundColor: String?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR,
        @ColorRes defaultColor: Int = R.color.white
    ): Drawable {
        return if (gradientStartColor != null && gradientEndColor != null) {
            val gradientStartColorInt =
                computeEffectiveColor(hexColor = gradientStartColor, defaultColor = defaultColor)
            val gradientEndColor =
                computeEffectiveColor(hexColor = gradientEndColor, defaultColor = defaultColor)
            if (gradientStartColorInt != gradientEndColor) {
                GradientDrawable(
                    gradientOrientation,
                    intArrayOf(gradientStartColorInt, gradientEndColor))
            } else
                ColorDrawable(gradientStartColorInt)
        } else {
            ColorDrawable(
                computeEffectiveColor(
                    hexColor = backgroundColor,
                    defaultColor = defaultColor
                )
            )
        }
    }

    /**
     * Precedence is resColor, then hexColor, then defaultColor. The hex value always gets a '#'
     * prepended, so it is expected without one: "#FF0000" becomes "##FF0000", fails to parse and
     * falls through to the default. Any exception from parsing is caught here, not only
     * IllegalArgumentException.
     */
    private fun computeEffectiveColor(
        @ColorRes resColor: Int? = null,
        hexColor: String? = null,
        @ColorRes defaultColor: Int
    ): Int {
        return resColor?.let {
            ContextCompat.getColor(itemView.context, resColor)
        } ?: (hexColor?.let {
            try {
                Color.parseColor("#$it")
            } catch (ignored: Exception) {
                null
            }
        })
        ?: ContextCompat.getColor(itemView.context, defaultColor)

    }

    /**
     * Unlike computeEffectiveColor, this accepts a leading '#' and returns null instead of a
     * fallback, leaving each caller to decide what a missing color means. For example, "FF0000"
     * and "#FF0000" both parse to opaque red, while "" gives null.
     */
    private fun parseColor(hexColor: String?): Int? {
        return try {
            if (hexColor != null && hexColor.isNotEmpty()) {
                if (hexColor[0] == '#')
                    Color.parseColor(hexColor)
                else
                    Color.parseColor("#$hexColor")
            } else null
        } catch (ignored: IllegalArgumentException) { null };
    }

    /**
     * The order of steps matters. Constraints are restored before thumbnail anchoring and
     * adjustForNoThumbnail edit them. The media is loaded before bindPlayAnimation starts it or
     * moves it to its end. The guideline params are read just before bindGradientBarSection
     * rewrites them.
     */
    open fun bind(cardViewItem: RecommenderCellCardItem) {

        // A reused holder first gets back the thumbnail and header constraints that an earlier
        // item's adjustForNoThumbnail changed.
        thumbnail.visibility = View.VISIBLE
        // applyTo also resets the thumbnail's top constraints to their snapshot values, which is
        // why the anchoring below runs after it.
        layoutConstraints.applyTo(cardContent)

        // Anchoring is changed only when the item has a thumbnail; otherwise the anchoring
        // restored from the snapshot stays.
        cardViewItem.thumbnail?.let {
            // If the big media is at the top, anchor the thumbnail below it; otherwise anchor it
            // to the top of the card content
            val thumbnailLayoutParams = thumbnail.layoutParams as ConstraintLayout.LayoutParams
            if (cardViewItem.bigMediaPosition != null && cardViewItem.bigMediaPosition == BigMediaPosition.TOP) {
                thumbnailLayoutParams.topToBottom = topMedia.id
                thumbnailLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            } else {
                thumbnailLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                thumbnailLayoutParams.topToTop = cardContent.id;
            }
        }

        // Render the thumbnail
        loadImage(
            itemView.context,
            thumbnail,
            cardViewItem.thumbnail,
            R.drawable.card_placeholder
        )
        // The background image uses repeatMode = true and no placeholder. The outer background
        // passes backgroundColor null, so without both gradient ends it is a solid fill of the
        // default white resource.
        loadImage(itemView.context, backgroundImage, cardViewItem.backgroundImage, repeatMode = true)
        outerCardContent
            .background = computeBackground(
            gradientStartColor = cardViewItem.backgroundGradientStart,
            gradientEndColor = cardViewItem.backgroundGradientEnd,
            backgroundColor = null,
            gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
        )

        // Clones the constraints as they are at call time, which is the restored snapshot. Its
        // header change lasts until the next bind re-applies layoutConstraints.
        fun adjustForNoThumbnail() {
            // Hide the thumbnail
            thumbnail.visibility = View.INVISIBLE
            // Constrain the header's end to the content end guideline
            val constraintSet = ConstraintSet()
            constraintSet.clone(cardContent);
            constraintSet.connect(header.id, ConstraintSet.END, R.id.guideline_content_end, ConstraintSet.END, 0);
            constraintSet.applyTo(cardContent);
        }

        if (cardViewItem.backgroundImage != null && cardViewItem.thumbnail == null) {
            /*
             We adjust for the missing thumbnail image only if there is a background image for
             the recommender sub card
             */
            adjustForNoThumbnail()
        }

        // A hex icon code is shown as the matching character
        val headerIconText = cardViewItem.headerIcon?.let { icon ->
            if (ImageUtils.isIconHex(icon)) icon.toIntOrNull(16)?.toChar()?.toString() else icon
        }
        // If isIconHex is true, "e900" parses in base 16 to 59648 and becomes the single character
        // U+E900. A hex code that fails toIntOrNull gives null, and a non-hex icon is shown as its
        // own text.
        headerIcon.setTextWithVisibilityToggle(headerIconText)

        header.setTextWithVisibilityToggle(cardViewItem.header)
        title.setTextWithVisibilityToggle(cardViewItem.title)
        subtitle.setTextWithVisibilityToggle(cardViewItem.subtitle)

        // Both strings grow by one entry per part, each followed by " ,". Parts (title "A",
        // subtitle "a") and (title "B", no subtitle) give descriptionTag "A ,B ," and
        // descriptionTitle "a , ,". They feed only the card's accessibility description, not the
        // visible text.
        var descriptionTag = EMPTY
        var descriptionTitle = EMPTY

        // Cleared on each bind so description parts and bullets from an earlier item do not pile
        // up. Both loops below add into this same container.
        description.removeAllViews()
        cardViewItem.description?.let {
            it.forEach { part ->
                val recommenderDescription = LayoutInflater.from(itemView.context).inflate(
                    R.layout.template_recommender_description_part,
                    description, false
                )
                recommenderDescription.findViewById<TextView>(R.id.recommender_description_title)?.let {
                    it.setTextWithVisibilityToggle(part.title)
                }
                recommenderDescription.findViewById<TextView>(R.id.recommender_description_subtitle)
                    ?.let {
                        it.setTextWithVisibilityToggle(part.subtitle)
                    }
                descriptionTag += (part.title ?: EMPTY) + " $COMMA"
                descriptionTitle += (part.subtitle ?: EMPTY) + " $COMMA"
                description.apply {
                    addView(recommenderDescription)
                }
            }
            description.visibility = View.VISIBLE
        }

        // bullets
        cardViewItem.bullets?.let { it ->
            it.forEach { part ->
                if (part.isNotEmpty()) {
                    // Bullets go into the same description container, after the description parts,
                    // and empty strings are skipped. Each kept bullet is appended to
                    // descriptionTitle only, not to descriptionTag.
                    val tabDescription = LayoutInflater.from(itemView.context).inflate(
                        R.layout.template_recommender_ra_bullets_description_part,
                        description,
                        false
                    )
                    tabDescription.findViewById<TextView>(R.id.recommender_ra_bullet)?.let {
                        it.text = part
                    }
                    descriptionTitle += part + " $COMMA"
                    description.apply {
                        addView(tabDescription)
                    }
                }
            }
        }


        // Set content description on cardContent
        val headerContentDescription = cardViewItem.header ?: EMPTY
        val titleContentDescription = cardViewItem.title
        val subTitleContentDescription = cardViewItem.subtitle ?: EMPTY
        cardContent.apply {
            // The format resource receives five arguments in a fixed order: header, title,
            // subtitle, then the two accumulated strings. Header and subtitle fall back to EMPTY.
            val cardDescription = itemView.context.getString(
                R.string.accessibility_dashboard_card,
                headerContentDescription,
                titleContentDescription,
                subTitleContentDescription,
                descriptionTag,
                descriptionTitle
            )
            AccessibilityUtil.addButtonSuffix(this, cardDescription)
        }

        // Load the big media using the desired layout
        cardViewItem.bigMedia?.let {
            // Use the top media view only when the big media position is TOP, else the bottom view
            val bigMedia =
                if (cardViewItem.bigMediaPosition != null && cardViewItem.bigMediaPosition == BigMediaPosition.TOP) topMedia else bottomMedia
            bigMedia.visibility = View.VISIBLE
            (if (bigMedia == topMedia) bottomMedia else topMedia).visibility = View.GONE

            // dimensionRatio is set from the string form of bigMediaRatio, and the params are
            // assigned back so the new ratio is laid out.
            val bigMediaLayoutParams = bigMedia.layoutParams as ConstraintLayout.LayoutParams
            bigMediaLayoutParams.dimensionRatio = "${cardViewItem.bigMediaRatio}"
            bigMedia.layoutParams = bigMediaLayoutParams
            loadImage(itemView.context, bigMedia, cardViewItem.bigMedia)
        } ?: run {
            topMedia.visibility = View.GONE
            bottomMedia.visibility = View.GONE
        }
        // Load the ctas
        bindCtas(cardViewItem)

        //Load footer
        bindFooterList(cardViewItem)

        // Without moduleCTA, the listener is removed and clickable is reset, so a recycled holder
        // does not keep the previous item's card-level action.
        cardViewItem.moduleCTA?.let { cardContent.setupAction(it, actionHandler) } ?: run {
            cardContent.setOnClickListener(null)
            cardContent.isClickable = false
        }

        /*
           We only want to play the animations once
         */
        bindPlayAnimation(cardViewItem)

        // These are the guideline's live params; bindGradientBarSection changes guideBegin on them
        // and then reassigns them.
        val guideLineParams = guideLineStart.layoutParams as ConstraintLayout.LayoutParams
        /*
         * Render the gradient bar only if barGradientColors has entries
         */
        bindGradientBarSection(cardViewItem, guideLineParams)

    }

    /**
     * Stops and empties the thumbnail and both big media views; the background image view is not
     * cleared here.
     */
    fun clearLottieAnimationOnViewRecycled() {
        clearAnimationFor(thumbnail)
        clearAnimationFor(bottomMedia)
        clearAnimationFor(topMedia)
    }
}
