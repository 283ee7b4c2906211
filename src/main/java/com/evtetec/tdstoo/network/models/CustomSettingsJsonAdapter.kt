/*
 * Converts CustomSettings to and from a JSON object whose single key, page_title_suffix, must hold
 * a non-null string. fromJson skips unrecognised keys and fails if the value is null or the key is
 * missing. toJson always writes the key.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CustomSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page_title_suffix")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pageTitleSuffix")

  override fun fromJson(reader: JsonReader): CustomSettings {
    var pageTitleSuffix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here, at the value, while a missing key fails only after the
        // whole object has been read.
        0 -> pageTitleSuffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pageTitleSuffix", "page_title_suffix", reader)
      }
    }
    reader.endObject()
    return CustomSettings(
        pageTitleSuffix = pageTitleSuffix ?: throw Util.missingProperty("pageTitleSuffix",
            "page_title_suffix", reader)
    )
  }

  /**
   * A null value throws here instead of being written as JSON null; callers that need nulls must
   * use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: CustomSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_title_suffix")
    stringAdapter.toJson(writer, value.pageTitleSuffix)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustomSettings").append(')') }
}
