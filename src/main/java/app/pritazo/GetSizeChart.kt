package app.pritazo

import app.product2.ProductRepository
import javax.inject.Inject
import rx.Observable

class GetSizeChart @Inject constructor(private val productRepository: ProductRepository) {
    /**
     * The emitted element type is not fixed here.
     */
    fun fetch(id: String): Observable<*> {
        return productRepository.getFlavor(id)
    }
}
