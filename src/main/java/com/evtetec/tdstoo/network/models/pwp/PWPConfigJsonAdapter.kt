/*
 * Reads and writes PWPConfig as a JSON object whose one required key is slotName. fromJson matches
 * keys against a prebuilt Options table, skips unknown keys with their values, and rejects a null
 * or absent slotName. toJson writes that single field.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PWPConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PWPConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("slotName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slotName")

    override fun fromJson(reader: JsonReader): PWPConfig {
        reader.beginObject()
        var slotName: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If slotName appears twice, the last value wins.
                0 -> slotName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotName", "slotName", reader)
            }
        }
        reader.endObject()

        // The absence check runs only after the whole object is consumed.
        return PWPConfig(slotName ?: throw Util.missingProperty("slotName", "slotName", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PWPConfig?) {
        // A null PWPConfig is rejected here. nullSafe() is the wrapper that writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotName")
        stringAdapter.toJson(writer, value_.slotName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PWPConfig"})"
}
