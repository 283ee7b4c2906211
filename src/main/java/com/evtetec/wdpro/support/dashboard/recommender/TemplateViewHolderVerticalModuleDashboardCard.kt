/*
 * Binds a vertical module dashboard card: a gradient background, a title, a subtitle and an
 * optional secondary CTA coloured for dark or light mode, three Lottie background layers, and a
 * nested vertical list of sub-cards. The constructor resolves every view and dimension once and
 * creates a single sub-card adapter, which each bind refills with the current cards. On each bind
 * with cards, the list's existing item decoration at index 0 is removed before a fresh one is
 * added. The top-level loadImage helper sets each background layer's visibility from its
 * definition, and the onboarding rule in bind can then hide all three layers.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.VerticalModuleDashboardCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.decorators.RecommenderSubCardDecoration
import com.evtetec.wdpro.support.extensions.setTextWithVisibilityToggle
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.animation.DashBoardItemAnimator
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class TemplateViewHolderVerticalModuleDashboardCard : ViewHolder<CardViewItem<VerticalModuleDashboardCardItem>> {
    companion object {
        /**
         * Appended to the CTA's content description so screen readers also hear the element type,
         * as in "Book now Button".
         */
        const val ACCESSIBILITY_BUTTON_TYPE = "Button"
    }

    private val actionHandler: ActionHandler
    private val moduleTitle: TextView
    private val moduleSubTitle: TextView
    private val moduleCTA: TextView
    private val mainContainer: ConstraintLayout
    private val topBackgroundImage: LottieAnimationView
    private val middleBackgroundImage: LottieAnimationView
    private val bottomBackgroundImage: LottieAnimationView
    private val subCardRv: RecyclerView
    private val headerSection: ConstraintLayout
    /**
     * getDimension returns pixels as a float, and toInt truncates it, so for example 8.75 becomes
     * 8.
     */
    private val spaceSmall: Int
    private val extendedBottomSpace: Int
    private val sectionCardTopSpace: Int
    /**
     * A new decorator is built on every bind that has sub-cards, because it captures the current
     * card list.
     */
    private lateinit var decorator: RecommenderSubCardDecoration
    /**
     * One adapter per holder, created empty in the constructor; setData replaces its contents on
     * each bind that has cards.
     */
    private val verticalModuleSubCardAdapter: VerticalModuleRecommenderCardAdapter
    /**
     * These three fields hold color resource ids; the two helpers below resolve them into actual
     * color values.
     */
    private val whiteColor = R.color.text_white
    private val primaryColor = R.color.vertical_module_primary_color
    private val ctaColor = R.color.vertical_module_cta_color

    /**
     * Returns a resolved ARGB color int, not a resource id: white in dark mode, otherwise the CTA
     * color.
     */
    private fun getCtaColorResId(darkMode: Boolean): Int {
        return ContextCompat.getColor(itemView.context, if (darkMode) whiteColor else ctaColor);
    }

    /**
     * Same rule for the title and subtitle: white in dark mode, otherwise the primary color.
     */
    private fun getPrimaryTextColorResId(darkMode: Boolean): Int {
        return ContextCompat.getColor(itemView.context, if (darkMode) whiteColor else primaryColor);
    }

    constructor(itemView: View, actionHandler: ActionHandler) : super(itemView) {
        this.moduleTitle = itemView.findViewById(com.evtetec.wdpro.support.R.id.vertical_module_card_title)
        this.moduleSubTitle =
            itemView.findViewById(com.evtetec.wdpro.support.R.id.vertical_module_card_sub_title)
        this.moduleCTA =
            itemView.findViewById(com.evtetec.wdpro.support.R.id.vertical_module_card_secondary_cta)
        this.mainContainer =
            itemView.findViewById(com.evtetec.wdpro.support.R.id.vertical_module_root_container)
        this.topBackgroundImage = itemView.findViewById(com.evtetec.wdpro.support.R.id.top_background_image)
        this.middleBackgroundImage =
            itemView.findViewById(com.evtetec.wdpro.support.R.id.middle_background_image)
        this.bottomBackgroundImage = itemView.findViewById(com.evtetec.wdpro.support.R.id.bottom_background_image)
        this.subCardRv = itemView.findViewById(com.evtetec.wdpro.support.R.id.sub_cards_rv)
        this.headerSection = itemView.findViewById(com.evtetec.wdpro.support.R.id.header_section)
        this.spaceSmall =
            itemView.context.resources.getDimension(com.evtetec.wdpro.support.R.dimen.margin_small).toInt()
        this.extendedBottomSpace =
            itemView.context.resources.getDimension(com.evtetec.wdpro.support.R.dimen.margin_xlarge).toInt()
        this.sectionCardTopSpace =
            itemView.context.resources.getDimension(com.evtetec.wdpro.support.R.dimen.vertical_module_section_recommended_card_top_space)
                .toInt()
        this.actionHandler = actionHandler
        this.verticalModuleSubCardAdapter = VerticalModuleRecommenderCardAdapter(
            ArrayList(),
            actionHandler
        )
    }

    override fun bind(cardViewItem: CardViewItem<VerticalModuleDashboardCardItem>) {
        mainContainer.background = computeBackground(
            cardViewItem.cardItem.backgroundGradientStart,
            cardViewItem.cardItem.backgroundGradientEnd,
            null,
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        // Enabling CHANGING lets the header animate its bounds when the title, subtitle or CTA
        // toggle visibility.
        headerSection.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING)

        moduleTitle.setTextWithVisibilityToggle(cardViewItem.cardItem.title)
        moduleTitle.setTextColor(getPrimaryTextColorResId(cardViewItem.cardItem.darkMode))
        // A null or empty accessibility string returns early, so the view keeps whatever content
        // description it already had.
        setAccessibilityText(moduleTitle, cardViewItem.cardItem.titleAccessibility)

        moduleSubTitle.setTextWithVisibilityToggle(cardViewItem.cardItem.subTitle)
        moduleSubTitle.setTextColor(getPrimaryTextColorResId(cardViewItem.cardItem.darkMode))
        setAccessibilityText(moduleSubTitle, cardViewItem.cardItem.subTitleAccessibility)

        moduleCTA.setTextColor(getCtaColorResId(cardViewItem.cardItem.darkMode))

        // With a secondary CTA, a missing accessibility text still produces the description "
        // Button", because the elvis falls back to an empty string.
        if (cardViewItem.cardItem.secondaryCta != null) {
            moduleCTA.visibility = View.VISIBLE
            val ctaText = cardViewItem.cardItem.secondaryCta?.text
            moduleCTA.contentDescription =
                (ctaText?.accessibilityText ?: "") + " $ACCESSIBILITY_BUTTON_TYPE"
            moduleCTA.setTextWithVisibilityToggle(ctaText?.text)

            setupAction(moduleCTA, cardViewItem.cardItem.secondaryCta!!, actionHandler)
        } else {
            moduleCTA.visibility = View.GONE
        }

        // The three layers use loadImage defaults, so a null definition hides that layer with
        // GONE.
        loadImage(itemView.context, topBackgroundImage, cardViewItem.cardItem.topBackgroundImage)

        loadImage(itemView.context, middleBackgroundImage, cardViewItem.cardItem.middleBackgroundImage)

        loadImage(itemView.context, bottomBackgroundImage, cardViewItem.cardItem.bottomBackgroundImage)

        val cards = cardViewItem.cardItem.cards
        // A null or empty card list hides the nested list; the background layers then keep the
        // visibility that loadImage gave them.
        if (!cards.isNullOrEmpty()) {
            subCardRv.visibility = View.VISIBLE
            verticalModuleSubCardAdapter.setData(cards)
            subCardRv.adapter = verticalModuleSubCardAdapter
            subCardRv.itemAnimator = DashBoardItemAnimator()
            // Nested scrolling is turned off so the inner vertical list does not take part in
            // nested scrolling with the dashboard around it.
            subCardRv.isNestedScrollingEnabled = false
            subCardRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            subCardRv.setHasFixedSize(false)
            // Before to set item decoration we need to remove the already existing one to avoid duplications
            decorator = RecommenderSubCardDecoration(
                0,
                spaceSmall,
                0,
                0,
                sectionCardTopSpace,
                extendedBottomSpace,
                cards
            )
            // On the first bind the list has no decoration, so removeItemDecorationAt(0) throws
            // IndexOutOfBoundsException; this is caught and logged, and then the new decorator is
            // added.
            try {
                subCardRv.removeItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
                LogInstrumentation.e(TemplateViewHolderVerticalModuleDashboardCard::class.java.simpleName, e.message.toString())
            }
            // Removing first and then adding keeps recycled binds from stacking spacing
            // decorations on the same list.
            subCardRv.addItemDecoration(decorator)

            // A single onboarding card hides all three background layers. Any other non-empty list
            // shows only the layers that have a definition.
            if (cards.size == 1 && cards[0].cardType == RecommenderCardType.onboarding) {
                // This overrides the visibility that loadImage set earlier in bind, even for
                // layers that have a definition.
                topBackgroundImage.visibility = View.GONE
                middleBackgroundImage.visibility = View.GONE
                bottomBackgroundImage.visibility = View.GONE
            } else {
                // Otherwise each layer's visibility follows only whether its definition is
                // non-null, matching what loadImage already decided.
                topBackgroundImage.visibility =
                    if (cardViewItem.cardItem.topBackgroundImage != null) View.VISIBLE else View.GONE
                middleBackgroundImage.visibility =
                    if (cardViewItem.cardItem.middleBackgroundImage != null) View.VISIBLE else View.GONE
                bottomBackgroundImage.visibility =
                    if (cardViewItem.cardItem.bottomBackgroundImage != null) View.VISIBLE else View.GONE
            }
        } else {
            subCardRv.visibility = View.GONE
        }

    }

    /**
     * Sets the content description only for non-empty text; otherwise the view's current value is
     * left untouched.
     */
    fun setAccessibilityText(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }

        view.contentDescription = text
    }
}

/**
 * Shows the view and passes the definition, placeholder and fitCenterCropRight to
 * ImageUtils.loadImage when a definition exists; otherwise it applies defaultVisibility, which is
 * GONE unless the caller passes something else.
 */
fun loadImage(
    context: Context,
    view: LottieAnimationView,
    imageDefinition: ImageDefinition?,
    placeHolder: Int? = null,
    defaultVisibility: Int = View.GONE,
    fitCenterCropRight: Boolean = false,
    isBackground: Boolean = false,
    repeatMode: Boolean = false
) {
    if (imageDefinition != null) {
        view.visibility = View.VISIBLE
        // scaleType and repeatCount are only set when their flags are true and never reset when
        // false, so a recycled view keeps values set by an earlier call.
        if (isBackground) view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (repeatMode) view.repeatCount = LottieDrawable.INFINITE
        ImageUtils.loadImage(
            context,
            view,
            imageDefinition,
            placeHolder,
            fitCenterCropRight = fitCenterCropRight
        )
    } else {
        view.visibility = defaultVisibility
    }
}
