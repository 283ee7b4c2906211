/*
 * Turns a submitted form JSON string into an OcapiProductItem. toProductItem takes the first entry
 * of the items array and reads its sku, quantity and first thumbnail URL. buildFields then
 * collects personalization entries, each a map with personalizationAttributeValueId and value
 * keys. toJsonString wraps those entries, with the embeddedSKU given at construction, into the
 * attributes string, and any parse failure is logged as a warning and yields null.
 */
package com.evtetec.tdstoo.ui.behavior.product

import android.util.Log
import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import org.json.JSONArray
import org.json.JSONObject

class CustomGatewayProductMapper(private val embeddedSKU: String): CategoryMapper<Any?, Any?> {

    private fun addPersonalizationAttributes(
        root: JSONObject,
        fields: MutableList<Map<String, Any?>>,
    ) {
        // Reads extra.state.attributes; a missing object or array at any level leaves fields
        // unchanged.
        val extra = root.optJSONObject("extra")?.optJSONObject("state")
        val attributes = extra?.optJSONArray("attributes")
        if (attributes != null) {
            for (i in 0 until attributes.length()) {
                val attribute = attributes.optJSONObject(i)

                val key = attribute?.optString("name")
                val value = attribute?.optString("value")

                // Entries that lack an object, a name or a value are skipped, so one bad entry
                // does not stop the loop.
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    fields.add(
                        mapOf(
                            "personalizationAttributeValueId" to key,
                            "value" to value,
                        ),
                    )
                }
            }
        }
    }

    private fun addPrintJobRef(
        root: JSONObject,
        fields: MutableList<Map<String, Any?>>,
    ) {
        val printJobRef = root.optString("ref")
        // optString gives an empty string when ref is absent, so only a non-empty ref adds a
        // printJobRef entry.
        if (printJobRef.length > 0) {
            fields.add(
                mapOf(
                    "personalizationAttributeValueId" to "printJobRef",
                    "value" to printJobRef,
                ),
            )
        }
    }

    private fun addColor(
        item: JSONObject,
        fields: MutableList<Map<String, Any?>>,
    ) {
        val variant = item.optJSONObject("variant")
        val color = variant?.optString("aspect_option_1_name")
        if (!color.isNullOrEmpty()) {
            fields.add(
                mapOf(
                    "personalizationAttributeValueId" to "Color",
                    "value" to color,
                ),
            )
        }
    }

    private fun toJsonString(fields: List<Map<String, Any?>>): String {
        val root = JSONObject()
        root.put("fields", JSONArray(fields.map { JSONObject(it) }))
        root.put("initialEmbeddedSKU", embeddedSKU)
        // org.json escapes forward slashes as \/, which would alter image URLs inside the
        // attributes; the replace turns them back into plain slashes.
        return root
            .toString()
            .replace("\\/", "/")
    }

    fun toProductItem(formData: String): OcapiProductItem? {
        return try {
            val root = JSONObject(formData)
            // Missing items, an empty items array or a missing thumbnails array ends the mapping
            // with null.
            val item = getFirstItem(root) ?: return null
            val productId = item.optString("sku") ?: return null
            val quantity = item.optInt("quantity", 1)
            val imageUrl = getThumbnailUrl(item) ?: return null
            val fields = buildFields(item, imageUrl)
            val attributes = toJsonString(fields)

            OcapiProductItem(
                productId,
                quantity,
                imageUrl,
                attributes,
                imageUrl,
            )
        } catch (ex: Exception) {
            ex.message?.let { Log.w(TAG, it) }
            null
        }
    }

    /**
     * The order is fixed: printJobRef, then the state attributes, then Color, and the image last.
     * For example, ref PJ1, attribute Text=Hi, colour Red and thumbnail img.png give four entries
     * in that order.
     */
    private fun buildFields(item: JSONObject, imageUrl: String): MutableList<Map<String, Any?>> {
        val fields = mutableListOf<Map<String, Any?>>()
        addPrintJobRef(item, fields)
        addPersonalizationAttributes(item, fields)
        addColor(item, fields)
        fields.add(
            mapOf(
                "personalizationAttributeValueId" to PERSONALIZED_IMAGE,
                "value" to imageUrl,
            ),
        )
        return fields
    }

    private fun getFirstItem(root: JSONObject): JSONObject? {
        val items = root.optJSONArray("items") ?: return null
        if (items.length() == 0) return null
        // getJSONObject throws if the first entry is not an object, and toProductItem catches it.
        return items.getJSONObject(0)
    }

    private fun getThumbnailUrl(item: JSONObject): String? {
        val thumbnails = item.optJSONArray("thumbnails") ?: return null
        // Only the first thumbnail is used; null comes back when its entry is not an object.
        val thumbnail = thumbnails.optJSONObject(0)
        return thumbnail?.optString("url")
    }

    override fun apply(value: Any?): Any? {
        // The cast runs outside toProductItem's try block, so a null or non-String value throws
        // instead of returning null.
        return toProductItem(value as String)
    }

    private companion object {
        private const val TAG = "CustomGatewayProductMapper"
        private const val PERSONALIZED_IMAGE = "personalizedImage"
    }
}
