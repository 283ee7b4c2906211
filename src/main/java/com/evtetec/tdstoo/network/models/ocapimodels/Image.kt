/*
 * Gson model of one image with its type, alt text, link and title, all declared non-null.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Image (
	@SerializedName("_type") val type : String,
	@SerializedName("alt") val alt : String,
	@SerializedName("link") val link : String,
	@SerializedName("title") val title : String
): Serializable
