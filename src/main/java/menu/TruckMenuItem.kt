package menu

import app.options.ProductOptionConfig
import app.resources.DrawableResources

/**
 * Product option entry with the truck icon, the given title and the supplied, possibly null,
 * action.
 */
class TruckMenuItem (private var title: String, private var action: (()-> Unit)?) : ProductOptionConfig {
    private var icon: Int? = DrawableResources.truck

    override fun getAction() = action

    override fun getIcon() = icon

    override fun getTitle() = title
}
