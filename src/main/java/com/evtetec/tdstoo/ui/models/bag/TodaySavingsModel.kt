/*
 * Maps JSON keys to fields by Gson names and exposes the body and app styles through TodaySavings.
 */
package com.evtetec.tdstoo.ui.models.bag

import com.google.gson.annotations.SerializedName

data class TodaySavingsModel(
    @SerializedName("c_app_styles")
    val appStyles: String,

    @SerializedName("c_body")
    val body: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("_type")
    val type: String,

    @SerializedName("_v")
    val v: String
) : TodaySavings {
    /**
     * Both overrides return stored fields unchanged, so the CSS comes from the c_app_styles key.
     */
    override val todaySavingsBody: String
        get() = body
    override val todaySavingsCSS: String
        get() = appStyles
}
