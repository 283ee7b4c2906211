/*
 * Fetches one product's detail by id from the repository, passing the expand value through
 * unchanged, as an Rx Observable.
 */
package app.pritazo

import app.product2.ProductRepository
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import javax.inject.Inject
import rx.Observable

class GetProductDetail @Inject constructor(private val productRepository: ProductRepository) {
    fun fetch(id: String, expand: String): Observable<OcApiProductDetail> {
        return productRepository.getProduct(id, expand)
    }
}
