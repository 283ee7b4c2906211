/*
 * Binds the small showcase card on top of TemplateViewHolderShowcase. The init block points the
 * inherited view properties at this layout's views, and bind adds an optional step progress widget
 * after the base binding. Images load with no placeholder, and the mini text gets a green check
 * icon or an alert or normal text style by its TextStyle. Recycling also clears a Lottie animation
 * on the right-hand image.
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

class TemplateViewHolderShowcaseSmall(itemView: View, actionHandler: ActionHandler) :
        TemplateViewHolderShowcase<ShowcaseSmallCardItem>(itemView, actionHandler) {

    private val extraWidget: ViewStub = itemView.findViewById(R.id.tmpshowcase_small_extra_widget)

    init {
        txvwTitle = itemView.findViewById(R.id.tmpshowcase_small_txvw_title)
        txvwSubtitle = itemView.findViewById(R.id.tmpshowcase_small_txvw_subtitle)
        txvwMiniText = itemView.findViewById(R.id.tmpshowcase_small_txvw_minitext)
        imgvwRight = itemView.findViewById(R.id.tmpshowcase_small_imgvw_right)
        actionsView = itemView.findViewById(R.id.tmpshowcase_small_vw_actions)
    }

    /**
     * A null value or one outside 1..MAX_PROGRESS hides the widget; e.g. 0 hides it, while 2 shows
     * it at step 2.
     */
    private fun setProgressIndicator(selectedIndexForProgressIndicator: Int?) {
        selectedIndexForProgressIndicator?.apply {
        // Making a ViewStub visible inflates it, which is why visibility is set before the
        // progress widget is looked up.
        extraWidget.visibility = if ((1..ProgressIndicator.MAX_PROGRESS).contains(this)) View.VISIBLE else View.GONE
        if((1..ProgressIndicator.MAX_PROGRESS).contains(this))
            (itemView.findViewById<ProgressIndicator>(R.id.tmpshowcase_small_extra_widget).setProgress(this))
        } ?:  run {
            extraWidget.visibility = View.GONE
        }
    }

    private fun setTextViewDrawableColor(textView: TextView?, color: Int) {
        textView!!.apply {
            // SRC_IN tints each present compound drawable entirely with the given color, keeping
            // only its shape.
            for (drawable in compoundDrawables) {
                if (drawable != null) {
                    drawable.colorFilter =
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        (imgvwRight as? LottieAnimationView)?.apply {
            clearLottieAnimationOnViewRecycled(this)
        }
    }

    override fun bind(cardViewItem: CardViewItem<ShowcaseSmallCardItem>) {
        super.bind(cardViewItem)
            // Runs after the base bind, so the progress widget reflects the card being bound now.
            setProgressIndicator(cardViewItem.cardItem.selectedIndexForProgressIndicator)
    }

    override fun loadImage(context: Context, imageUrl: String, imgvw: ImageView, placeholder: Int?, peptasiaDrawable: Drawable?) {
        // The placeholder argument is not passed on; null goes to ImageUtils in its place.
        ImageUtils.loadImage(context, imageUrl, imgvw, null, peptasiaDrawable)
    }

    override fun setMiniText(miniText: Text?) {
        super.setMiniText(miniText)
        // Styles the mini text only when it is non-null and its view is missing or not hidden by
        // the base call.
        if ((txvwMiniText == null || txvwMiniText!!.visibility != View.GONE) && miniText != null) {
            if (TextStyle.VERIFIED == miniText.textStyle) {
                // mini text is prefixed with a green check icon
                val checkDrawable = FontDrawable(itemView.context, R.font.peptasia, R.string.icon_dashboard_checkmark, 20f)
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(checkDrawable, null, null, null)
                setTextViewDrawableColor(txvwMiniText, ContextCompat.getColor(itemView.context, R.color.snowball_active_green))
            } else {
                // Removes any check icon left by an earlier bind of this recycled holder.
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // mini text is styled as an alert when important, normally otherwise
                txvwMiniText?.let { TextViewCompat.setTextAppearance(it, if (TextStyle.IMPORTANT == miniText.textStyle) R.style.DashboardTextMedium_Alert else R.style.DashboardTextMedium) }
            }

            // Falls back to the visible text when no accessibility text is given.
            txvwMiniText?.contentDescription = miniText.accessibilityText ?: miniText.text
        }
    }
}
