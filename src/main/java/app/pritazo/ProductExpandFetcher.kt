/*
 * Passes recommendation items and an expand string straight to the product repository and returns
 * its observable of product details. The list and its elements may be null and are forwarded as
 * they are.
 */
package app.pritazo

import app.product2.ProductRepository
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendation
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import javax.inject.Inject
import rx.Observable

class ProductExpandFetcher @Inject constructor(
    private val productRepository: ProductRepository
) {
    fun fetchExpanded(
        contentItems: List<EinsteinRecommendation?>?,
        expand: String
    ): Observable<ProductsDetailList> = productRepository.getProductsByRecommendations(
        productList = contentItems,
        expand = expand
    )
}
