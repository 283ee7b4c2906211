/*
 * Converts between JSON objects and PriceOptionsConfig by mapping "sliderMaxValue" and
 * "openEndedUpperLimit" to nullable integers. Both fields share one boxed Int adapter from Moshi.
 * fromJson fills whichever keys are present and leaves the others null. toJson always emits both
 * names in that order.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceOptionsConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceOptionsConfig>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("sliderMaxValue", "openEndedUpperLimit")

  /**
   * Uses the boxed Integer type so that the adapter matches the nullable Int? fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "sliderMaxValue")

  override fun fromJson(reader: JsonReader): PriceOptionsConfig {
    var sliderMaxValue: Int? = null
    var openEndedUpperLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"openEndedUpperLimit": 500, "x": 1}, the first name selects index 1 and "x"
      // selects -1, giving sliderMaxValue null and openEndedUpperLimit 500.
      when (reader.selectName(options)) {
        0 -> sliderMaxValue = nullableIntAdapter.fromJson(reader)
        1 -> openEndedUpperLimit = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceOptionsConfig(
        sliderMaxValue = sliderMaxValue,
        openEndedUpperLimit = openEndedUpperLimit
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceOptionsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sliderMaxValue")
    nullableIntAdapter.toJson(writer, value_.sliderMaxValue)
    writer.name("openEndedUpperLimit")
    nullableIntAdapter.toJson(writer, value_.openEndedUpperLimit)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PriceOptionsConfig").append(')')
  }
}
