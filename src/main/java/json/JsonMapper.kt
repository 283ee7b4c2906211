/*
 * Converts between JSON text and objects through one lazily built Gson that maps camelCase fields
 * to snake_case keys, for example itemCount to item_count.
 */
package json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

object JsonMapper {
    private val gson: Gson by lazy {
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    fun fromJson(json: String, type: Class<*>): Any {
        return try {
            // Blank input becomes "{}", so Gson builds an empty instance instead of parsing
            // nothing.
            val fixedJson = if (json.isBlank()) "{}" else json
            gson.fromJson(fixedJson, type)
        } catch (e: Exception) {
            throw JsonException(e)
        }
    }

    fun toJson(obj: Any): String {
        return try {
            gson.toJson(obj)
        } catch (e: Exception) {
            throw JsonException(e)
        }
    }

    /**
     * Round-trips the object through Gson text into an org.json JSONObject, so the same snake_case
     * keys apply.
     */
    fun Any.toJsonObject(): JSONObject {
        return JSONObject(toJson(this))
    }

}
