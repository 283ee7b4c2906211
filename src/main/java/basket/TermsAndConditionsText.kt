/*
 * Builds two pieces of basket display text from string resources read through the given Context.
 * The first is the terms text, in which the terms portion becomes a tappable, underlined link
 * span. The second is the total call-to-action label, filled with the basket's grand total.
 */
package basket

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.resources.StringResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

object TermsAndConditionsText {

    /**
     * Click span that passes its stored link to DeviceUtils2.openLink on tap. Default link styling
     * is applied first, and underline is then forced on.
     */
    private class TermsLinkSpan(private val context: Context, private val externalLink: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            DeviceUtils2.openLink(context, externalLink)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    private fun createTermsLinkSpan(context: Context, externalLink: String): TermsLinkSpan {
        return TermsLinkSpan(context, externalLink)
    }

    fun getTermsAndConditionsText(context: Context, externalLink: String): SpannableString {
        val fullText = context.getString(StringResources.bag_terms_and_condition)
        val termsLinkText = context.getString(StringResources.terms_of_use_portion)

        // The span covers the first occurrence of the portion text, end exclusive: a portion
        // starting at 10 with length 12 gives a span from 10 to 22. The portion must occur in the
        // full text, because indexOf returns -1 when it does not.
        val startIndex = fullText.indexOf(termsLinkText)
        val endIndex = startIndex + termsLinkText.length

        val spannableString = SpannableString(fullText)

        spannableString.setSpan(
                createTermsLinkSpan(context, externalLink),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Fills the format resource with the localized total label and the toString form of the order
     * grand total.
     */
    fun getTotalCtaText(context: Context, basket: OcapiBasket): CharSequence {
        return context.getString(
                StringResources.format_total_cta,
                context.getString(StringResources.total),
                basket.ocapiBasketSummary.orderGrandTotal.toString()
        )
    }
}
