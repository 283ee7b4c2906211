/*
 * Converts GuestSupportConfig to and from a JSON object whose only known key is
 * externalUrl_android, reading and writing its value through Moshi's String adapter. Reading skips
 * unknown keys and rejects an explicit null. When the key is absent, it builds the object through
 * a reflected defaults constructor that is looked up once and cached in constructorRef. Writing
 * emits that single key.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestSupportConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GuestSupportConfig>() {

    /**
     * selectName returns 0 for this key and -1 for any other name, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("externalUrl_android")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalUrl")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each looks up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GuestSupportConfig>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GuestSupportConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): GuestSupportConfig {
        var externalUrl: String? = null
        // -1 while externalUrl is absent, -2 once it has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUrl", "externalUrl_android", reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return GuestSupportConfig(
                externalUrl = externalUrl as String
            )
        }
        // Missing externalUrl: use the synthetic defaults constructor so the declared default applies
        val localConstructor = constructorRef ?: GuestSupportConfig::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask -1 has every bit set, so Kotlin's defaults constructor ignores the null
        // argument and uses the declared default for externalUrl.
        return localConstructor.newInstance(externalUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GuestSupportConfig?) {
        // Nulls are refused here; callers needing nullable output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("externalUrl_android")
        stringAdapter.toJson(writer, value_.externalUrl)
        writer.endObject()
    }
}
