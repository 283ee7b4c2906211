/*
 * Converts FeatureTabConfig to and from JSON with one boolean key, isCLPEnabled. fromJson uses a
 * one-bit mask to track whether the key appeared. If it did, fromJson calls the constructor
 * directly. Otherwise it calls the synthetic defaults constructor, found once by reflection and
 * then cached, so the class's declared default applies.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class FeatureTabConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureTabConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isCLPEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isCLPEnabled")

  @Volatile
  private var constructorRef: Constructor<FeatureTabConfig>? = null

  override fun fromJson(reader: JsonReader): FeatureTabConfig {
    // This false is only a placeholder: when the key is absent, the set mask bit makes the
    // constructor ignore it and use the declared default.
    var isCLPEnabled: Boolean? = false
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for this key fails instead of falling back to the default.
          isCLPEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCLPEnabled",
              "isCLPEnabled", reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means bit 1 was cleared, so the key was read.
    if (mask == 0xfffffffe.toInt()) {
      return FeatureTabConfig(
          isCLPEnabled = isCLPEnabled!!
      )
    } else {
      val localConstructor: Constructor<FeatureTabConfig> = this.constructorRef ?:
          FeatureTabConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(isCLPEnabled, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FeatureTabConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCLPEnabled")
    booleanAdapter.toJson(writer, value.isCLPEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeatureTabConfig").append(')') }
}
