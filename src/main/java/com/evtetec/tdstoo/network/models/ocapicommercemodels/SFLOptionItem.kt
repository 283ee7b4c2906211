/*
 * Carries an option id plus optional personalization text from JSON key personalizationValues,
 * defaulting to null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels

import com.google.gson.annotations.SerializedName

data class SFLOptionItem(
    @SerializedName(value = "optionId")
    val optionId: String,
    @SerializedName(value = "personalizationValues")
    val personalizedValues: String? = null
)
