/*
 * Contract that a product list item exposes so a list can show its name, price, badge, image, info
 * message and offer tag without reaching into the product item itself.
 */
package com.evtetec.tdstoo.ui.models.productlistpage

import android.content.Context
import com.evtetec.tdstoo.network.models.ocapimodels.product.list.IProductItem

interface ProductListItemDetailsListener {
    fun getPrice(context: Context?, isWithAccessibilityFormat: Boolean = false): CharSequence?
    val productName: String
    val badgeType: String
    val badgeIconUrl: String
    val badgeDescription: String
    val id: String
    val productItem: IProductItem
    val productImageUrl: String?
    val infoMessageTextColor: Int
    val informationMessage: String
    val offerTagDescription: String
    val isModZazzleProduct: Boolean
}
