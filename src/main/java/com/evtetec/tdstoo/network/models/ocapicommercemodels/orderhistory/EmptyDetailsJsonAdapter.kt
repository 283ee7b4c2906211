/*
 * Converts EmptyDetails to and from a JSON object. fromJson accepts keys in any order, records
 * which ones appeared in a bitmask, and lets the class defaults fill any missing ones. toJson
 * always writes every field.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EmptyDetailsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EmptyDetails>() {
    /**
     * Key order fixes selectName's results: 0 title, 1 message, 2 scene7ImageId, and -1 for an
     * unmatched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "scene7ImageId")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "title")

    /**
     * Looked up only when a payload lacks a key, then cached for later calls; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<EmptyDetails>? = null

    override fun toString(): kotlin.String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmptyDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): EmptyDetails {
        var title: kotlin.String? = null
        var message: kotlin.String? = null
        var scene7ImageId: kotlin.String? = null
        // Starts with all bits set; reading a key clears its bit, so any bit left set marks a
        // parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key simply overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    scene7ImageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene7ImageId", "scene7ImageId", reader)
                    mask0 = mask0 and (4.inv())
                }

                -1 -> {
                    // Unknown keys are consumed together with their whole value, so the next loop
                    // pass starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were read and the plain
        // constructor can be used.
        return if (mask0 == -8) {
            EmptyDetails(
                    title = title!!,
                    message = message!!,
                    scene7ImageId = scene7ImageId!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the three strings, an int mask and a
            // marker parameter.
            val localConstructor: Constructor<EmptyDetails> = this.constructorRef ?: EmptyDetails::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only title is present, mask0 is -2, so message and scene7ImageId get
            // empty strings; the null goes in the marker slot.
            localConstructor.newInstance(
                    title,
                    message,
                    scene7ImageId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmptyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("scene7ImageId")
        stringAdapter.toJson(writer, value_.scene7ImageId)
        writer.endObject()
    }
}
