package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.ui.models.pwp.SyviDexProduct

/**
 * Not a data class, so equality is by identity.
 */
class PurchaseWithPurchaseModuleItemImpl(
        override val syviDexProduct: SyviDexProduct,
        override val addToBagListener: () -> Unit
) : PurchaseWithPurchaseModuleItem
