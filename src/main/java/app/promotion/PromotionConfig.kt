package app.promotion

/**
 * A promotion of the product detail page as its offers list and promotion drawer show it: the
 * texts, whether its icon shows, and what a tap on it does (null: nothing).
 */
interface PromotionConfig {
    val id: String?
    val title: String
    val description: String?
    val instructions: String?
    val isIconVisible: Boolean
    val clickAction: ((PromotionConfig) -> Unit)?

    fun hasInstructions(): Boolean = !instructions.isNullOrEmpty()

    fun hasDescription(): Boolean = !description.isNullOrEmpty()
}
