/*
 * Bundles a recommender name and add-to-bag callback with a response and product details. Those
 * two start null and are assigned later through their var fields.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

data class PurchaseWithPurchaseInformation(
        val recommenderName: String,
        val addToBagListener: (IProductDetail) -> Unit,
        var purchaseWithPurchaseResponse: PurchaseWithPurchaseResponse? = null,
        var productsDetailList: ProductsDetailList? = null
)
