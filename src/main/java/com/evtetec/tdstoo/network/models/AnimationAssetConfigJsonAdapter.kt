/*
 * Reads and writes AnimationAssetConfig as a JSON object with optional "assetId" and "position"
 * keys. fromJson records which keys appeared in a bit mask. When both appear, it calls the
 * constructor directly. Otherwise, it calls the Kotlin defaults constructor by reflection so
 * absent fields take their declared defaults. toJson writes both keys and rejects a null config.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnimationAssetConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AnimationAssetConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assetId", "position")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assetId")

  private val nullableGifPositionAdapter: JsonAdapter<GifPosition?> =
      moshi.adapter(GifPosition::class.java, emptySet(), "position")

  @Volatile
  private var constructorRef: Constructor<AnimationAssetConfig>? = null

  public override fun fromJson(reader: JsonReader): AnimationAssetConfig {
    var assetId: String? = null
    var position: GifPosition? = null
    // A set bit marks a parameter still absent: bit 0 for assetId, bit 1 for position. The value
    // -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assetId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          position = nullableGifPositionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read. For example, with only
    // assetId the mask is 0xfffffffe and the reflective path runs with position defaulted.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are provided, evade reflection workaround
      return AnimationAssetConfig(
          assetId = assetId,
          position = position,
      )
    }
    // The defaults constructor takes the fields, the mask and a marker argument. It is stored in
    // constructorRef after the first lookup, so later calls reuse it.
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor = this.constructorRef ?:
        AnimationAssetConfig::class.java.getDeclaredConstructor(String::class.java,
        GifPosition::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker slot.
    return localConstructor.newInstance(assetId, position, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AnimationAssetConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetId")
    nullableStringAdapter.toJson(writer, value_.assetId)
    writer.name("position")
    nullableGifPositionAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnimationAssetConfig").append(')') }
}
