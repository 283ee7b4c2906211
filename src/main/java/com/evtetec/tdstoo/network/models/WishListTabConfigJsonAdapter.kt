/*
 * Reads and writes WishListTabConfig as a JSON object with two string keys. fromJson records in a
 * bit mask which keys it saw. When both were present it calls the ordinary constructor; otherwise
 * it calls the Kotlin default-argument constructor through reflection, so absent keys take their
 * declared defaults. That constructor is looked up on first need and cached. toJson always writes
 * both keys.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListTabConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WishListTabConfig>() {
    private val options = JsonReader.Options.of("headerImageId",
        "headerTabletImageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headerImageId")

    @Volatile
    private var constructorRef: Constructor<WishListTabConfig>? = null

    override fun fromJson(reader: JsonReader): WishListTabConfig {
        var headerImageId: String? = null
        var headerTabletImageId: String? = null
        // Every bit starts set, meaning "use the default"; reading a key clears the bit at that
        // parameter's position in the default-argument constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default;
                    // only an absent key gets the default.
                    headerImageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerImageId",
                        "headerImageId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    headerTabletImageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerTabletImageId",
                        "headerTabletImageId", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were read, so no defaults are needed.
        if (mask0 == -4) {
            return WishListTabConfig(headerImageId as String, headerTabletImageId as String)
        }
        // For example, if only headerImageId was read, mask0 is -2; bit 1 stays set, so
        // headerTabletImageId takes its default and the null passed for it is ignored.
        val localConstructor: Constructor<WishListTabConfig> = constructorRef ?:
        WishListTabConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter slot.
        return localConstructor.newInstance(headerImageId, headerTabletImageId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: WishListTabConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerImageId")
        stringAdapter.toJson(writer, value.headerImageId)
        writer.name("headerTabletImageId")
        stringAdapter.toJson(writer, value.headerTabletImageId)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(WishListTabConfig)": 21 plus 17 plus 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("WishListTabConfig").append(')')
        }
    }
}
