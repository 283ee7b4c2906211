/*
 * Implements every BagItemViewHolder callback with an empty body, so bag rows given this listener
 * ignore clicks, moves, deletes and quantity changes.
 */
package checkout.orderlist

import app.teldezo.ProductLine as Product
import app.listeners.BagItemViewHolder

internal class NoOpProductListener : BagItemViewHolder.Callback {

    override fun onProductClick(productId: String) {
        //do no-op
    }

    override fun onMove(product: Product, position: Int) {
        //do no-op
    }

    override fun onDelete(product: Product) {
        //do no-op
    }

    override fun onQuantityChange(product: Product) {
        //do no-op
    }
}
