/*
 * Defines a move operation that takes a product line and a sub-portfolio id, plus a factory that
 * returns one of three injected MoveProduct implementations based on an integer view id.
 */
package app.basket

import app.teldezo.ProductLine
import javax.inject.Inject
import rx.Observable

interface MoveProduct {

    fun move(
        product: ProductLine,
        subPortfolioId: String
    ): Observable<*>?

    class MoveProductFactory
    @Inject
    constructor(
        private val moveProductFromSFLToBag: SflToBasketMover,
        private val moveProductFromBagToSFL: BasketToSflMover,
        private val moveProductFromSFLToWishList: BasketToWishListMover
    ) {
        fun select(viewId: Int): MoveProduct {
            // View id 1 gives SflToBasketMover and 2 gives BasketToSflMover; any other value,
            // including 0 or a negative number, gives BasketToWishListMover.
            return when (viewId) {
                1 -> moveProductFromSFLToBag
                2 -> moveProductFromBagToSFL
                else -> moveProductFromSFLToWishList
            }
        }
    }
}
