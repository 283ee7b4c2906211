/*
 * Binds a dashboard card for an ongoing virtual queue: header icon and texts, a title image, an
 * optional banner, two description lines mixing light and heavy fonts, a disclaimer, a Lottie
 * progress animation and action buttons. Each bind first resets the banner area to a gradient
 * placeholder, then starts Glide loads whose listener swaps in the banner layer once the image is
 * ready. Which description lines are present picks one of four constraint layouts, rewiring the
 * description and progress bar anchors through one reused ConstraintSet. The Lottie load is
 * asynchronous, so the holder remembers the last requested URL and drops results that belong to an
 * earlier bind.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderOngoingVirtualQueueCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.font.DisneyTypefaceSpan
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

/**
 * Looks up all its views once at construction and reuses them across binds; actionHandler is
 * handed to the action buttons on every bind.
 */
class TemplateViewHolderRecommenderOngoingVirtualQueue(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<RecommenderOngoingVirtualQueueCardItem>>(itemView) {
    private var headerIconId: TextView = itemView.findViewById(R.id._headerIconId)
    private var header: TextView = itemView.findViewById(R.id._header)
    private var title: TextView = itemView.findViewById(R.id._title)
    private var subtitle: TextView = itemView.findViewById(R.id._subtitle)

    private var firstLineDescription: TextView = itemView.findViewById(R.id._firstLineDescription)
    private var secondLineDescription: TextView = itemView.findViewById(R.id._secondLineDescription)
    private var titleImageView: ImageView = itemView.findViewById(R.id._titleImage)
    private var bannerImageView: ImageView = itemView.findViewById(R.id.banner_image_view)

    private var placeholderBackground: ConstraintLayout = itemView.findViewById(R.id._placeholder_gradient_background)
    private var gradientBackgroundBannerConstraintLayout: ConstraintLayout = itemView.findViewById(R.id._gradient_background)
    private var progressBarLottie: LottieAnimationView =
        itemView.findViewById(R.id._progressBar)
    private var disclaimer: TextView = itemView.findViewById(R.id._disclaimer)

    private var actionViews: ActionsView =
        itemView.findViewById(R.id.ctas_action_view)

    private var parentLayout: ConstraintLayout =
        itemView.findViewById(R.id.parent_constraint_layout)
    private var topBlockLayout: ConstraintLayout = itemView.findViewById(R.id._top_block)

    /**
     * Reused for every bind; each layout branch clones the parent's current constraints into it
     * before changing them, so edges that a branch does not reconnect keep whatever an earlier
     * bind set.
     */
    private val constraintSet = ConstraintSet()
    /**
     * URL of the most recent Lottie request, compared in the load listener so that an in-flight
     * load can tell the holder has been rebound and discard its result.
     */
    private var boundLottieUrl: String? = null

    /**
     * Joins the two parts into one string, covering the regular part with the light font and the
     * bold part with the heavy font. For "Return at " (10 chars) and "4:30" (4 chars), the light
     * span covers 0..10 and the heavy span 10..14. Either part may be empty, which gives a
     * zero-length span.
     */
    private fun createDescription(descriptionRegular: String, descriptionBold: String): Spannable {
        val description = descriptionRegular + descriptionBold
        val profileString: Spannable = SpannableString(description)
        // Falls back to the default typeface when a font resource cannot be loaded, so both spans
        // always get a typeface.
        val boldFont: Typeface = ResourcesCompat.getFont(itemView.context, R.font.twdc_font_heavy)
            ?: Typeface.DEFAULT
        val regularFont: Typeface =
            ResourcesCompat.getFont(itemView.context, R.font.twdc_font_light) ?: Typeface.DEFAULT

        profileString.setSpan(
            DisneyTypefaceSpan("", regularFont),
            0,
            descriptionRegular.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        profileString.setSpan(
            DisneyTypefaceSpan("", boldFont),
            descriptionRegular.length,
            descriptionRegular.length + descriptionBold.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return profileString
    }

    /**
     * Null hides the view; any non-null value, even an empty string, sets the text and shows it.
     */
    private fun displayOrHide(textView: TextView, value: String?) {
        textView.visibility = value?.let {
            textView.text = value
            View.VISIBLE
        } ?: View.GONE
    }

    override fun bind(cardViewItem: CardViewItem<RecommenderOngoingVirtualQueueCardItem>) {
        // A line counts as absent only when both its regular and bold parts are null or empty; one
        // non-empty part is enough to keep it.
        val isFirstLineNull =
            cardViewItem.cardItem.firstLineDescription.isNullOrEmpty() && cardViewItem.cardItem.firstLineBoldDescription.isNullOrEmpty()
        val isSecondLineNull =
            cardViewItem.cardItem.secondLineDescription.isNullOrEmpty() && cardViewItem.cardItem.secondLineBoldDescription.isNullOrEmpty()

        // Exactly one of these four flags is true for any card, so exactly one layout branch below
        // runs.
        val noNEmptyDescriptions = !isFirstLineNull && !isSecondLineNull
        val emptyFirstAndSecondDescriptions = isFirstLineNull && isSecondLineNull
        val emptySecondLineDescription = !isFirstLineNull && isSecondLineNull
        val emptyFirstLineDescription = isFirstLineNull && !isSecondLineNull
        val whiteToBlueGradient =
            intArrayOf(Color.parseColor(GRADIENT_START_COLOR), Color.parseColor(GRADIENT_END_COLOR))
        val imagePlaceHolder = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, whiteToBlueGradient)

        // orEmpty keeps a null URL out of Uri.parse, so the title image load is made with an empty
        // Uri instead.
        val imageUrl = Uri.parse(cardViewItem.cardItem.titleImageUrl.orEmpty())
        val lottieURL = cardViewItem.cardItem.progressBarLottieURL
        // A recycled holder may still show the previous card's banner layer, so every bind starts
        // from the gradient placeholder and only the banner listener switches back.
        placeholderBackground.visibility = View.VISIBLE
        gradientBackgroundBannerConstraintLayout.visibility = View.GONE
        placeholderBackground.background = imagePlaceHolder
        // A hex icon id is turned into the single character it encodes
        val iconText: String? = cardViewItem.cardItem.headerIconId?.let {
            // Only ids recognised as hex are parsed in base 16, so "41" becomes code 65 and the
            // text "A"; if parsing fails the icon text is null.
            if (ImageUtils.isIconHex(it)) {
                it.toIntOrNull(HEXADECIMAL_RADIX)?.let { code -> code.toChar().toString() }
            } else it
        }
        headerIconId.text = iconText
        header.text = cardViewItem.cardItem.header
        title.text = cardViewItem.cardItem.title
        subtitle.text = cardViewItem.cardItem.subtitle
        Glide.with(itemView).load(imageUrl).into(titleImageView)
        // With a banner URL the placeholder stays up until the image is ready, then the listener
        // hides it and shows the banner gradient layer. Returning false from both callbacks leaves
        // Glide to set the image or handle the failure itself, and on failure the placeholder
        // simply stays visible.
        if (!cardViewItem.cardItem.imageBannerUrl.isNullOrEmpty()) {
            val bannerImageUrl = Uri.parse(cardViewItem.cardItem.imageBannerUrl)
            Glide.with(itemView).load(bannerImageUrl).listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    placeholderBackground.visibility = View.GONE
                    gradientBackgroundBannerConstraintLayout.visibility = View.VISIBLE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(bannerImageView)
        } else {
            // Without a banner URL, any load from an earlier bind is cleared so the recycled image
            // view does not keep an old banner.
            Glide.with(itemView).clear(bannerImageView)
        }


        // The first line is made visible on every bind; the layout branches below hide it again
        // when it is absent.
        val firstLineDescriptionFormatted =
            createDescription(
                cardViewItem.cardItem.firstLineDescription.orEmpty(),
                cardViewItem.cardItem.firstLineBoldDescription.orEmpty()
            )
        firstLineDescription.text = firstLineDescriptionFormatted
        firstLineDescription.visibility = View.VISIBLE


        val secondLineDescriptionFormatted =
            createDescription(
                cardViewItem.cardItem.secondLineDescription.orEmpty(),
                cardViewItem.cardItem.secondLineBoldDescription.orEmpty()
            )
        // The second line always gets text, possibly empty; its visibility is not changed in this
        // method.
        secondLineDescription.text = secondLineDescriptionFormatted
        displayOrHide(disclaimer, cardViewItem.cardItem.disclaimer)

        if (noNEmptyDescriptions) {
            constraintSet.clone(parentLayout)
             constraintSet.connect(
                 R.id._firstLineDescription,
                 ConstraintSet.TOP,
                 R.id._subtitle,
                 ConstraintSet.BOTTOM,
                 ViewUtil.convertDpToPixel(12f, itemView.context)
             )

            constraintSet.connect(
                R.id._secondLineDescription,
                ConstraintSet.TOP,
                R.id._top_block,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(2f, itemView.context)
            )
            constraintSet.connect(
                R.id._progressBar,
                ConstraintSet.TOP,
                R.id._secondLineDescription,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }

        // Only the second line present: the first line is hidden and the progress bar is placed
        // 16dp under the second line, whose own top edge keeps whatever the cloned constraints
        // hold.
        if (emptyFirstLineDescription) {
            firstLineDescription.visibility = View.GONE
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                R.id._progressBar,
                ConstraintSet.TOP,
                R.id._secondLineDescription,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }

        // Only the first line present: it sits 12dp under the subtitle, and the progress bar moves
        // to 16dp under the top block instead of under the second line.
        if (emptySecondLineDescription) {
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                R.id._firstLineDescription,
                ConstraintSet.TOP,
                R.id._subtitle,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(12f, itemView.context)
            )
            constraintSet.connect(
                R.id._progressBar,
                ConstraintSet.TOP,
                R.id._top_block,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }
        // Neither line present: the first line is hidden and the progress bar is placed 22dp under
        // the top block.
        if (emptyFirstAndSecondDescriptions) {
            firstLineDescription.visibility = View.GONE
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                R.id._progressBar,
                ConstraintSet.TOP,
                R.id._top_block,
                ConstraintSet.BOTTOM,
                ViewUtil.convertDpToPixel(22f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }

        // Set before the request starts, so a completion from an older bind compares against the
        // newest URL and returns without touching the animation view.
        boundLottieUrl = lottieURL
        LottieCompositionFactory.fromUrl(
            itemView.context,
            lottieURL
        ).addListener { composition: LottieComposition ->
            if (boundLottieUrl != lottieURL) return@addListener
            progressBarLottie?.setComposition(composition)
            progressBarLottie?.setBackgroundColor(Color.TRANSPARENT);
            progressBarLottie?.playAnimation()
        }

        // Colours and actions are reapplied on every bind because the same ActionsView is reused
        // from card to card.
        actionViews.setPrimaryButtonColor(R.color.recommender_multiline_font_color)
        actionViews.setSecondaryButtonColor(R.color.disney_actionable_blue)

        actionViews.setActions(cardViewItem.cardItem.primaryCTA,
            cardViewItem.cardItem.secondaryCTA, actionHandler )
        actionViews.applySecondaryButtonStyle(cardViewItem.cardItem.secondaryButtonStyle)
    }

    /**
     * Gradient colours for the banner placeholder, parsed with Color.parseColor on each bind, and
     * the base used to read hex icon ids.
     */
    companion object {
        const val GRADIENT_START_COLOR = "#2860DE"
        const val GRADIENT_END_COLOR = "#202076"
        const val HEXADECIMAL_RADIX = 16
    }
}
