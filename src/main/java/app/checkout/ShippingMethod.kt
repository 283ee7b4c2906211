/*
 * Holds one shipping option. Only isSelected can change after construction, and because it is a
 * constructor property, toggling it changes the data class equals and hashCode.
 */
package app.checkout

import com.evtetec.tdstoo.network.models.product.price.Price

data class ShippingMethod(
    private val id: String,
    private var isSelected: Boolean,
    private val name: String,
    private val price: Price,
    private val estimatedArrivalTime: String,
    private val shippingTotal: Price
) {
    fun isSelected(): Boolean = isSelected

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    fun getId() = id

    fun getName() = name

    fun getEstimatedArrivalTime() = estimatedArrivalTime

    fun getShippingTotal() = shippingTotal
}
