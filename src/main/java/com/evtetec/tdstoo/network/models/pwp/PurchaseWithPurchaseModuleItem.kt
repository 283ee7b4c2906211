/*
 * Pairs a product with a no-argument add-to-bag callback.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.ui.models.pwp.PurchaseWithPurchaseProduct

interface PurchaseWithPurchaseModuleItem {
    val purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct
    val addToBagListener: () -> Unit
}
