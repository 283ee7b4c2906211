/*
 * Converts LottieJson to and from JSON with Moshi's streaming reader and writer. Each marker list
 * is handed to a list adapter obtained from the Moshi instance.
 */
package com.evtetec.tdstoo.model.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LottieJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LottieJson>() {
  /**
   * Field names are matched by index, so case 0 in fromJson means markers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("markers")

  private val markersAdapter: JsonAdapter<List<Marker>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Marker::class.java), emptySet(),
      "markers")

  override fun fromJson(reader: JsonReader): LottieJson {
    // Stays null when the markers key is absent.
    var markers: List<Marker>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> markers = markersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LottieJson(
        markers = markers)
  }

  override fun toJson(writer: JsonWriter, value_: LottieJson?) {
    // Null values are rejected rather than written, as the message says; callers that need null
    // must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markers")
    markersAdapter.toJson(writer, value_.markers)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LottieJson").append(')')
    }
}
