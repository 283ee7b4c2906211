/*
 * Reads and writes ProductListConfig with Moshi, passing its single field to the
 * BadgeItemColorAssignments adapter. fromJson tracks in a bitmask whether textLabelColors
 * appeared. If it did not, the object is built through a cached reflective defaults constructor.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProductListConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of("textLabelColors")

  private val badgeItemColorAssignmentsAdapter: JsonAdapter<BadgeItemColorAssignments> =
      moshi.adapter(BadgeItemColorAssignments::class.java, emptySet(), "badgeColorAssignment")

  @Volatile
  private var constructorRef: Constructor<ProductListConfig>? = null

  override fun fromJson(reader: JsonReader): ProductListConfig {
    var badgeColorAssignment: BadgeItemColorAssignments? = null
    // Bit 0 stays set until textLabelColors is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          badgeColorAssignment = badgeItemColorAssignmentsAdapter.fromJson(reader)
          if (badgeColorAssignment == null) {
            // The error names both the Kotlin property and the JSON key because the two differ.
            throw Util.unexpectedNull("badgeColorAssignment", "textLabelColors", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, which means the key was present and no default is needed.
    if (mask0 == -2) {
      return ProductListConfig(
          badgeColorAssignment = badgeColorAssignment!!
      )
    } else {
      // This branch runs only when the key was absent; the defaults constructor sees bit 0 set and
      // supplies an empty BadgeItemColorAssignments.
      val localConstructor: Constructor<ProductListConfig> = this.constructorRef ?:
          ProductListConfig::class.java.getDeclaredConstructor(BadgeItemColorAssignments::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(badgeColorAssignment, mask0, null)
    }
  }

  /**
   * Null input throws; otherwise textLabelColors is always written as a nested object.
   */
  override fun toJson(writer: JsonWriter, value: ProductListConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textLabelColors")
    badgeItemColorAssignmentsAdapter.toJson(writer, value.badgeColorAssignment)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductListConfig").append(')') }
}
