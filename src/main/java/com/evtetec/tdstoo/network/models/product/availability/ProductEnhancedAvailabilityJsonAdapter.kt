/*
 * Reads and writes ProductEnhancedAvailability as a JSON object, handing status to a
 * ProductEnhancedStatus adapter and inStockDate to a String adapter from Moshi. While reading, a
 * bit mask records which keys appeared. The mask decides whether the plain constructor can be used
 * or the Kotlin defaults constructor must fill in absent fields. That constructor is found by
 * reflection on first need and cached in constructorRef.
 */
package com.evtetec.tdstoo.network.models.product.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductEnhancedAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductEnhancedAvailability>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "inStockDate")

    private val nullableProductEnhancedStatusAdapter: JsonAdapter<ProductEnhancedStatus?> =
        moshi.adapter(ProductEnhancedStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inStockDate")

    /**
     * Marked volatile so that a constructor cached by one thread is seen by the others. Threads
     * that race here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductEnhancedAvailability>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductEnhancedAvailability"})"

    override fun fromJson(reader: JsonReader): ProductEnhancedAvailability {
        var status: ProductEnhancedStatus? = null
        var inStockDate: String? = null

        // Starts with every bit set. Clearing bit 0 for status and bit 1 for inStockDate marks
        // them as supplied, so reading only status gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableProductEnhancedStatusAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    inStockDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were read: use the primary constructor; otherwise let the defaults constructor fill the rest
        if (mask0 == 0xfffffffc.toInt()) {
            return ProductEnhancedAvailability(status, inStockDate)
        } else {
            // The defaults constructor takes the fields, then the mask, whose set bits name the
            // parameters to replace with their defaults, then a marker argument passed as null.
            val localConstructor: Constructor<ProductEnhancedAvailability> = constructorRef ?:
                ProductEnhancedAvailability::class.java.getDeclaredConstructor(
                    ProductEnhancedStatus::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return localConstructor.newInstance(
                status,
                inStockDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductEnhancedAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableProductEnhancedStatusAdapter.toJson(writer, value_.status)

        writer.name("inStockDate")
        nullableStringAdapter.toJson(writer, value_.inStockDate)
        writer.endObject()
    }
}
