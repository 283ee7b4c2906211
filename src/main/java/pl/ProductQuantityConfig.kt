package pl

import shop.product.view.StateView

/**
 * A product row whose quantity can be edited (ProductQuantityView): its name and image, the
 * maximum quantity, and the listener told when it is removed.
 */
interface ProductQuantityConfig {
    val name: String
    val imageUrl: String
    val maxQuantity: Int
    val removeListener: StateView
    val isRemovable: Boolean
    val showDivider: Boolean get() = true
    val isUnavailable: Boolean get() = false
    fun hasQuantityLimit(): Boolean
    fun requiresSelection(): Boolean
}
