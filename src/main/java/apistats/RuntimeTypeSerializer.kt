package apistats

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes a value by its runtime class rather than the declared type, so the fields of the
 * concrete class behind an interface are written.
 */
class RuntimeTypeSerializer<T : Any> : JsonSerializer<T> {
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
