package app.basketactions

import app.teldezo.ProductLine
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import rx.Observable

/**
 * Adds a bag or saved-for-later product line to the basket (AddProductAndTrack).
 */
interface AddProduct {
    fun addProductToBasket(product: ProductLine): Observable<OcapiBasket>

    /**
     * Adds a product from its detail page (AddDetailProductAndTrack).
     */
    interface AddProductDetailAction {
        fun addProductToBasket(product: IProductDetail): Observable<OcapiBasket>
    }
}
