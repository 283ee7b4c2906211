/*
 * Loads recommended products for a purchase-with-purchase offer in two chained requests. It
 * fetches the raw purchase response from the basket repository and parses it with the caller's
 * recommender name. It stores the parsed response on the given information object, then loads the
 * recommended products by id from the product repository.
 */
package app.basket

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.network.deserializers.PurchaseWithPurchaseResponseParser
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseInformation
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import javax.inject.Inject
import okhttp3.ResponseBody
import app.product2.ProductRepository
import rx.Observable

class BasketRecommendations @Inject constructor(private val basketRepository: BasketRemoteRepository, private val productRepository: ProductRepository) {
    /**
     * Maps each product to its id, keeping order and duplicates.
     */
    private fun collectIds(list: List<Product>): List<Any> {
        return list.map { it.getId() }
    }

    fun loadRecommendations(information: PurchaseWithPurchaseInformation?): Observable<*> {
        val observable: Observable<*>
        observable = basketRepository.fetchPurchase().flatMap { body ->
            val parser = PurchaseWithPurchaseResponseParser(information?.recommenderName, body as ResponseBody)
            val pwpResponse = parser.parse()
            // Side effect on the caller's object: it is overwritten even with a null parse result,
            // and skipped when information is null.
            information?.purchaseWithPurchaseResponse = pwpResponse
            // Stays null unless the response, its recommendations and its product list are all
            // present.
            var result: Observable<*>? = null
            if (pwpResponse != null) {
                val recommendations = pwpResponse.recommendations
                if (recommendations != null) {
                    val productList = recommendations.productList
                    if (productList != null) {
                        result = productRepository.getProductsByIds(collectIds(productList), ProductDetailNetworkParams.getServiceCallParams())
                    }
                }
            }
            result
        }

        return observable
    }
}
