/*
 * Holds one product list read by Gson from JSON; productList stays null when the items key is
 * absent.
 */
package com.evtetec.tdstoo.network.models.sfl

import com.google.gson.annotations.SerializedName

data class BasketSFL(
	@SerializedName("id") val id: String,
	@SerializedName("type") val type: String,
	@SerializedName("customer_product_list_items") val productList: ArrayList<ProductListItem>?
)
