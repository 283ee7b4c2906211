/*
 * Describes one image from JSON, with Gson mapping each annotated key onto a nullable field,
 * including flags and alternative sources.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The scene7Images and sources lists may be null and may also hold null entries, so callers must
 * null-check both the list and each element.
 */
data class Image(

    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("alt")
    val alt: String?,

    @field:SerializedName("fmt")
    val fmt: String?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("scene7Images")
    val scene7Images: List<Scene7Image?>?,

    @field:SerializedName("deprecated")
    val deprecated: Boolean?,

    @field:SerializedName("source")
    val source: String?,

    @field:SerializedName("imgSrc")
    val imgSrc: String?,

    @field:SerializedName("sources")
    val sources: List<Source?>?,

    @field:SerializedName("lazyLoad")
    val lazyLoad: Boolean?,

    @field:SerializedName("defaultImageOnly")
    val defaultImageOnly: Boolean?
) : Serializable
