package shop

/**
 * A category of the shop tab as the analytics report it: its name and its depth in the tree.
 */
data class ShopCategory(
    val name: String?,
    val level: Int
)
