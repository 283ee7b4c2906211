/*
 * Returns productRepository.getTodaySavings() unchanged, behind a single injectable method.
 */
package app.basket

import javax.inject.Inject
import app.product2.ProductRepository
import rx.Observable

class ProductLoader @Inject constructor(private val productRepository: ProductRepository) {
    fun loadProducts(): Observable<*> {
        return productRepository.getTodaySavings()
    }
}
