/*
 * Promo bar whose texts come first from XML attributes at inflation and can later be replaced by a
 * BannerPromotion. Both paths go through bindTexts, so the same visibility rules apply to each.
 * The DeviceUtils2 flag decides whether the title and subtitle are merged into one styled title
 * view or shown in two views. The promotion kept by bindPromotion is what the click listener
 * reports, and text and background colors come only from that promotion.
 */
package com.evtetec.tdstoo.ui.wedgits.promotion

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.resources.FontResources
import app.resources.StyleableIds
import app.ui.binding.PromoBarLayoutBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.utils.ColorUtil
import com.evtetec.tdstoo.utils.CustomTypefaceSpan
import com.evtetec.tdstoo.utils.SpannableUtil.Companion.spansAppend
import promotion.BannerPromotion

/**
 * Promo bar that takes its texts from XML attributes at inflation and from a BannerPromotion later
 * through bindPromotion.
 */
class PromotionBanner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val titleText: TextView
    private val subTitleText: TextView
    private val linkOfferText: TextView
    var promotion: BannerPromotion? = null
        private set

    init {
        val binding = PromoBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        titleText = binding.promoTitle
        subTitleText = binding.promoSubTitle
        linkOfferText = binding.promoLinkOffer

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // The typed array is recycled before any text is bound. Each missing attribute falls back
        // to an empty string, so the matching view starts out GONE.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.PromotionBanner)
        val title = typedArray.getString(StyleableIds.PromotionBanner_title) ?: ""
        val subTitle = typedArray.getString(StyleableIds.PromotionBanner_subtitle) ?: ""
        val linkOffer = typedArray.getString(StyleableIds.PromotionBanner_link_offer) ?: ""
        typedArray.recycle()
        bindTexts(title, subTitle, linkOffer)
    }

    private fun bindTexts(title: String, subTitle: String, linkOffer: String) {
        // When the combined mode is on, the subtitle view is never touched. It keeps whatever
        // visibility it already had rather than being hidden.
        if (DeviceUtils2.isCombinedPromoTitleEnabled()) {
            bindStyledTitle(title, subTitle)
        } else {
            setTitle(title)
            setSubTitle(subTitle)
        }

        setLinkOffer(linkOffer)
    }

    private fun applyColors(promotion: BannerPromotion) {
        // Each color is applied only when its string is non-empty. A later promotion with blank
        // colors therefore leaves the earlier promotion's colors in place.
        if (!TextUtils.isEmpty(promotion.textColor)) {
            titleText.setTextColor(ColorUtil.parse(promotion.textColor))
            subTitleText.setTextColor(ColorUtil.parse(promotion.textColor))
            linkOfferText.setTextColor(ColorUtil.parse(promotion.textColor))
        }

        if (!TextUtils.isEmpty(promotion.colorBackground)) {
            setBackgroundColor(ColorUtil.parse(promotion.colorBackground))
        }
    }

    private fun setLinkOffer(linkOffer: String) {
        // An empty link skips setting the text, so the old text stays in the view.
        // setViewVisibility then hides that view anyway.
        if (!TextUtils.isEmpty(linkOffer)) {
            val underlineSpannableString = SpannableString(linkOffer)
            // The underline runs from index 0 to the end of the string with no flags, so it covers
            // the whole link label.
            underlineSpannableString.setSpan(UnderlineSpan(), 0,
                underlineSpannableString.length, 0)
            linkOfferText.text = underlineSpannableString
        }

        setViewVisibility(linkOfferText, linkOffer)
    }

    private fun setSubTitle(subTitle: String) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleText.text = HtmlCompat.fromHtml(subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        setViewVisibility(subTitleText, subTitle)
    }

    private fun setTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            titleText.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        setViewVisibility(titleText, title)
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, a title of "" makes the
     * view GONE, while " " stays VISIBLE.
     */
    private fun setViewVisibility(view: View, value: String) {
        if (TextUtils.isEmpty(value)) {
            view.visibility = GONE
        } else {
            view.visibility = VISIBLE
        }
    }

    // Shows title and subtitle together in the title view, each with its own typeface
    private fun bindStyledTitle(title: String, subTitle: String) {
        // The title is parsed as HTML and set in the roman font. If that font cannot be loaded,
        // Typeface.DEFAULT is used instead.
        if (!TextUtils.isEmpty(title)) {
            var spannableText: SpannableStringBuilder = SpannableStringBuilder()
            spannableText = spannableText.spansAppend(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY),
                CustomTypefaceSpan(ResourcesCompat.getFont(context, FontResources.inspire_twdc_roman_family) ?: Typeface.DEFAULT))

            // The subtitle is appended only when the title is non-empty. A leading space separates
            // it, and it gets the black font, so a title "Sale" and subtitle "50%" become "Sale
            // 50%" with two typefaces.
            if (!TextUtils.isEmpty(subTitle)) {
                spannableText = spannableText
                    .append(SpannableStringBuilder().spansAppend(
                        SpannableStringBuilder(" ").append(HtmlCompat.fromHtml(subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)),
                        CustomTypefaceSpan(ResourcesCompat.getFont(context, FontResources.inspire_twdc_black_font_family)
                            ?: Typeface.DEFAULT)))
            }

            titleText.text = spannableText
        }

        // Visibility depends only on the title. If the title is empty but the subtitle is not,
        // nothing is shown in combined mode.
        setViewVisibility(titleText, title)
    }

    fun bindPromotion(promotion: BannerPromotion) {
        // The banner is forced visible before binding, even if all of the promotion's texts turn
        // out to be empty.
        visibility = VISIBLE
        this.promotion = promotion
        // The promotion's texts take the same path as the XML attributes, so they override the
        // inflation texts.
        bindTexts(promotion.title, promotion.subTitle, promotion.linkText)
        applyColors(promotion)
    }

    fun setPromoBarClickListener(promoBarClickListener: OnPromotionClickListener?) {
        // A null listener is ignored, and any click listener already set stays in place.
        if (promoBarClickListener != null) {
            val promotionPromoBar = this
            // The lambda reads the banner's promotion when the click happens, not when the
            // listener is set. A later bindPromotion is therefore reported, and a banner never
            // bound reports null.
            setOnClickListener { view -> notifyPromotionClicked(promoBarClickListener, promotionPromoBar, view) }
        }
    }

    interface OnPromotionClickListener {
        fun onPromotionClicked(promotion: BannerPromotion?)
    }

    companion object {

        /**
         * The view argument is unused. Only the banner's current promotion reaches the listener.
         */
        private fun notifyPromotionClicked(listener: OnPromotionClickListener, banner: PromotionBanner, view: View) {
            listener.onPromotionClicked(banner.promotion)
        }
    }
}
