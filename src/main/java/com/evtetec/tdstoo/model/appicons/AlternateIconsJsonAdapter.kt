/*
 * Reads and writes AlternateIcons as a JSON object, delegating each list to an adapter obtained
 * from the Moshi instance for List<AppIcon> and List<Section>. fromJson collects both fields while
 * scanning keys in any order, then builds the object only if both were seen; toJson writes icons
 * then sections.
 */
package com.evtetec.tdstoo.model.appicons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlternateIconsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlternateIcons>() {
  /**
   * Order matters: selectName returns 0 for icons and 1 for sections, matching the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icons", "sections")

  private val appIconsAdapter: JsonAdapter<List<AppIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppIcon::class.java),
      emptySet(), "appIcons")

  private val sectionsAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java),
      emptySet(), "sections")

  override fun fromJson(reader: JsonReader): AlternateIcons {
    var appIcons: List<AppIcon>? = null
    var sections: List<Section>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value fails here, while an absent key fails later when
        // the object is built.
        0 -> appIcons = appIconsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appIcons",
            "icons", reader)

        1 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlternateIcons(
        appIcons = appIcons ?: throw Util.missingProperty("appIcons", "icons", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlternateIcons?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icons")
    appIconsAdapter.toJson(writer, value_.appIcons)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AlternateIcons").append(')')
  }
}
