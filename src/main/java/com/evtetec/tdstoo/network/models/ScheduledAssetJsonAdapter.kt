/*
 * Converts ScheduledAsset to and from JSON with Moshi, mapping keys assetId, start and end to its
 * three string properties. fromJson records in a bit mask which keys appeared, then uses the plain
 * constructor or, when any key is absent, the cached defaults constructor.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
@OptIn(ExperimentalStdlibApi::class)
public class ScheduledAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduledAsset>() {
    /**
     * Key order fixes the indices 0, 1 and 2 that selectName returns, so any reordering must be
     * matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "start", "end")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "assetId")

    @Volatile
    private var constructorRef: Constructor<ScheduledAsset>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ScheduledAsset").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduledAsset {
        var assetId: String? = null
        var start: String? = null
        var end: String? = null
        // Starts with all bits set, and reading a key clears its bit (assetId bit 0, start bit 1,
        // end bit 2), so a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // assetId
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // start
                    start = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // end
                    end = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all three keys give 0xfffffff8, but without start bit 1 stays set, giving
        // 0xfffffffa and the reflective path; a key holding JSON null still clears its bit.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ScheduledAsset(
                assetId = assetId,
                startDate = start,
                endDate = end
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScheduledAsset> = this.constructorRef ?:
                    ScheduledAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                /* 0 assetId */
                assetId,
                /* 1 start */
                start,
                /* 2 end */
                end,
                /* 3 mask0 */
                mask0,
                /* 4 DefaultConstructorMarker */
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduledAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; whether null entries remain depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assetId")
        nullableStringAdapter.toJson(writer, value_.assetId)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
