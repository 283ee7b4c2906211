/*
 * Serialises a personalization as a one-element JSON array holding its selected value, option,
 * values and price. It returns null when no value id is selected.
 */
package app.extensions

import com.evtetec.tdstoo.network.models.request.Personalization
import org.json.JSONArray
import org.json.JSONObject

fun Personalization.toJsonString(): String? = if (!personalizationOptionValueId.isNullOrEmpty()) {
    JSONArray().put(
        JSONObject()
            .put("selectedValueId", personalizationOptionValueId)
            .put("optionId", optionId)
            .put("personalizationValues", personalizationAttributesAsString)
            .put("price", price)
    ).toString()
} else {
    null
}
