/*
 * Reads and writes Marker objects field by field, sharing one Int adapter between tm and dr and
 * using a String adapter for cm. fromJson stores each field in a nullable local and builds Marker
 * only after the whole object is read, so field order in the input does not matter.
 */
package com.evtetec.tdstoo.model.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Marker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tm", "cm", "dr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "tm")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cm")

  override fun fromJson(reader: JsonReader): Marker {
    var tm: Int? = null
    var cm: String? = null
    var dr: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null read for any field throws at once rather than leaving that field unset.
        0 -> tm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tm", "tm", reader)
        1 -> cm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cm", "cm",
            reader)
        2 -> dr = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dr", "dr",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped, so extra fields in the input are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the object throws here; for example, input with only tm and cm fails on
    // dr.
    return Marker(
        tm = tm ?: throw Util.missingProperty("tm", "tm", reader),
        cm = cm ?: throw Util.missingProperty("cm", "cm", reader),
        dr = dr ?: throw Util.missingProperty("dr", "dr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Marker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tm")
    intAdapter.toJson(writer, value_.tm)
    writer.name("cm")
    stringAdapter.toJson(writer, value_.cm)
    writer.name("dr")
    intAdapter.toJson(writer, value_.dr)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Marker").append(')')
    }
}
