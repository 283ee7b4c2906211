/*
 * Converts RefinementOptionsConfig to and from a JSON object whose only recognized key is "price",
 * handing that key's value to Moshi's adapter for PriceOptionsConfig.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefinementOptionsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefinementOptionsConfig>() {
  /**
   * selectName returns 0 for "price" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price")

  private val nullablePriceOptionsConfigAdapter: JsonAdapter<PriceOptionsConfig?> =
      moshi.adapter(PriceOptionsConfig::class.java, emptySet(), "priceOptionsConfig")

  public override fun fromJson(reader: JsonReader): RefinementOptionsConfig {
    // Stays null when "price" is absent, so {} yields a config without price options.
    var priceOptionsConfig: PriceOptionsConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "price" key overwrites the earlier value.
        0 -> priceOptionsConfig = nullablePriceOptionsConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped before the next key can be read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefinementOptionsConfig(
        priceOptionsConfig = priceOptionsConfig
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefinementOptionsConfig?) {
    // A null config is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    nullablePriceOptionsConfigAdapter.toJson(writer, value_.priceOptionsConfig)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefinementOptionsConfig").append(')')
  }
}
