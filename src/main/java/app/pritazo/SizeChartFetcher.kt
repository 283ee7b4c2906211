/*
 * Fetches the size chart with this id from the repository and emits the result of string() on it.
 */
package app.pritazo

import app.product2.ProductRepository
import javax.inject.Inject
import rx.Observable

class SizeChartFetcher @Inject constructor(private val productRepository: ProductRepository) {

    fun fetchText(sizeChartID: String): Observable<String> {
        return productRepository.getProductSizeChart(sizeChartID).map {
            it.string()
        }
    }
}
