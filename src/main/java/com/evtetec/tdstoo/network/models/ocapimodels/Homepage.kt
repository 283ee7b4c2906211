/*
 * Holds one homepage module read by Gson, with its layout settings, tile assets and products. The
 * layout type comes from moduleJSON but is swapped for the blue banner layout when the module is a
 * promotion. The raw content type is narrowed so callers only ever see product, content or
 * undefined.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import androidx.annotation.IntRange
import androidx.annotation.StringDef

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class Homepage(
    @SerializedName("moduleJSON") val moduleJSON: ModuleJSON,
    @SerializedName("tileAssets") val tileAssets: List<TileAsset>?,
    @SerializedName("products") val products: List<Product>,
    @SerializedName("_content_type") private val contentType: String,
) : Serializable {
    @get:IntRange(from = 0, to = 15)
    val layoutType: Int
        get() = getType()
    /**
     * Set isPromotion before reading layoutType, because the getter recomputes the layout from it
     * on every read.
     */
    var isFirstModule = false
    var index = 0
    var isPromotion = false

    // A promotion with layout type 3 is shown with layout type 16.
    @IntRange(from = 0, to = 15)
    private fun getType(): Int {
        return if (isPromotion && moduleJSON.getLayoutType() == ModuleJSON.SHORT_FLEXIBLE) {
            ModuleJSON.BLUE_BANNER
        } else {
            moduleJSON.getLayoutType()
        }
    }

    @ContentType
    fun getContentType(): String {
        // Any other raw value, such as "banner", is reported as UNDEFINED.
        return if (isProductOrContentType()) contentType else UNDEFINED
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(UNDEFINED, PRODUCT, CONTENT)
    annotation class ContentType

    private fun isProductOrContentType(): Boolean {
        return contentType == PRODUCT || contentType == CONTENT
    }

    companion object {
        const val UNDEFINED = "undefined"
        const val PRODUCT = "product"
        const val CONTENT = "content"
    }
}
