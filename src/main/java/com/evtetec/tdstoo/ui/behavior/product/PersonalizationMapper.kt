/*
 * Parses a personalization JSON list and turns its first entry into a Personalization request
 * model. It returns null on null input, on an empty list, or on any exception, which is logged as
 * an error.
 */
package com.evtetec.tdstoo.ui.behavior.product

import android.util.Log
import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ProductListPersonalization
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.utils.GsonHelper
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PersonalizationMapper : CategoryMapper<Any?, Any?> {
    private val tag = "PersonalizationMapper"

    fun parsePersonalization(input: String?): Personalization? {
        var result: Personalization? = null
        try {
            if (input != null) {
                val listType: Type = object : TypeToken<List<ProductListPersonalization>>() {}.type
                // Unquotes embedded arrays/objects and drops escaping backslashes
                val cleanedInput = input.replace("\"(?=\\[)|(?<=\\])\"|\"(?=\\{)|\\\\".toRegex(), "")
                // Gson reads the cleaned text as a list of ProductListPersonalization. Only
                // element 0 is used, and any later elements are ignored.
                val data: ArrayList<ProductListPersonalization> = GsonHelper.getGson().fromJson(cleanedInput,listType)
                if (!data.isNullOrEmpty()) {
                    val model = data[0]
                    result = Personalization(model.optionId, model.selectedValueId,
                        model.personalizationAttributes,model.price)
                }
            }
        } catch (ex: Exception) {
            Log.e(tag, ex.toString())
        }
        return result
    }
    override fun apply(item: Any?): Any? {
        // A non-null value that is not a String makes the cast throw, since the cast happens
        // outside parsePersonalization's try block.
        return parsePersonalization(item as String?)
    }
}
