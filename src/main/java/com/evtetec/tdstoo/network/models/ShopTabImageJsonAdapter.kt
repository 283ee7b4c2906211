/*
 * Converts ShopTabImage to and from JSON. fromJson reads the enum id and the optional image
 * string. It then builds the object through the primary constructor or through a cached,
 * reflectively found default-arguments constructor. toJson writes both keys.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopTabImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopTabImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "scene7imageId")

  private val shopTabIdAdapter: JsonAdapter<ShopTabImage.ShopTabId> =
      moshi.adapter(ShopTabImage.ShopTabId::class.java, emptySet(), "shopTab")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "imageId")

  @Volatile
  private var constructorRef: Constructor<ShopTabImage>? = null

  override fun fromJson(reader: JsonReader): ShopTabImage {
    var shopTab: ShopTabImage.ShopTabId? = null
    var imageId: String? = null
    // Only imageId has a bit that can be cleared, because shopTab has no default. When
    // scene7imageId is present, the mask becomes -1 & ~0x2 = -3.
    var constructorParametersBitmask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No bit is cleared here. A missing id is caught after the loop by missingProperty,
          // while an explicit null throws at this point.
          shopTab = this.shopTabIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shopTab", "id", reader)
        }

        1 -> {
          imageId = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imageId", "scene7imageId", reader)
          constructorParametersBitmask = constructorParametersBitmask and 0x2.inv()
        }
      }
    }
    reader.endObject()

    // -0x3: the optional imageId was present in the JSON
    return when (constructorParametersBitmask) {
      -0x3 -> ShopTabImage(shopTab ?: throw Util.missingProperty("shopTab", "id", reader), imageId!!)
      else -> {
        // This branch is reached when scene7imageId was absent. The mask is then still -1, and the
        // constructor supplies the empty-string default for imageId.
        val localConstructor = this.constructorRef
            ?: ShopTabImage::class.java.getDeclaredConstructor(ShopTabImage.ShopTabId::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Both branches repeat the shopTab check, so a missing id fails before any constructor
        // runs.
        localConstructor.newInstance(shopTab ?: throw Util.missingProperty("shopTab", "id", reader),
            imageId, constructorParametersBitmask, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: ShopTabImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Moshi's enum adapter writes the constant's @Json name, such as all or kids, not its id
    // string.
    this.shopTabIdAdapter.toJson(writer, value_.shopTab)
    writer.name("scene7imageId")
    this.stringAdapter.toJson(writer, value_.imageId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShopTabImage)"
}
