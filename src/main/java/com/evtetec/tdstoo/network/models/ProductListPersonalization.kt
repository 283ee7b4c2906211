/*
 * Holds a personalization option id, its selected value id, its attribute values and a price as
 * Gson-mapped fields; personalizationAttributes is read from and written to the JSON key
 * "personalizationValues".
 */
package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.google.gson.annotations.SerializedName

data class ProductListPersonalization(
    /**
     * Personalization option id
     */
    @SerializedName("optionId")
    var optionId: String,
    /**
     * Selected value id
     */
    @SerializedName("selectedValueId")
    var selectedValueId: String,
    /**
     * Personalization option values
     */
    @SerializedName("personalizationValues")
    var personalizationAttributes: List<PersonalizationAttribute>?,
    /**
     * Customized Product price
     */
    @SerializedName("price") var price: String?
)
