package app.pritazo

import app.product2.ProductRepository
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductFlavor
import javax.inject.Inject
import rx.Observable

class GetSizeChart @Inject constructor(private val productRepository: ProductRepository) {
    /**
     * The product flavor (its size chart, among others) with this id.
     */
    fun fetch(id: String): Observable<ProductFlavor> {
        return productRepository.getFlavor(id)
    }
}
