/*
 * Reads and writes TermsAndConditionsConfig as a JSON object with keys number_of_days and
 * last_updated, using an Int adapter and a String adapter. fromJson skips unknown keys, throws on
 * an explicit null and clears one mask bit for each key it finds. With both keys present it calls
 * the constructor directly. Otherwise it calls the cached synthetic defaults constructor, so
 * missing keys take the class defaults.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermsAndConditionsConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TermsAndConditionsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number_of_days", "last_updated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "numberOfDays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastUpdated")

  @Volatile
  private var constructorRef: Constructor<TermsAndConditionsConfig>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsConfig").append(')') }

  override fun fromJson(reader: JsonReader): TermsAndConditionsConfig {
    // This 0 is never kept: if the key is missing, bit 0 stays set and the defaults constructor
    // substitutes -1.
    var numberOfDays: Int? = 0
    var lastUpdated: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            numberOfDays = intAdapter.fromJson(reader)
            if (numberOfDays == null) throw Util.unexpectedNull("numberOfDays", "number_of_days",
                reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            lastUpdated = stringAdapter.fromJson(reader)
            if (lastUpdated == null) throw Util.unexpectedNull("lastUpdated", "last_updated",
                reader)
            mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only last_updated leaves mask at 0xfffffffd rather than
    // 0xfffffffc, so numberOfDays becomes -1 by the reflective path.
    if (mask == 0xfffffffc.toInt()) {
        // All parameters with defaults are present.
        return TermsAndConditionsConfig(
            numberOfDays = numberOfDays as Int,
            lastUpdated = lastUpdated as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The parameter types are the two fields, then the Int mask, then the marker, and
            // newInstance below passes them in that order with null as the marker.
            localConstructor = TermsAndConditionsConfig::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(numberOfDays, lastUpdated, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TermsAndConditionsConfig?) {
    // Only non-null values are accepted, so callers with nullable values must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number_of_days")
    intAdapter.toJson(writer, value_.numberOfDays)
    writer.name("last_updated")
    stringAdapter.toJson(writer, value_.lastUpdated)
    writer.endObject()
  }
}
