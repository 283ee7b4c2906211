/*
 * Maps a body that is a JSON array of name/value objects into an OcapiProductItem. mapBody parses
 * the array. parseDetails scans it once to collect the product id, quantity, image and paired
 * attributes into a ZazzleProductDetails. toProductItem then serializes the attributes with the
 * embeddedSKU. Any failure is logged as a warning and gives null.
 */
package com.evtetec.tdstoo.ui.behavior.product

import android.util.Log
import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import org.json.JSONArray
import org.json.JSONObject

class ZazzleProductMapper(private val embeddedSKU: String): CategoryMapper<Any?, Any?> {

    private fun toJsonString(fields: List<Map<String, Any?>>): String {
        val root = JSONObject()
        root.put("fields", JSONArray(fields.map { JSONObject(it) }))
        root.put("initialEmbeddedSKU", embeddedSKU)
        return root
            .toString()
            .replace("\\/", "/")
    }

    private fun toProductItem(details: ZazzleProductDetails): OcapiProductItem {
        val attributes = toJsonString(details.attributes)
        return OcapiProductItem(
            details.productId,
            details.quantity,
            details.imageUrl,
            attributes,
            details.imageUrl,
        )
    }

    /**
     * Entries are read in order, so a later productId or quantity overwrites an earlier one.
     * Example: productId=P1, pAttrValueId=A7, pAttrValue=Hi, imageOverrideSecure=<b>img.png</b>
     * yields P1 with quantity 1, and fields A7/Hi followed by personalizedImage/img.png.
     */
    private fun parseDetails(items: JSONArray): ZazzleProductDetails? {
        val fields = mutableListOf<Map<String, Any?>>()
        var productId: String? = null
        var imageUrl: String? = null
        var pendingAttrId: String? = null
        var quantity = 1

        for (i in 0 until items.length()) {
            // Entries that are not objects are skipped, and names matching no branch are ignored.
            val item = items.optJSONObject(i) ?: continue
            val name = item.optString("name")
            val value = item.optString("value", "")
            when (name) {
                "productId" -> {
                    productId = value
                }
                "quantity" -> {
                    // A quantity that is not a number falls back to 1.
                    quantity = value.toIntOrNull() ?: 1
                }
                "imageOverrideSecure" -> {
                    if (value.isNotEmpty()) {
                        imageUrl = stripHtml(value)
                    }
                }
                "pAttrValueId" -> {
                    // A second id that arrives before any value replaces the first, and the first
                    // id then adds no field.
                    pendingAttrId = value
                }
                // Pairs the value with the attribute id seen just before it
                "pAttrValue" -> {
                    pendingAttrId?.let {
                        fields.add(
                            mapOf(
                                "personalizationAttributeValueId" to it,
                                "value" to value,
                            ),
                        )
                        // Clearing the id means a pAttrValue with no new id before it adds
                        // nothing.
                        pendingAttrId = null
                    }
                }
            }
        }

        imageUrl?.let {
            // The image entry always comes after all attribute pairs.
            fields.add(
                mapOf(
                    "personalizationAttributeValueId" to "personalizedImage",
                    "value" to it,
                ),
            )
        }

        // Unless both the product id and the image are non-empty, the body is rejected as null.
        return if (productId.isNullOrEmpty() || imageUrl.isNullOrEmpty() || fields.isEmpty()) null else ZazzleProductDetails(productId, quantity, imageUrl, fields)
    }

    /**
     * Removes every tag between angle brackets, so <p>x</p> becomes x.
     */
    private fun stripHtml(input: String): String = input.replace(Regex("<[^>]+>"), "")

    fun mapBody(body: String): OcapiProductItem? {
        return try {
            val items = JSONArray(body)
            val details = parseDetails(items) ?: return null
            toProductItem(details)
        } catch (ex: Exception) {
            ex.message?.let { Log.w(TAG, it) }
            null
        }
    }

    override fun apply(value: Any?): Any? {
        // The cast runs outside mapBody's try block, so a null or non-String value throws.
        return mapBody(value as String)
    }

    private companion object {
        private const val TAG = "ZazzleProductMapper"
    }

    private data class ZazzleProductDetails(
        val productId: String,
        val quantity: Int,
        val imageUrl: String,
        val attributes: List<Map<String, Any?>>,
    )
}
