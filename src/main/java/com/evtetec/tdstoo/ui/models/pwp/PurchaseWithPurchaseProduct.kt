/*
 * Holds the text, image references and orderable flag for one offered product.
 */
package com.evtetec.tdstoo.ui.models.pwp

data class PurchaseWithPurchaseProduct(
    val title: String,
    val productInformation: String,
    val imageId: String = "",
    val imageUrl: String = "",
    val isOrderable: Boolean = false
)
