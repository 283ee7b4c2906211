package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//additional fields as required can be included. Gson uses a reflection-based approach
//so it will skip unrecognized data as required.
data class ProductMasterInfo(
    @SerializedName("master_id") val id : String?
): Serializable
