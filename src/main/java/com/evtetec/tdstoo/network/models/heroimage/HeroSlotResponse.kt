/*
 * Gson maps the "PLP-Content-Top" object to this model; the field is nullable, so callers must
 * handle its absence.
 */
package com.evtetec.tdstoo.network.models.heroimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeroSlotResponse (
    @SerializedName("PLP-Content-Top")
    val topContentResponse: TopContentData?
): Serializable
