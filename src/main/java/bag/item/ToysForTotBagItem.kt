/*
 * Builds a fixed PromotionConfig bag entry with a caller-supplied title and description. Apart
 * from its toys-for-tot icon, every field matches AvailabilityBagItem: the same styles and
 * background, an empty id and extra info, no click handler, unselected, and always enabled.
 */
package bag.item

import android.view.View
import app.resources.DrawableResources
import app.resources.StyleResources
import sl.PromotionConfig

class ToysForTotBagItem(title:String, description:String) : PromotionConfig {
    override val id = ""
    override val title: String = title
    override val description = description
    override var titleStyle: Int = StyleResources.product_messaging_item_title_style
    override var descriptionStyle: Int = StyleResources.product_detail_item_desc_style
    override var backgroundColor: Int = DrawableResources.bg_bag_promotion_item
    override var iconRes: Int? = DrawableResources.toys_for_tot_icon
    override var clickHandler:((View) -> Unit)? = null
    override val extraInfo: String = ""
    override var selected: Boolean = false
    override val enabled: Boolean = true

}
