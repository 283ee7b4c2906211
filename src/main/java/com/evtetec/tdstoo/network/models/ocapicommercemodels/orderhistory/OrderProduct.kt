/*
 * Holds one product of an order. id and name default to empty strings, and the picture key fills
 * pictureDetails, which has no default.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderProduct(

	@field:SerializedName("id")
	val id: String = "",

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("picture")
	val pictureDetails: PictureDetails

) : Serializable
