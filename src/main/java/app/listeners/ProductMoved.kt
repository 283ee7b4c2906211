/*
 * Pairs a bag product with the Int destination it moves to.
 */
package app.listeners

import app.teldezo.ProductLine as BagProduct

data class ProductMoved(val product: BagProduct, val destination: Int) {
    companion object
}
