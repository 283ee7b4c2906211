/*
 * Adds a ProductLine to the remote basket while sending an add-to-cart tracking request. The
 * basket item carries the line's id, quantity, personalization details and personalized image.
 * Both requests are started on the io scheduler. They are zipped, so the caller gets only the
 * basket, which AddOcapiProduct has already stored locally.
 */
package app.basket2

import app.teldezo.ProductLine
import app.basketactions.AddProduct
import app.belvaren.Schedulers as SchedulerProvider
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import javax.inject.Inject
import recommendations3.GetProductRecommendations
import rx.Observable
import shop.einstein.EinsteinProductMapper

class AddProductAndTrack @Inject constructor(
        private val addProduct: AddOcapiProduct,
        private val trackAddToCart: GetProductRecommendations
) : AddProduct {

    private fun createProductItem(product: ProductLine): OcapiProductItem {
        return OcapiProductItem(product.productId, product.quantity, product.personalizationDetails(), product.personalizedImage)
    }

    /**
     * The basket is emitted only after the tracking request also emits. A failure in either
     * request fails the whole Observable, even if the other one succeeded.
     */
    override fun addProductToBasket(product: ProductLine): Observable<OcapiBasket> {
        val ocapiProduct = createProductItem(product)
        // The mapper gets null for the detail argument and the ProductLine second.
        val einsteinProduct = EinsteinProductMapper().map(null, product)
        val addRequest = addProduct.addProduct(ocapiProduct)
                .subscribeOn(SchedulerProvider.io())
        val trackRequest = trackAddToCart.fetch(einsteinProduct)
                .subscribeOn(SchedulerProvider.io())
        // The tracking response is discarded; only the basket is emitted.
        return Observable.zip(addRequest, trackRequest) { basket: OcapiBasket, _: EinsteinActivitiesResponse -> basket }
    }
}
