/*
 * Reads and writes ConfigAsset as a JSON object with four nullable string keys, all decoded
 * through one shared Moshi string adapter. fromJson records in a bitmask which keys appeared and
 * picks a constructor from that mask. toJson always writes all four keys, including nulls. The
 * reflective constructor lookup is cached in constructorRef after its first use.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class ConfigAssetJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigAsset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assetId", "source", "sourceId",
      "kind")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "assetId")

  @Volatile
  private var constructorRef: Constructor<ConfigAsset>? = null

  override fun fromJson(reader: JsonReader): ConfigAsset {
    var assetId: String? = null
    var source: String? = null
    var sourceId: String? = null
    var kind: String? = null
    // Every bit starts set, and each key that is read clears its own bit (assetId 1, source 2,
    // sourceId 4, kind 8). Any bit still set marks a parameter that takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so it replaces the default with null
          // instead of counting as absent.
          assetId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          kind = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // All four fields present: use the primary constructor, otherwise the defaults constructor
    if (mask == 0xfffffff0.toInt()) {
      return ConfigAsset(assetId, source, sourceId, kind)
    } else {
      // For example, if only assetId and kind are present, the mask is 0xfffffff6, so bits 2 and 4
      // tell the synthetic constructor to use defaults; @Volatile lets other threads see the
      // cached constructor.
      val localConstructor: Constructor<ConfigAsset> = this.constructorRef ?:
          ConfigAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(assetId, source, sourceId, kind, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigAsset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetId")
    nullableStringAdapter.toJson(writer, value.assetId)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, value.sourceId)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.fileType)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ConfigAsset").append(')') }
}
