/*
 * Pairs a regular and a retina image string, both nullable, as mapped by Gson.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageFormat(

    @field:SerializedName("regular")
    val regular: String?,

    @field:SerializedName("retina")
    val retina: String?
) : Serializable
