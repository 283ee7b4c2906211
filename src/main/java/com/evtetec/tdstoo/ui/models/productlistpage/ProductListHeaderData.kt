/*
 * Holds a product list header's texts, text color and background URL.
 */
package com.evtetec.tdstoo.ui.models.productlistpage

data class ProductListHeaderData (
    var mainText: String = "",
    val subText: String = "",
    val textColor: String = "",
    val backgroundUrl: String = ""
)
