/*
 * Adds a product from its detail view to the remote basket and at the same time sends an
 * add-to-cart tracking request through the recommendations fetcher. The basket item carries only
 * the detail's id and quantity. The tracking product is mapped from the same detail. Both requests
 * are combined so the caller receives just the basket that AddOcapiProduct has already saved
 * locally.
 */
package app.basket2

import app.basketactions.AddProduct.AddProductDetailAction
import app.belvaren.Schedulers as SchedulerProvider
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import javax.inject.Inject
import recommendations3.GetProductRecommendations
import rx.Observable
import shop.einstein.EinsteinProductMapper

class AddDetailProductAndTrack @Inject constructor(
        private val addProduct: AddOcapiProduct,
        private val trackAddToCart: GetProductRecommendations
) : AddProductDetailAction {

    private fun createProductItem(detail: IProductDetail): OcapiProductItem {
        return OcapiProductItem(detail.getId(), detail.getProductQuantity())
    }

    override fun addProductToBasket(product: IProductDetail): Observable<OcapiBasket> {
        val ocapiProduct = createProductItem(product)
        // The mapper gets the detail and null for the ProductLine argument.
        val einsteinProduct = EinsteinProductMapper().map(product, null)
        // Both requests subscribe on the io scheduler, so they run concurrently. Zip waits for one
        // emission from each, so an error from either request fails the returned Observable.
        val addRequest = addProduct.addProduct(ocapiProduct)
                .subscribeOn(SchedulerProvider.io())
        val trackRequest = trackAddToCart.fetch(einsteinProduct)
                .subscribeOn(SchedulerProvider.io())
        // The tracking response is discarded; only the basket is emitted.
        return Observable.zip(addRequest, trackRequest) { basket: OcapiBasket, _: EinsteinActivitiesResponse -> basket }
    }
}
