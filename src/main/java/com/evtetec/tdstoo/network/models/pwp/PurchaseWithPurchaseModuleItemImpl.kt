/*
 * Stores the product and add-to-bag callback passed to its constructor, with no further behaviour.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.ui.models.pwp.PurchaseWithPurchaseProduct

class PurchaseWithPurchaseModuleItemImpl(
        override val purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct,
        override val addToBagListener: () -> Unit
) : PurchaseWithPurchaseModuleItem
