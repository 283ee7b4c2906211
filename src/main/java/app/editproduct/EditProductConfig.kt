package app.editproduct

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.request.Personalization
import editoptions.EditOptionsListener
import shop.product.view.CtaView
import shop.product.view.ProductView

/**
 * What the edit options list (EditProductOptionsView, ProductDetailAdapter) edits and whom it
 * tells: the product, its personalization fields and current values, the screen showing the list,
 * its update button, and the screen that opened the drawer. Written from its callers; implemented
 * by ProductOptionsItem.
 */
interface EditProductConfig {
    val productDetail: OcApiProductDetail
    val editOptionsListener: EditOptionsListener?
    val productView: ProductView
    val productCta: CtaView
    val personalization: Personalization?
    val productPersonalization: ProductPersonalization?
}
