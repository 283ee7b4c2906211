/*
 * Converts WelcomeScreenConfig to and from JSON with Moshi and reads both image ids through one
 * shared String adapter. fromJson clears one mask bit for each id it reads. Unless both ids were
 * read, it passes the mask to the Kotlin default-argument constructor, so unread ids take their
 * empty-string defaults. That constructor is found once by reflection and kept in a volatile
 * field. toJson always writes both keys.
 */
package com.evtetec.tdstoo.network.models.welcomescreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WelcomeScreenConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelcomeScreenConfig>() {
  /**
   * Option indexes 0 and 1 match mask bits 0 and 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageId",
      "backgroundTabletImageId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "backgroundImageId")

  @Volatile
  private var constructorRef: Constructor<WelcomeScreenConfig>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WelcomeScreenConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): WelcomeScreenConfig {
    var backgroundImageId: String? = null
    var backgroundTabletImageId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundImageId = stringAdapter.fromJson(reader)
          if (backgroundImageId == null) {
            // A JSON null for either id throws a data exception naming the field and reader path;
            // it is not replaced by the default.
            throw Util.unexpectedNull("backgroundImageId", "backgroundImageId", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundTabletImageId = stringAdapter.fromJson(reader)
          if (backgroundTabletImageId == null) {
            throw Util.unexpectedNull("backgroundTabletImageId", "backgroundTabletImageId", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unknown keys and their values are skipped without affecting the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both ids read, -1 loses bits 0 and 1 and becomes 0xfffffffc, so the plain constructor
    // is used. With only backgroundImageId, the mask is 0xfffffffe and bit 1 stays set, so the
    // defaults constructor fills backgroundTabletImageId with an empty string.
    if (mask0 == 0xfffffffc.toInt()) {
      return WelcomeScreenConfig(
        backgroundImageId = backgroundImageId as String,
        backgroundTabletImageId = backgroundTabletImageId as String
      )
    }
    val localConstructor: Constructor<WelcomeScreenConfig> = this.constructorRef ?:
        WelcomeScreenConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter that the default-argument constructor requires.
    return localConstructor.newInstance(backgroundImageId, backgroundTabletImageId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: WelcomeScreenConfig?) {
    // Nullable values must be wrapped with nullSafe(); a bare null throws here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundImageId")
    stringAdapter.toJson(writer, value_.backgroundImageId)
    writer.name("backgroundTabletImageId")
    stringAdapter.toJson(writer, value_.backgroundTabletImageId)
    writer.endObject()
  }
}
