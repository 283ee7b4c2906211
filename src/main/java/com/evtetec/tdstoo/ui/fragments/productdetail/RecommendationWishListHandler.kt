/*
 * Routes a tapped recommended product to the fragment's recommendationsController, and when that
 * controller is null the tap is silently ignored.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct

internal class RecommendationWishListHandler(
    private val fragment: FlatProductDetailFragment
) : (IWishListProduct) -> Unit {
    override fun invoke(product: IWishListProduct) {
        fragment.recommendationsController?.onProductClicked(product)
    }
}
