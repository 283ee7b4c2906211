/*
 * Converts between JSON objects and PlatformTargetedBehavior, whose only key, "android", holds a
 * nested PlatformConfig. Reading and writing that nested value go through the PlatformConfig
 * adapter obtained from Moshi, so the "minSDKLevel" handling applies inside it.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlatformTargetedBehaviorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlatformTargetedBehavior>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val nullablePlatformConfigAdapter: JsonAdapter<PlatformConfig?> =
      moshi.adapter(PlatformConfig::class.java, kotlin.collections.emptySet(), "platformConfig")

  override fun fromJson(reader: JsonReader): PlatformTargetedBehavior {
    // Remains null if "android" is missing from the object.
    var platformConfig: PlatformConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> platformConfig = nullablePlatformConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformTargetedBehavior(
        platformConfig = platformConfig
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlatformTargetedBehavior?) {
    // Writing null throws a NullPointerException unless the adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullablePlatformConfigAdapter.toJson(writer, value_.platformConfig)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PlatformTargetedBehavior").append(')')
  }
}
