/*
 * Converts between JSON objects and PlatformConfig by reading and writing one key, "minSDKLevel",
 * whose value is a map from strings to SdkVersionConfig. fromJson walks the object's names and
 * hands the matching value to the map adapter from Moshi. It builds the result once the object
 * closes. toJson writes the same key back through that map adapter.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlatformConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlatformConfig>() {
  /**
   * Index 0 is the only name fromJson acts on; selectName returns -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minSDKLevel")

  private val nullableMapOfStringSdkVersionConfigAdapter:
      JsonAdapter<Map<String, SdkVersionConfig>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      SdkVersionConfig::class.java), kotlin.collections.emptySet(), "sdkVersionConfigMap")

  override fun fromJson(reader: JsonReader): PlatformConfig {
    // Stays null when the key is absent; if the key appears twice, the later value overwrites the
    // earlier one.
    var sdkVersionConfigMap: Map<String, SdkVersionConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sdkVersionConfigMap = nullableMapOfStringSdkVersionConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformConfig(
        sdkVersionConfigMap = sdkVersionConfigMap
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlatformConfig?) {
    if (value_ == null) {
      // A null value cannot be written here, so callers must wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minSDKLevel")
    nullableMapOfStringSdkVersionConfigAdapter.toJson(writer, value_.sdkVersionConfigMap)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlatformConfig").append(')')
  }
}
