/*
 * Maps uppercase JSON display strings to constants; unmatched strings read as null.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    @SerializedName("NORMAL") Normal,
    @SerializedName("RATING") Rating,
    @SerializedName("SLIDER") Slider,
}
