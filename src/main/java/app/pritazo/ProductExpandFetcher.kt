package app.pritazo

import app.product2.ProductRepository
import javax.inject.Inject
import rx.Observable

class ProductExpandFetcher @Inject constructor(
    private val productRepository: ProductRepository
) {
    /**
     * Passes contentItems, null included, and expand to the repository unchanged.
     */
    fun fetchExpanded(
        contentItems: List<ContentItem>?,
        expand: String
    ): Observable<List<Product2>> = productRepository.getProductsByRecommendations(
        contentItems = contentItems,
        expand = expand
    )
}
