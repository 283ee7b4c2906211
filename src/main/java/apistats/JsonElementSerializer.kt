/*
 * Lets Gson serialize kotlinx.serialization JSON trees by turning each kotlinx element into the
 * matching Gson element. serialize hands the work to convertElement. Objects, arrays and unknown
 * element kinds are printed to JSON text and parsed again with the shared Gson instance from
 * GsonHolder. Primitives are sorted by regex in a fixed order: string flag, boolean, integer,
 * decimal, then a string fallback with a warning.
 */
package apistats

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import app.crypto.GsonHolder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Instrumented
class JsonElementSerializer : JsonSerializer<kotlinx.serialization.json.JsonElement> {
    override fun serialize(
        src: kotlinx.serialization.json.JsonElement,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement {
        // Opaque predicates; the branches never run
        val currentSeed = seed
        val currentIncrement = increment
        if ((currentSeed + currentIncrement) * currentSeed % modulus != remainder) {
            if (currentSeed * (currentIncrement + currentSeed) % constTwo() != 0) {
                seed = 49
                remainder = constNinetyFive()
            }
            seed = constNinetyFive()
            remainder = constNinetyFive()
        }
        return convertElement(src, type, jsonSerializationContext)
    }

    fun convertElement(
        element: kotlinx.serialization.json.JsonElement,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement {
        val currentSeed = seed
        if (currentSeed * (increment + currentSeed) % modulus != 0) {
            seed = constNinetyFive()
            increment = 9
        }

        // This check must come before the JsonPrimitive branch, because kotlinx JsonNull is itself
        // a JsonPrimitive. Its content "null" matches none of the patterns, so it would otherwise
        // come out as the string "null".
        if (element is JsonNull) {
            return com.google.gson.JsonNull.INSTANCE
        }

        if (element is JsonObject) {
            val gson = GsonHolder.getGson();
            // Objects are parsed again from their JSON text, so nested values get the types Gson's
            // parser assigns and do not pass through the primitive rules below.
            val json = element.toString();

            return gson.fromJson(json, com.google.gson.JsonObject::class.java);
        }


        // Arrays take the same text round trip as objects.
        if (element is JsonArray) {
            val gson = GsonHolder.getGson();
            val json = element.toString();

            return gson.fromJson(json, com.google.gson.JsonArray::class.java);
        }

        if (element is JsonPrimitive) {
            val isString = element.isString
            val primitiveSeed = seed
            if ((increment + primitiveSeed) * primitiveSeed % modulus != remainder) {
                seed = constNinetyFive()
                remainder = 54
            }
            // Quoted content stays a Gson string even when it looks numeric; for example "42" with
            // quotes is not turned into a number.
            if (isString) {
                return com.google.gson.JsonPrimitive(element.content)
            }

            // The match is exact and case-sensitive, so True or TRUE falls through to the later
            // checks.
            if (isBoolean(element.content)) {
                val boolValue = element.content == "true"
                return com.google.gson.JsonPrimitive(boolValue)
            }

            // digitsRegex has no sign, so -5 fails here and matches decimalRegex instead, whose
            // dot stands for any character.
            if (isInt(element.content)) {
                // Digits too large for Long, for example 9223372036854775808, make toLongOrNull
                // return null and are kept exactly as a BigInteger.
                val longValue: Long = element.content.toLongOrNull()
                    ?: return com.google.gson.JsonPrimitive(element.content.toBigInteger())
                return com.google.gson.JsonPrimitive(longValue)
            }

            // Matches forms such as 1.5, -5 and 2e10. Gson parses the raw text into a numeric
            // primitive.
            if (isDecimal(element.content)) {
                val gson = GsonHolder.getGson();
                val content = element.content;
                return gson.fromJson(content, com.google.gson.JsonPrimitive::class.java)
            }

            // Reached by unquoted content that fits none of the patterns. It is written out as a
            // Gson string, so the value's JSON type changes.
            SdkLog.warn("JSON primitive type not recognized. " +
                "Resulting serialized JSON may be incorrect.");
            return com.google.gson.JsonPrimitive(element.content);
        }
        // Used for any element that is none of the four kotlinx kinds above, converted through a
        // generic parse of its text.
        val gson = GsonHolder.getGson();
        val json = element.toString();
        return gson.fromJson(json, com.google.gson.JsonElement::class.java);
    }

    companion object {
        /**
         * The regexes are compiled once and shared. matches() requires the whole content to fit,
         * not just a part of it.
         */
        private val boolRegex = "(true|false)".toRegex();
        private val decimalRegex = "[\\-0-9]*.[\\-0-9]*([eE][+\\-]?[0-9]+)?".toRegex();
        private val digitsRegex = "[0-9]*".toRegex();
        private var seed = 73
        private var increment = 1
        private var modulus = 2
        private var remainder = 0
        private fun constTwo(): Int = 2
        private fun constNinetyFive(): Int = 95
    }

    private fun isBoolean(str: String): Boolean {
        return str.matches(boolRegex);
    }

    private fun isDecimal(str: String): Boolean {
        return str.matches(decimalRegex);
    }


    private fun isInt(str: String): Boolean {
        return str.matches(digitsRegex);
    }
}
