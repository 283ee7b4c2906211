/*
 * Reads and writes SystemStatusDetails as a JSON object whose key scene7ImageId maps to the
 * imageId property, and uses one String adapter for all three fields. fromJson accepts the keys in
 * any order, skips unknown ones, throws on an explicit null and records each key it finds in a bit
 * mask. A complete object is built directly, and a partial one goes through a cached reflective
 * constructor.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemStatusDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemStatusDetails>() {
  /**
   * selectName gives 0, 1 or 2 by a key's position in this list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
      "scene7ImageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<SystemStatusDetails>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SystemStatusDetails").append(')') }

  override fun fromJson(reader: JsonReader): SystemStatusDetails {
    var title: String? = null
    var message: String? = null
    var scene7ImageId: String? = null
    // Each key clears its own bit (title bit 0, message bit 1, scene7ImageId bit 2). Bits left set
    // make the synthetic defaults constructor use those parameters' declared defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader)
            // An explicit JSON null throws here instead of falling back to a default.
            if (title == null) throw Util.unexpectedNull("title", "title", reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            message = stringAdapter.fromJson(reader)
            if (message == null) throw Util.unexpectedNull("message", "message", reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            scene7ImageId = stringAdapter.fromJson(reader)
            if (scene7ImageId == null) throw Util.unexpectedNull("imageId", "scene7ImageId",
                reader)
            mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only title and message, mask is 0xfffffffc rather than 0xfffffff8, so the
    // reflective branch runs.
    if (mask == 0xfffffff8.toInt()) {
        // All parameters with defaults are present.
        return SystemStatusDetails(
            title = title as String,
            message = message as String,
            imageId = scene7ImageId as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        // The constructor is looked up once and cached, and a race between threads only repeats
        // the lookup.
        if (localConstructor == null) {
            localConstructor = SystemStatusDetails::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(title, message, scene7ImageId, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SystemStatusDetails?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("scene7ImageId")
    stringAdapter.toJson(writer, value_.imageId)
    writer.endObject()
  }
}
