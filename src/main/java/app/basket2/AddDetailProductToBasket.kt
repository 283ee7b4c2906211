/*
 * Adds a product from its detail view to the remote basket and attaches a personalization option
 * when the detail carries personalization. addPersonalizedProduct builds a bare id-and-quantity
 * item and asks PersonalizationOptionBuilder for an option under the given optionId. It then
 * passes the item to AddOcapiProduct, which sends it and stores the returned basket locally.
 */
package app.basket2

import app.basketactions.AddPersonalizedProductAction.AddPersonalizedProductDetailAction
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import javax.inject.Inject
import rx.Observable

class AddDetailProductToBasket @Inject constructor(
        private val addOcapiProduct: AddOcapiProduct
) : AddPersonalizedProductDetailAction {

    private fun createProductItem(detail: IProductDetail): OcapiProductItem {
        // Only id and quantity are sent here, unlike the ProductLine path, which also passes
        // personalization details and image.
        return OcapiProductItem(detail.getId(), detail.getProductQuantity())
    }

    /**
     * Returns null when the detail has no personalization, so nothing is attached and optionId
     * goes unused.
     */
    private fun createOptionItem(detail: IProductDetail, optionId: String): OptionItem? {
        return detail.getPersonalization()?.let { PersonalizationOptionBuilder().buildOptionItem(optionId, it) }
    }

    override fun addPersonalizedProduct(product: IProductDetail, optionId: String): Observable<OcapiBasket> {
        val ocapiProduct = createProductItem(product)
        createOptionItem(product, optionId)?.let {
            ocapiProduct.addOptionItem(it)
        }
        return addOcapiProduct.addProduct(ocapiProduct)
    }
}
