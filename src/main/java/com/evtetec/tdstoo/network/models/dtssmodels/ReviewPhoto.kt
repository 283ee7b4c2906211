/*
 * One review photo with a caption; sizes maps names such as NORMAL_SIZE or THUMBNAIL_SIZE to
 * PhotoSize entries holding the URL.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class ReviewPhoto(
    @SerializedName("SizesOrder") val sizesOrder: List<String> = emptyList(),
    @SerializedName("Sizes") val sizes: Map<String, PhotoSize> = emptyMap(),
    @SerializedName("Id") val id: String?,
    @SerializedName("Caption") val caption: String?
)
