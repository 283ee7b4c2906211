/*
 * Adds a personalized ProductLine to the remote basket. The item carries id, quantity,
 * personalization details and image. An option built by PersonalizationOptionBuilder is attached
 * when the line has personalization. The item then goes through AddOcapiProduct, which also saves
 * the resulting basket locally.
 */
package app.basket2

import app.teldezo.ProductLine
import app.basketactions.AddPersonalizedProductAction
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem
import javax.inject.Inject
import rx.Observable

class AddProductToCart @Inject constructor(
        private val addOcapiProduct: AddOcapiProduct
) : AddPersonalizedProductAction {

    private fun createProductItem(product: ProductLine): OcapiProductItem {
        return OcapiProductItem(product.productId, product.quantity, product.personalizationDetails(), product.personalizedImage)
    }

    /**
     * A line without personalization gives null, so no option item is added and optionId is
     * ignored.
     */
    private fun createOptionItem(product: ProductLine, optionId: String): OptionItem? {
        return product.personalization?.let { PersonalizationOptionBuilder().buildOptionItem(optionId, it) }
    }

    override fun addPersonalizedProduct(product: ProductLine, optionId: String): Observable<OcapiBasket> {
        val ocapiProduct = createProductItem(product)
        createOptionItem(product, optionId)?.let {
            ocapiProduct.addOptionItem(it)
        }
        return addOcapiProduct.addProduct(ocapiProduct)
    }
}
