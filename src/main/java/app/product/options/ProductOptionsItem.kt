package app.product.options

import cn.EditOptionsListener
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.request.Personalization
import shop.product.view.CtaView
import shop.product.view.ProductView
import pl.EditProductConfig

class ProductOptionsItem(
    private val ocApiProductDetail: OcApiProductDetail,
    override val options: EditOptionsListener?,
    private val editProductOptionsListener: ProductView,
    private val updateButtonListener: CtaView,
    override val personalization: Personalization?
) : EditProductConfig {
    override val product get() = ocApiProductDetail
    override val editListener get() = editProductOptionsListener
    override val updateListener get() = updateButtonListener
    /**
     * Read through product, so it always matches the detail object passed in, while
     * personalization remains a separate value from the caller.
     */
    override val productPersonalization get() = product.productPersonalization
}
