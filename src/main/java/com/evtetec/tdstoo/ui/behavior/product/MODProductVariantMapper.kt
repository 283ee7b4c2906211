/*
 * Reads a bag attribute JSON string and keeps only the personalization attributes whose ids appear
 * in ProductBehaviorKt.getOptions(), keyed by that id.
 */
package com.evtetec.tdstoo.ui.behavior.product

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapimodels.BagMODAttributes
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MODProductVariantMapper : CategoryMapper<Any?, Any?> {

    /**
     * Entries whose ids are not in the options list are dropped, and a null list gives an empty
     * result.
     */
    private fun filterAttributes(personalization: List<OcapiAttributes<String, String>>?): OcapiAttributes<String, String> {
        val modAttributes = OcapiAttributes<String, String>()
        personalization?.forEach { map ->
            val key = map["personalizationAttributeValueId"]
            if (ProductBehaviorKt.getOptions().contains(key)) {
                modAttributes[key] = map["value"]
            }
        }
        return modAttributes
    }

    fun parseAttributes(json: String?): OcapiAttributes<String, String>? {
        var result: OcapiAttributes<String, String>? = null
        // Unquotes embedded arrays/objects and drops escaping backslashes
        val cleanedJson = json?.replace("\"(?=\\[)|(?<=\\])\"|\"(?=\\{)|\\\\".toRegex(), "")
        val obj = object : TypeToken<BagMODAttributes>() {}.type
        // Null or empty input returns null without calling Gson, and a malformed string makes Gson
        // throw out of this method. Example: {"attributes":"[{\"k\":1}]"} is cleaned to
        // {"attributes":[{"k":1}]}.
        if (cleanedJson?.isNotEmpty() == true) {
            val gson = Gson()
            val data: BagMODAttributes = gson.fromJson(cleanedJson, obj)
            result = filterAttributes(data.attributes)
        }
        return result
    }
    override fun apply(item: Any?): Any? {
        return parseAttributes(item as String?)
    }
}
