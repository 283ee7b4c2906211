/*
 * Converts ShopTabConfig to and from a JSON object, passing each value to a child adapter taken
 * from Moshi at construction. fromJson records in a bitmask which keys it read. It then calls the
 * primary constructor when all four were present, or otherwise Kotlin's default-arguments
 * constructor, found by reflection and cached. toJson writes all four keys in a fixed order.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopTabConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopTabConfig>() {
  /**
   * selectName returns positions in this list, so their order must match the when branches 0 to 3
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "textColor", "isCLPEnabled", "shopAllImages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCLPEnabled")

  private val listOfShopTabImageAdapter: JsonAdapter<List<ShopTabImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopTabImage::class.java),
      emptySet(), "shopAllImages")

  /**
   * Set by the first fromJson call that lacks a key. Concurrent first calls may each look the
   * constructor up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<ShopTabConfig>? = null

  override fun fromJson(reader: JsonReader): ShopTabConfig {
    var backgroundColor: String? = null
    var textColor: String? = null
    // Starts as false rather than null because the default-arguments constructor takes a primitive
    // boolean, and reflection cannot pass null to it even when that parameter's default is used.
    var isClpEnabled: Boolean? = false
    var pictures: List<ShopTabImage>? = null
    // Starts with all bits set. Each key read clears its own bit, and a bit still set tells the
    // constructor to use that parameter's default.
    var constructorParametersBitmask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, because only an
          // absent key leaves the bit set.
          backgroundColor = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor",
                  reader)
          constructorParametersBitmask = constructorParametersBitmask and 0x1.inv()
        }
        1 -> {
          textColor = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("textColor", "textColor", reader)
          constructorParametersBitmask = constructorParametersBitmask and 0x2.inv()
        }
        2 -> {
          isClpEnabled = this.booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isCLPEnabled", "isCLPEnabled", reader)
          constructorParametersBitmask = constructorParametersBitmask and 0x4.inv()
        }
        3 -> {
          pictures = this.listOfShopTabImageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shopAllImages", "shopAllImages", reader)
          constructorParametersBitmask = constructorParametersBitmask and 0x8.inv()
        }
      }
    }
    reader.endObject()

    // -0x10: all four properties were present in the JSON
    return when (constructorParametersBitmask) {
      -0x10 -> ShopTabConfig(backgroundColor!!, textColor!!, isClpEnabled!!, pictures!!)
      else -> {
        // For example, with only backgroundColor and textColor present, -1 & ~0x1 & ~0x2 = -4.
        // Bits 0x4 and 0x8 stay set, so isCLPEnabled and shopAllImages take their defaults.
        val localConstructor = this.constructorRef
            ?: ShopTabConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter. The constructor ignores the values passed
        // for parameters whose bit is still set.
        localConstructor.newInstance(backgroundColor, textColor, isClpEnabled, pictures,
            constructorParametersBitmask, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShopTabConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, so empty strings and false still appear in the
    // output.
    writer.beginObject()
    writer.name("backgroundColor")
    this.stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    this.stringAdapter.toJson(writer, value_.textColor)
    writer.name("isCLPEnabled")
    this.booleanAdapter.toJson(writer, value_.isCLPEnabled)
    writer.name("shopAllImages")
    this.listOfShopTabImageAdapter.toJson(writer, value_.shopAllImages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShopTabConfig)"
}
