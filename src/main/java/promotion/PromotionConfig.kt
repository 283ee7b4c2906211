package promotion

import uimodel.UiItem

/**
 * A promotion or message row of the bag as BagPromotionItemView shows it: its texts and styles, its
 * start icon, its background, and the link and close callbacks (a null callback hides its control).
 */
interface PromotionConfig : UiItem {
    val title: String
    val description: String
    val titleStyle: Int
    val descriptionStyle: Int
    val startIcon: Int?
    val isIconVisible: Boolean
    val isDisabledStyle: Boolean
    val isBackgroundVisible: Boolean
    val backgroundColor: Int
    val hasCloseButton: Boolean
    val onLinkClick: ((UiItem) -> Unit)?
    val onCloseClick: ((PromotionConfig) -> Unit)?
}
