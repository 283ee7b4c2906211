/*
 * Describes one product list entry whose fields Gson maps to JSON keys, with c_-prefixed keys
 * carrying personalization and expiration text.
 */
package com.evtetec.tdstoo.network.models.sfl

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.google.gson.annotations.SerializedName

data class ProductListItem(
	@SerializedName("type") val type:String = "product",
	@SerializedName("id") val itemId:String?=null,
	@SerializedName("product_id") val productId:String?,
	@SerializedName("priority") val priority:Int = 4,
	@SerializedName("quantity") val quantity:Int = 1,
	@SerializedName("product") val product: OcApiProductDetail?=null,
	@SerializedName("c_personalizationValues") val personalizedValues:String? = null,
	@SerializedName("public") val `public`:Boolean = true,
	@SerializedName("c_productClass") val productClass:String? = null,
	@SerializedName("c_personalizedImage") val personalizedImage:String? = null,
	@SerializedName("c_expirationDate") val expirationDate:String? = null,
	@SerializedName("c_expirationMessage") val expirationMessage:String? = null
)
