/*
 * Converts ProductDetailConfig to and from a JSON object, handing the integer to a nullable Int
 * adapter obtained from Moshi. Reading matches keys against a one-entry options table, and writing
 * always emits videoEnabled, even when it is null.
 */
package com.evtetec.tdstoo.network.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDetailConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "videoEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductDetailConfig"})"

    override fun fromJson(reader: JsonReader): ProductDetailConfig {
        var videoEnabled: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is videoEnabled's position in options. A repeated key overwrites the
                // earlier value, and a missing key leaves it null.
                0 -> videoEnabled = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped. Skipping both the name and the value keeps the
                    // reader on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDetailConfig(
            videoEnabled = videoEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videoEnabled")
        nullableIntAdapter.toJson(writer, value_.videoEnabled)
        writer.endObject()
    }
}
