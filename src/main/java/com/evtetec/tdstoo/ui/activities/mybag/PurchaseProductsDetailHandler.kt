/*
 * Acts as a callback that passes product details loaded for purchase-with-purchase offers to the
 * view model's purchase-with-purchase result.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList

class PurchaseProductsDetailHandler(private val viewModel: MyBagViewModel) :
    (ProductsDetailList) -> Unit {
    override fun invoke(purchaseProductsDetail: ProductsDetailList) {
        viewModel.setPurchaseWithPurchaseResult(purchaseProductsDetail)
    }
}
