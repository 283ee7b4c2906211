/*
 * Binds a small park reservation showcase card. The init block looks up the title, subtitle, mini
 * text, right image and actions views into fields of the base class, and keeps the extra-widget
 * ViewStub. bind lets the base class fill the card, then shows the progress indicator only for an
 * in-range index. setMiniText adds a green-tinted checkmark for VERIFIED text, or clears icons and
 * applies an alert or normal text style. Images load without a placeholder.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.ProgressIndicator

/**
 * Small showcase card for park reservations with an optional progress indicator.
 */
class TemplateDLRParkReservations(itemView: View, actionHandler: ActionHandler) : TemplateViewHolderShowcase<DLRParkReservationShowcaseSmallCardItem>(itemView, actionHandler) {


    /**
     * Assigned in init, after the property initializers of the base class have run.
     */
    private val extraWidget: ViewStub

    /**
     * Making the stub visible inflates it on first use; later visibility changes on the stub are
     * passed to the inflated view, so repeated binds can show and hide it.
     */
    private fun setProgressIndicator(selectedIndexForProgressIndicator: Int?) {
        // Null, zero, negatives and values above MAX_PROGRESS all hide the widget; for example, 1
        // shows it with progress 1.
        if (selectedIndexForProgressIndicator != null && selectedIndexForProgressIndicator in 1..ProgressIndicator.MAX_PROGRESS) {
            extraWidget.visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.tmpshowcase_small_extra_widget) as ProgressIndicator)
                    .setProgress(selectedIndexForProgressIndicator)
        } else {
            extraWidget.visibility = View.GONE
        }
    }

    /**
     * Tints every non-empty compound drawable slot; SRC_IN replaces the drawable's colors with the
     * given color and keeps its alpha shape.
     */
    private fun setTextViewDrawableColor(textView: TextView?, color: Int) {
        for (drawable in textView!!.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<DLRParkReservationShowcaseSmallCardItem>) {
        super.bind(cardViewItem)
        setProgressIndicator(cardViewItem.cardItem.selectedIndexForProgressIndicator)
    }

    /**
     * Besides the base class clean-up, also clears the right image when the layout made it a
     * Lottie view.
     */
    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()

        if (imgvwRight is LottieAnimationView) {
            clearLottieAnimationOnViewRecycled(imgvwRight as LottieAnimationView)
        }
    }

    /**
     * Ignores the given placeholder and passes null, but keeps the font drawable.
     */
    override fun loadImage(context: Context, imageUrl: String, imgvw: ImageView, placeholder: Int?, peptasiaDrawable: Drawable?) {
        ImageUtils.loadImage(context, imageUrl, imgvw, null, peptasiaDrawable);
    }

    override fun setMiniText(miniText: Text?) {
        super.setMiniText(miniText)
        // Adjusts the mini text only when the base class left it showing and there is text.
        if (txvwMiniText?.visibility != View.GONE && miniText != null) {
            if (miniText.textStyle == TextStyle.VERIFIED) {
                val drawable = FontDrawable(itemView.context, R.font.peptasia, R.string.icon_dashboard_checkmark, 20f)
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                setTextViewDrawableColor(txvwMiniText,
                        ContextCompat.getColor(itemView.context, R.color.snowball_active_green))
            } else {
                // Clearing the icon and resetting the style matters because a recycled holder may
                // still show the checkmark or alert style from an earlier card.
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                txvwMiniText?.let {
                    TextViewCompat.setTextAppearance(it,
                            if (TextStyle.IMPORTANT == miniText.textStyle)
                                R.style.DashboardTextMedium_Alert
                            else
                                R.style.DashboardTextMedium)
                }
            }


            // Screen readers get accessibilityText when set, otherwise the visible text.
            txvwMiniText?.contentDescription = if (miniText.accessibilityText != null) miniText.accessibilityText else miniText.text;
        }
    }

    init {
        txvwTitle = itemView.findViewById<View>(R.id.tmpshowcase_small_txvw_title) as TextView?
        txvwSubtitle = itemView.findViewById<TextView>(R.id.tmpshowcase_small_txvw_subtitle)
        txvwMiniText = itemView.findViewById<TextView>(R.id.tmpshowcase_small_txvw_minitext)
        imgvwRight = itemView.findViewById<ImageView>(R.id.tmpshowcase_small_imgvw_right)
        actionsView = itemView.findViewById<ActionsView>(R.id.tmpshowcase_small_vw_actions)
        extraWidget = itemView.findViewById<ViewStub>(R.id.tmpshowcase_small_extra_widget)
    }
}
