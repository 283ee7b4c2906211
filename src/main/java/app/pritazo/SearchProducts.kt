/*
 * Runs a product search described by the builder through the repository and hands back its list
 * response as an Rx Observable.
 */
package app.pritazo

import app.product2.ProductRepository
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import javax.inject.Inject
import rx.Observable

class SearchProducts @Inject constructor(private val productRepository: ProductRepository) {
    fun search(productSearchBuilder: ProductSearchBuilder): Observable<ProductListResponse> {
        return productRepository.searchProducts(productSearchBuilder)
    }
}
