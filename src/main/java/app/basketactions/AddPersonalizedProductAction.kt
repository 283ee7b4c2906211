package app.basketactions

import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import rx.Observable

/**
 * Adds a personalized (or gift-wrapped) product line to the basket with its option item
 * (AddProductToCart).
 */
interface AddPersonalizedProductAction {
    fun addPersonalizedProduct(product: ProductLine, optionId: String): Observable<OcapiBasket>

    /**
     * Adds a personalized product from its detail page (AddDetailProductToBasket).
     */
    interface AddPersonalizedProductDetailAction {
        fun addPersonalizedProduct(product: IProductDetail, optionId: String): Observable<OcapiBasket>
    }
}
