package menu

import app.options.ProductOptionConfig
import app.resources.StyleResources

/**
 * Product option entry with only a title: its icon and action stay null, and the title uses the
 * expiration message title style.
 */
class TitledMenuItem(private var title: String) : ProductOptionConfig {
    private var icon: Int? = null
    private var action: (()-> Unit)? = null

    override fun getAction() = action

    override fun getTitleStyle() = StyleResources.product_op_expiration_message_title_style

    override fun getIcon() = icon

    override fun getTitle() = title
}
