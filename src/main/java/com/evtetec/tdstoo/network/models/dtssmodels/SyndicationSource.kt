/*
 * Carries a syndication source's logo URL, name and content from JSON, any of which may be null.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class SyndicationSource(
    @SerializedName("LogoImageUrl") val logoImageUrl: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Content") val content: String?
)
