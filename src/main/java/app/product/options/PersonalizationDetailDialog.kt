package app.product.options

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.fragments.args.ProductDetailSection

/**
 * The personalization details the edit options drawer opens from a personalization row: the text
 * (HTML) the row put into ProductDetailSection.PERSONALIZATION_DETAIL before asking for it.
 */
class PersonalizationDetailDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = Html.fromHtml(ProductDetailSection.PERSONALIZATION_DETAIL.dataText.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        }
}
