/*
 * Builds a BagPromoResponse by turning the JSON element back into text, removing HTML comments,
 * and parsing the result with a new Gson.
 */
package com.evtetec.tdstoo.network.deserializers

import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.lang.reflect.Type
import kotlin.text.Regex

/**
 * Represents the deserializer for [BagPromoResponse] objects.
 */
@Instrumented
class BagPromoResponseDeserializer : JsonDeserializer<BagPromoResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BagPromoResponse? {
        return if (json != null) {
            // A new Gson has none of the registered adapters, so this deserializer is not called
            // again while parsing.
            Gson().fromJson(formatResponse(json.toString()), BagPromoResponse::class.java)
        } else null
    }

    private fun formatResponse(responseBody: String): String {
        var result = responseBody
        try {
            // The non-greedy match removes each comment separately, so a<!--x-->b<!--y-->c becomes
            // abc. A comment that spans a line break is kept, because . does not match newlines.
            result = responseBody.replace(Regex("<!--.*?-->"), "")
        } catch (e: IOException) {
            LogInstrumentation.e(BagPromoResponseDeserializer::class.java.name, e.message!!)
        }
        return result
    }

}
