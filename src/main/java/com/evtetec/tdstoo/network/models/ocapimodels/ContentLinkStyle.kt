/*
 * Style values for content links, each read by Gson from its lowercase JSON name, such as
 * "primary".
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName

enum class ContentLinkStyle {
    @SerializedName("text")
    TEXT,
    @SerializedName("primary")
    PRIMARY,
    @SerializedName("secondary")
    SECONDARY,
    @SerializedName("outline")
    OUTLINE,
    @SerializedName("light")
    LIGHT,
    @SerializedName("dark")
    DARK
}
