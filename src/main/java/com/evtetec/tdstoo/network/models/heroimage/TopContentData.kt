/*
 * Holds the tile list Gson reads from "tileAssets"; its nullable type means callers must handle
 * null.
 */
package com.evtetec.tdstoo.network.models.heroimage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopContentData (
    @SerializedName("tileAssets")
    val tileAssets: List<TileAssetsData>? = arrayListOf()
): Serializable
