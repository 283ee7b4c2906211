package sl

import android.view.View

/**
 * A message row of the bag (availability, Toys for Tots...): its texts, styles, icon and optional
 * click handler. Written from its implementers in bag.item.
 */
interface PromotionConfig {
    val id: String
    val title: String
    val description: String
    val extraInfo: String
    var titleStyle: Int
    var descriptionStyle: Int
    var backgroundColor: Int
    var iconRes: Int?
    var clickHandler: ((View) -> Unit)?
    var selected: Boolean
    val enabled: Boolean
}
