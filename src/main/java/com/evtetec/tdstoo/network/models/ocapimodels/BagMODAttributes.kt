package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Wrapper class for a list of attributes, read from the "fields" object.
 *
 *@param attributes The list of attributes.
 */
class BagMODAttributes(attributes: List<OcapiAttributes<String, String>>?) : Serializable {

    /**
     * Gson fills this from the JSON "fields" key; if that key is absent it stays null.
     */
    @SerializedName("fields")
    val attributes: List<OcapiAttributes<String, String>>? = attributes

}
