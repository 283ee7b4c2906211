/*
 * Product option entry with the gift icon, the given title and the supplied, possibly null,
 * action.
 */
package menu

import app.options.ProductOptionConfig
import app.resources.DrawableResources

class GiftMenuItem(private var title: String, private var action: (()-> Unit)?) : ProductOptionConfig {
    private var icon: Int? = DrawableResources.gift

    override fun getAction() = action

    override fun getIcon() = icon

    override fun getTitle() = title
}
