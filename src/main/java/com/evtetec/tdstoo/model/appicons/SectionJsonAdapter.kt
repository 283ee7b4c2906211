/*
 * Maps Section to and from a JSON object with a title string and an icons list of strings. The
 * reader walks keys in any order, fills title and icons through separate adapters from the Moshi
 * instance, and builds a Section only when both are present and non-null; the writer emits title
 * then icons.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Section>() {
  /**
   * Position in this list gives the selectName result: 0 is title, 1 is icons.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val iconsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "icons")

  override fun fromJson(reader: JsonReader): Section {
    var title: String? = null
    var icons: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // An empty array is accepted and yields an empty list; only null or an absent key fails.
        1 -> icons = iconsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons", "icons", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the fields are checked, so a missing field is reported
    // after the whole object has been read.
    reader.endObject()
    return Section(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icons = icons ?: throw Util.missingProperty("icons", "icons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icons")
    iconsAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Section").append(')')
  }
}
