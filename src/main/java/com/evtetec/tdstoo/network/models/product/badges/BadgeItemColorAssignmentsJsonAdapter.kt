/*
 * Converts BadgeItemColorAssignments to and from JSON with Moshi, using one shared map adapter for
 * both fields. fromJson records in a bitmask which keys it saw. It then calls the primary
 * constructor, or the reflective defaults constructor if a key was missing; that constructor is
 * looked up once and cached.
 */
package com.evtetec.tdstoo.network.models.product.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeItemColorAssignmentsJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemColorAssignments>() {

  private val options: JsonReader.Options = JsonReader.Options.of("colors", "assignments")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
    emptySet(), "colors")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; two threads may both
   * look it up, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<BadgeItemColorAssignments>? = null

  override fun fromJson(reader: JsonReader): BadgeItemColorAssignments {
    var colors: Map<String, String>? = null
    var assignments: Map<String, String>? = null
    // Bit 0 marks colors and bit 1 marks assignments as still missing; starting at -1 sets every
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names yield -1 and are skipped together with their values; an explicit JSON null
      // for either map throws instead of defaulting.
      when (reader.selectName(options)) {
        0 -> {
          colors = mapOfStringStringAdapter.fromJson(reader)
          if (colors == null) {
            throw Util.unexpectedNull("colors", "colors", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assignments = mapOfStringStringAdapter.fromJson(reader)
          if (assignments == null) {
            throw Util.unexpectedNull("assignments", "assignments", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits takes -1 to -2 and then to -4, so -4 means both keys were present.
    if (mask0 == -4) {
      return BadgeItemColorAssignments(
          colors = colors!!,
          assignments = assignments!!
      )
    } else {
      // If a key was missing, the Kotlin defaults constructor receives the mask and fills each
      // field whose bit is still set with an empty map.
      val localConstructor: Constructor<BadgeItemColorAssignments> = this.constructorRef ?:
          BadgeItemColorAssignments::class.java.getDeclaredConstructor(Map::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(colors, assignments, mask0, null)
    }
  }

  /**
   * Null input throws; both maps are always written, even when empty.
   */
  override fun toJson(writer: JsonWriter, value: BadgeItemColorAssignments?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("colors")
    mapOfStringStringAdapter.toJson(writer, value.colors)
    writer.name("assignments")
    mapOfStringStringAdapter.toJson(writer, value.assignments)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BadgeItemColorAssignments").append(')') }
}
