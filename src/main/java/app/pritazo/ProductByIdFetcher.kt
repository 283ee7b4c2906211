package app.pritazo

import app.product2.ProductRepository
import javax.inject.Inject
import rx.Observable

class ProductByIdFetcher @Inject constructor(
    private val productRepository: ProductRepository
) {
    /**
     * Looks the product up through getWarningData2 with the id unchanged.
     */
    fun fetchById(id: String): Observable<Product2> = productRepository.getWarningData2(
        id = id
    )
}
