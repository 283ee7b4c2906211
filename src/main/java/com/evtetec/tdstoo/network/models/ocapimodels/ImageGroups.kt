/*
 * Groups images under one view type; the images list may be null.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageGroups (

		@SerializedName("images") val images : List<Image>?,
		@SerializedName("view_type") val viewType : String
):Serializable
