package bag

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

/**
 * Takes a product whose details are loaded on to the bag (the wish list screen's add-to-bag
 * flow; its host activity implements it).
 */
interface AddToBagListener : fragments.ProductDetailListener {
    override fun onProductDetailLoaded(iProductDetail: IProductDetail)
}
