package callbacks

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

/**
 * Told when the variants dialog adds the chosen product to the bag.
 */
interface AddToBagCallback {
    fun onAddToBag(product: IProductDetail)
}
