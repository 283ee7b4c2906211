package app.flatitem

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import app.resources.StringResources

/**
 * The product details row: expandable, with the product's detail HTML as its content. A product
 * with safety warnings shows the warning icon, and MoreDetailsView points to the warning in the
 * content. onClick opens the product details section.
 */
class ProductDetailsItem(
    context: Context,
    hasSafetyWarnings: Boolean,
    override val content: String,
    override val onClick: () -> Unit
) : ExpandableItem {
    override val title: String = context.getString(StringResources.product_details)
    override val toggleLabel: String = context.getString(StringResources.more_details)
    override val warning: String =
        if (hasSafetyWarnings) context.getString(StringResources.safety_warning_inside) else ""
    override val accessibilityText: String = title
    override val textColor: Int = ContextCompat.getColor(context, ColorResources.checkout_text_color)
    override val visibility: Int = if (hasSafetyWarnings) View.VISIBLE else View.GONE
    override val customView: View? = null
    override val isVisible: Boolean = true
    override var isExpanded: Boolean = false

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** ProductDetailAdapter's first MoreDetailsAdapter key. */
        const val VIEW_TYPE = 2404
    }
}
