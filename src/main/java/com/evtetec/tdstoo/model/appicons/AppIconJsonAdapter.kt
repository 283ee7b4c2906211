/*
 * Converts AppIcon to and from a JSON object with id and alt-text keys, using one String adapter
 * for both fields. Reading accepts keys in any order and ignores unknown ones, then requires both
 * to be present and non-null.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "alt-text")

  /**
   * One String adapter serves both id and altText because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): AppIcon {
    var id: String? = null
    var altText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Example: {"id":"a"} alone passes the loop but throws missingProperty for altText at
        // construction, while {"alt-text":null} throws here.
        1 -> altText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altText", "alt-text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppIcon(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        altText = altText ?: throw Util.missingProperty("altText", "alt-text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppIcon?) {
    // A null value is rejected rather than written as JSON null; callers who need null must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("alt-text")
    stringAdapter.toJson(writer, value_.altText)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("AppIcon").append(')')
  }
}
