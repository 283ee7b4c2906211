/*
 * Fills a showcase dashboard card from a CardViewItem: title, subtitle and mini text, one image
 * placed by orientation, the CTA buttons, a click on the whole card and a combined accessibility
 * label. Every child view is looked up once when the holder is built, and each may be null, so
 * every write to one is null-guarded. bind runs the setters in a fixed order, and setImage stores
 * the chosen image view in imgvw, which the Lottie attach and recycle hooks read later. The badge
 * hide animation depends on a flag that all instances share through the companion object.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.util.ColorUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.DebouncedOnClickListener

@Suppress("MemberVisibilityCanBePrivate")
open class TemplateViewHolderShowcase<T : ShowcaseCardItem>(itemView: View, val actionHandler: ActionHandler) : ViewHolder<CardViewItem<T>>(itemView) {
    var txvwTitle: TextView? = itemView.findViewById(R.id.tmp_txvw_title)
    var txvwSubtitle: TextView? = itemView.findViewById(R.id.tmp_txvw_subtitle)
    var txvwMiniText: TextView? = itemView.findViewById(R.id.tmp_txvw_minitext)
    var imgvwTopWrapper: ConstraintLayout? = itemView.findViewById(R.id.tmpshowcase_imgvw_top_wrapper)
    val imgvwTopPlaceholder: TextView? = itemView.findViewById(R.id.tmpshowcase_imgvw_top_placeholder)
    var imgvwTop: ImageView? = itemView.findViewById(R.id.tmpshowcase_imgvw_top)
    var imgvwRight: ImageView? = itemView.findViewById(R.id.tmpshowcase_imgvw_right)
    var imgvwLeft: ImageView? = itemView.findViewById(R.id.tmpshowcase_imgvw_left)
    var actionsView: ActionsView? = itemView.findViewById(R.id.tmpshowcase_vw_actions)
    var badgeView: LinearLayout? = itemView.findViewById(R.id.tmp_txvw_badge_view)
    var badgeCountVw: TextView? = itemView.findViewById(R.id.tmp_txvw_badge_number)
    var badgeTitleVw: TextView? = itemView.findViewById(R.id.tmp_txvw_badge_text)
    var playButtonVw: ImageView? = itemView.findViewById(R.id.tmpshowcase_imgvw_play_button)
    /**
     * Set by setImage to the left, right or top image view, so it is null until the first bind and
     * is replaced on every bind.
     */
    var imgvw: ImageView? = null

    override fun bind(cardViewItem: CardViewItem<T>) {
        with(itemView) {
            val cardItem = cardViewItem.cardItem
            setTitle(cardItem.title)
            setSubtitle(cardItem.subtitle)
            setMiniText(cardItem.minitext)
            setImage(cardItem.imageDefinition, context, cardItem.imageOrientation)
            setCTAs(cardItem.primaryCta, cardItem.secondaryCta, cardItem.moduleCta, this)
            setAccessibleModuleButton(cardItem.moduleName, cardItem.title, cardItem.subtitle)
        }
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        // Only the image view chosen by the last setImage call is cleared, and only when it is a
        // Lottie view.
        if (imgvw is LottieAnimationView) {
            val lottieImgvw = imgvw as LottieAnimationView
            clearLottieAnimationOnViewRecycled(lottieImgvw)
        }
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        // The safe cast gives null when the chosen view is not a Lottie view, so playAnimation may
        // receive null.
        val lottieImgvw = imgvw as? LottieAnimationView
        playAnimation(cardViewItem, lottieImgvw)
    }

    open fun setAccessibleModuleButton(moduleName: Text?, title: Text?, subtitle: Text?) {
        // Each part prefers its accessibility text over its display text, and null parts are
        // dropped. For example, a module "Dining", no title and a subtitle "Tonight" join to
        // "Dining, Tonight".
        val moduleNameString = moduleName?.accessibilityText ?: moduleName?.text
        val titleString = title?.accessibilityText ?: title?.text
        val subtitleString = subtitle?.accessibilityText ?: subtitle?.text
        with(itemView) {
            isFocusable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = resources.getString(R.string.accessibility_dashboard_button, listOfNotNull(moduleNameString, titleString, subtitleString).joinToString())
        }
    }

    open fun setBadgeText(count: String?, badgeTitle: String?, shouldAnimateBadge: Boolean) {
        // The badge is shown only when both the count and the title are non-empty. Anything else
        // hides it.
        if (!count.isNullOrEmpty() && !badgeTitle.isNullOrEmpty()) {
            badgeView?.visibility = View.VISIBLE
            if (shouldAnimateBadge) {
                if (badgeView != null) {
                    badgeView!!.startAnimation(AnimationUtils.loadAnimation(badgeView!!.context, R.anim.slide_down))
                }
            }
            badgeView?.visibility = View.VISIBLE
            badgeCountVw?.text = count
            badgeTitleVw?.text = badgeTitle
            badgeView?.contentDescription = "$count $badgeTitle"
        } else {
            badgeView?.apply {
                // The flag is static, so it is shared across all holders. Only the first animated
                // hide anywhere runs slide_up, because no code here sets the flag back to true.
                if (shouldAnimateVPWBadgeOut) {
                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                    shouldAnimateVPWBadgeOut = false
                }
                visibility = View.GONE
            }
        }
    }

    open fun setCTAs(actionPrimary: CTA?, actionSecondary: CTA?, actionModule: CTA?, view: View) {
        actionsView?.checkSetCtaColors(actionPrimary, actionSecondary)
        // The two flags tell the actions view whether each button's deeplink matches the module
        // CTA's deeplink.
        actionsView?.setActions(actionPrimary, actionSecondary, actionHandler,
                actionPrimary.isDeeplinkSame(actionModule),
                actionSecondary.isDeeplinkSame(actionModule)
        )
        // A tap on the whole card sends the module CTA's action and analytics to the handler. If
        // the module CTA is null, the tap does nothing.
        view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                actionModule?.apply {
                    actionHandler.handleAction(action, analytics)
                }
            }
        })
    }

    open fun setImage(imageDefinition: ImageDefinition?, context: Context, imageOrientation: ImageOrientation) {
        // Every image slot is hidden first, so a recycled holder keeps no image from its previous
        // orientation.
        imgvwTopWrapper?.visibility = View.GONE
        imgvwTopPlaceholder?.visibility = View.GONE
        imgvwTop?.visibility = View.GONE
        imgvwRight?.visibility = View.GONE
        imgvwLeft?.visibility = View.GONE
        imgvw = when (imageOrientation) {
            ImageOrientation.LEFT -> imgvwLeft
            ImageOrientation.RIGHT -> imgvwRight
            else -> imgvwTop.apply {
                imgvwTopWrapper?.visibility = View.VISIBLE
                imgvwTopWrapper?.apply {
                    clipToOutline = true
                }
            }
        }
        // With a null definition the chosen view stays GONE, and imgvw still points at it.
        imageDefinition?.also {
            imgvw?.apply {
                clipToOutline = true
                visibility = View.VISIBLE
                contentDescription = it.accessibilityText
                // The placeholder font drawable is built only when placeHolderPeptasia is set. Its
                // color falls back to a resource color when none is given.
                ImageUtils.loadImage(context, imgvw as LottieAnimationView, it, R.drawable.card_placeholder, it.placeHolderPeptasia?.let { font -> FontDrawable(context, str = font, sizeInDp = 30f, color = it.placeHolderPeptasiaColor ?: R.color.disney_blue) })
            }
        }
    }

    open fun setMiniText(miniText: Text?) {
        // Visibility depends only on null, so a Text with empty content still shows the view.
        txvwMiniText?.visibility = if (miniText == null) View.GONE else View.VISIBLE
        miniText?.also {
            txvwMiniText?.text = it.text
            txvwMiniText?.contentDescription = it.accessibilityText
        }
    }

    open fun setSubtitle(subtitle: Text?) {
        subtitle?.also {
            txvwSubtitle?.text = it.text
            txvwSubtitle?.contentDescription = it.accessibilityText
            // The color changes only when a hex value is present. Otherwise the color from an
            // earlier bind stays on the view.
            it.textColorHex?.also {
                txvwSubtitle?.setTextColor(ColorUtil.parseColor(it))
            }
        }
        txvwSubtitle?.visibility = if (subtitle != null) View.VISIBLE else View.GONE
    }

    open fun setTitle(title: Text?) {
        // Visibility is set before the text, the reverse of setSubtitle, but the result is the
        // same.
        txvwTitle?.visibility = if (title != null) View.VISIBLE else View.GONE
        title?.also {
            txvwTitle?.text = it.text
            txvwTitle?.contentDescription = it.accessibilityText
            it.textColorHex?.also {
                txvwTitle?.setTextColor(ColorUtil.parseColor(it))
            }
        }
    }

    companion object {
        /**
         * Starts true and is cleared by the first animated badge hide in setBadgeText.
         */
        private var shouldAnimateVPWBadgeOut = true
    }
}
