/*
 * Converts SdkVersionConfig to and from JSON objects with Moshi, matching each key to its position
 * in a fixed name list. Both version strings must be present and non-null. "disabled" may be
 * absent, and then the class default applies through a reflective synthetic constructor steered by
 * a bit mask. Writing passes the three fields to their adapters in a fixed order.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SdkVersionConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SdkVersionConfig>() {
    /**
     * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
     * order; reordering the names would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minAppVersion",
            "availableAppVersion", "disabled")

    /**
     * One non-null String adapter serves both version fields, so a JSON null for either is turned
     * into an unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "minAppVersion")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    @Volatile
    private var constructorRef: Constructor<SdkVersionConfig>? = null

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SdkVersionConfig").append(')') }

    public override fun fromJson(reader: JsonReader): SdkVersionConfig {
        var minAppVersion: String? = null
        var availableAppVersion: String? = null
        // false is only a placeholder: when bit 2 of mask0 stays set, the synthetic constructor
        // ignores this argument and uses the declared default.
        var disabled: Boolean? = false
        // Bit 2 cleared once "disabled" has been read; otherwise the class default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> minAppVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAppVersion", "minAppVersion", reader)
                1 -> availableAppVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableAppVersion",
                    "availableAppVersion", reader)
                2 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                    // Clearing bit 2 turns -1 into -5, the value the check after endObject looks
                    // for.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when "disabled" was read, so the primary constructor can be called without
        // reflection; if the key never appeared, mask0 is still -1 and the reflective path runs.
        if (mask0 == (1 shl 2).inv()) {
            return SdkVersionConfig(
                minAppVersion = minAppVersion ?: throw Util.missingProperty("minAppVersion", "minAppVersion", reader),
                availableAppVersion = availableAppVersion ?: throw Util.missingProperty("availableAppVersion", "availableAppVersion", reader),
                disabled = disabled as Boolean
            )
        }
        // The parameter list matches Kotlin's default-arguments constructor: the three declared
        // fields, an int mask and the marker type.
        val localConstructor: Constructor<SdkVersionConfig> = this.constructorRef
            ?: SdkVersionConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Missing version strings are checked before the reflective call, so an absent required
        // key throws missingProperty rather than failing inside newInstance; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            minAppVersion ?: throw Util.missingProperty("minAppVersion", "minAppVersion", reader),
            availableAppVersion ?: throw Util.missingProperty("availableAppVersion", "availableAppVersion", reader),
            disabled,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected outright; callers that need JSON null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: SdkVersionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAppVersion")
        stringAdapter.toJson(writer, value_.minAppVersion)
        writer.name("availableAppVersion")
        stringAdapter.toJson(writer, value_.availableAppVersion)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
