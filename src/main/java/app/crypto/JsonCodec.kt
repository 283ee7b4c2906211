package app.crypto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belnevio.sse.models.IApplicationObject
import apistats.JsonElementSerializer
import apistats.RuntimeTypeSerializer
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Gson and kotlinx-serialization JSON codecs.
 */
public class JsonCodec {

    /**
     * This is the default Json object, with no custom settings.
     */
    private val json: Json = Json

    /** Returns the shared [Json] instance. */
    public fun getJson(): Json =
        json

    /**
     * Serializes [obj] to a JSON string using the shared [Gson] instance.
     * null fields are emitted explicitly (`serializeNulls`).
     */
    public fun toJsonString(obj: Any?): String =
        gson.toJson(obj)

    /**
     * Deserializes [json] into an instance of [type] using the shared [Gson] instance.
     */
     public fun <T : Any> fromJsonString(json: String, type: Type): T? =
        gson.fromJson(json, type)

    /** Deserializes [json] into an instance of [type]; fails when the text is not JSON of that class. */
    public fun <T : Any> fromJsonString(json: String, type: Class<T>): T =
        gson.fromJson(json, type)

    /**
     * Held in the companion, so every JsonCodec instance shares one Gson. Characters such as <, >
     * and & are written literally instead of as unicode escapes.
     */
    public companion object {
        /** Pre-configured Gson instance shared across the whole codec. */
        private val gson: Gson = GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .registerTypeAdapter(IApplicationObject::class.java, RuntimeTypeSerializer<IApplicationObject>())
            .registerTypeAdapter(JsonElement::class.java, JsonElementSerializer())
            .create()
    }
}
