/*
 * Shape of one variant attribute: id, title and its values.
 */
package com.evtetec.tdstoo.ui.models.productdetailpage.variant

interface SingleVariantInformation {
    val id: String
    val title: String
    val values: List<SingleVariantValue>
}
