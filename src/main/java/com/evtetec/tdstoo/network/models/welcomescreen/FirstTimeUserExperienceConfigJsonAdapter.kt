/*
 * Converts FirstTimeUserExperienceConfig to and from JSON with Moshi, and hands the nested
 * welcomeScreen object to the adapter Moshi supplies for WelcomeScreenConfig. fromJson records in
 * a bitmask which constructor arguments it read. If an argument is missing, it calls the Kotlin
 * default-argument constructor, which it finds by reflection once and caches.
 */
package com.evtetec.tdstoo.network.models.welcomescreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FirstTimeUserExperienceConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirstTimeUserExperienceConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("welcomeScreen")

  private val welcomeScreenConfigAdapter: JsonAdapter<WelcomeScreenConfig> =
      moshi.adapter(WelcomeScreenConfig::class.java, emptySet(), "welcomeScreen")

  @Volatile
  private var constructorRef: Constructor<FirstTimeUserExperienceConfig>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FirstTimeUserExperienceConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): FirstTimeUserExperienceConfig {
    var welcomeScreen: WelcomeScreenConfig? = null
    // Every bit starts set, which means "use the default"; bit 0 is cleared once welcomeScreen has
    // been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          welcomeScreen = welcomeScreenConfigAdapter.fromJson(reader)
          if (welcomeScreen == null) {
            // An explicit JSON null is rejected with a data exception naming the field and reader
            // path, rather than falling back to the default.
            throw Util.unexpectedNull("welcomeScreen", "welcomeScreen", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Keys other than welcomeScreen are skipped together with their values, so extra fields
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When welcomeScreen was read, the mask is exactly 0xfffffffe and the plain constructor is
    // enough; for {} the mask stays -1 and a default WelcomeScreenConfig is built.
    if (mask0 == 0xfffffffe.toInt()) {
      return FirstTimeUserExperienceConfig(
        welcomeScreen = welcomeScreen as WelcomeScreenConfig
      )
    }
    // Concurrent first calls may each look up the constructor and store it; every lookup yields
    // the same constructor.
    val localConstructor: Constructor<FirstTimeUserExperienceConfig> = this.constructorRef ?:
        FirstTimeUserExperienceConfig::class.java.getDeclaredConstructor(WelcomeScreenConfig::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(welcomeScreen, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FirstTimeUserExperienceConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welcomeScreen")
    welcomeScreenConfigAdapter.toJson(writer, value_.welcomeScreen)
    writer.endObject()
  }
}
