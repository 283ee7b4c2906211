package app.pritazo

import app.product2.ProductRepository
import com.evtetec.tdstoo.managers.models.WarningData
import javax.inject.Inject
import rx.Observable

class ProductByIdFetcher @Inject constructor(
    private val productRepository: ProductRepository
) {
    /**
     * Looks the warnings up through getWarningData with the id unchanged.
     */
    fun fetchById(id: String): Observable<WarningData> = productRepository.getWarningData(
        id = id
    )
}
