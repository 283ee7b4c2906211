/*
 * Builds a fixed PromotionConfig entry for the bag that shows a caller-supplied title and
 * description with the availability icon and the bag promotion styles. It has an empty id and
 * extra info and no click handler, starts unselected, and is always enabled.
 */
package bag.item

import android.view.View
import app.resources.DrawableResources
import app.resources.StyleResources
import sl.PromotionConfig

class AvailabilityBagItem(title: String, description: String) : PromotionConfig {
        override val title: String = title
        override val description: String = description
        override val id = ""
        override val extraInfo: String = ""
        override var titleStyle: Int = StyleResources.product_messaging_item_title_style
        override var descriptionStyle: Int = StyleResources.product_detail_item_desc_style
        override var backgroundColor: Int = DrawableResources.bg_bag_promotion_item
        override var iconRes: Int? = DrawableResources.availability_icon
        override var clickHandler:((View) -> Unit)? = null
        override var selected: Boolean = false
        override val enabled: Boolean = true
}
