/*
 * Converts between JSON objects and ProfileTabConfig, mapping the keys guestServicesContactUs and
 * guestServicesContactUsNoTel to contactUsUrl and contactUsTel. fromJson collects each value into
 * a local and clears one mask bit per key found. It then builds the object directly, or through
 * the Kotlin default-argument constructor, which it looks up once and caches in constructorRef.
 * toJson always writes both keys back under the same names.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [ProfileTabConfig].
 */
class ProfileTabConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileTabConfig>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guestServicesContactUs", "guestServicesContactUsNoTel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contactUsUrl")

    @Volatile
    private var constructorRef: Constructor<ProfileTabConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProfileTabConfig)"

    override fun fromJson(reader: JsonReader): ProfileTabConfig {
        var contactUsUrl: String? = null
        var contactUsTel: String? = null
        // Each cleared bit marks a property that was read; set bits use the constructor's defaults.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // guestServicesContactUs
                    // A JSON null throws instead of falling back to a default; only a missing key
                    // leaves its bit set.
                    contactUsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactUsUrl",
                        "guestServicesContactUs", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> { // guestServicesContactUsNoTel
                    contactUsTel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactUsTel",
                        "guestServicesContactUsNoTel", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 and ~1 and ~2 equals ~3, so neither local is null and the casts
        // below hold; if only guestServicesContactUs appears, the mask stays ~1 and falls through.
        if (mask0 == 3.inv()) {
            return ProfileTabConfig(contactUsUrl as String, contactUsTel as String)
        }
        val localConstructor: Constructor<ProfileTabConfig> = this.constructorRef
            ?: ProfileTabConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // In that example the 2 bit is still set, so the constructor uses its own default for
        // contactUsTel; the trailing null fills the marker parameter.
        return localConstructor.newInstance(contactUsUrl, contactUsTel, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileTabConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guestServicesContactUs")
        this.stringAdapter.toJson(writer, value_.contactUsUrl)
        writer.name("guestServicesContactUsNoTel")
        this.stringAdapter.toJson(writer, value_.contactUsTel)
        writer.endObject()
    }
}
