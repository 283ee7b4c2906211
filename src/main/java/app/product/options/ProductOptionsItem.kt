/*
 * Adapts a product detail, its view and CTA listeners, and personalization to the
 * EditProductConfig interface.
 */
package app.product.options

import editoptions.EditOptionsListener
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.request.Personalization
import shop.product.view.CtaView
import shop.product.view.ProductView
import app.editproduct.EditProductConfig

/**
 * Every override is a getter over a constructor argument, so the config reflects the objects
 * passed in; productPersonalization is read from the product detail on each access, not from the
 * personalization parameter.
 */
class ProductOptionsItem(
    private val ocApiProductDetail: OcApiProductDetail,
    override val editOptionsListener: EditOptionsListener?,
    private val editProductOptionsListener: ProductView,
    private val updateButtonListener: CtaView,
    override val personalization: Personalization?
) : EditProductConfig {
    override val productDetail get() = ocApiProductDetail
    override val productView get() = editProductOptionsListener
    override val productCta get() = updateButtonListener
    override val productPersonalization get() = productDetail.productPersonalization
}
