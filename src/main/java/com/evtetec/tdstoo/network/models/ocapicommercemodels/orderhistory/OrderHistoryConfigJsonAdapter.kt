/*
 * Reads and writes OrderHistoryConfig as a JSON object with Moshi. The keys
 * orderDetailCancelMessage, error and empty map to cancelMessage, errorDetails and emptyDetails,
 * and the other three keys keep their property names. fromJson matches each key against the
 * options table, hands the value to an adapter for its type and clears one bit of a mask for each
 * key it finds. When all six keys were seen it calls the constructor directly; otherwise it
 * reflectively calls the defaults constructor and passes the mask that marks which properties were
 * absent. toJson writes all six keys in a fixed order.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderHistoryConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHistoryConfig>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches in
     * fromJson match those indexes by number, so reordering this list means renumbering the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderDetailCancelMessage",
        "error", "empty", "pageSize", "useLegacyFetch", "enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cancelMessage")

    private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
        moshi.adapter(ErrorDetails::class.java, emptySet(), "errorDetails")

    private val emptyDetailsAdapter: JsonAdapter<EmptyDetails> =
        moshi.adapter(EmptyDetails::class.java, emptySet(), "emptyDetails")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageSize")

    /**
     * One instance serves both useLegacyFetch and enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useLegacyFetch")

    @Volatile
    private var constructorRef: Constructor<OrderHistoryConfig>? = null

    override fun fromJson(reader: JsonReader): OrderHistoryConfig {
        var cancelMessage: String? = null
        var errorDetails: ErrorDetails? = null
        var emptyDetails: EmptyDetails? = null
        // The primitive placeholders start at 0 and false rather than null because the reflective
        // call cannot unbox null into an int or boolean parameter; for an absent key the mask
        // tells the constructor to ignore them.
        var pageSize: Int? = 0
        var useLegacyFetch: Boolean? = false
        var enabled: Boolean? = false
        // Starts with every bit set, and each key found clears its own bit, from bit 0 for
        // cancelMessage to bit 5 for enabled, so a bit still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cancelMessage = stringAdapter.fromJson(reader)
                    if (cancelMessage == null) {
                        // A key that is present with a JSON null value is rejected here instead of
                        // falling back to the default.
                        throw Util.unexpectedNull("cancelMessage",
                            "orderDetailCancelMessage", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    errorDetails = errorDetailsAdapter.fromJson(reader)
                    if (errorDetails == null) {
                        throw Util.unexpectedNull("errorDetails",
                            "error", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    emptyDetails = emptyDetailsAdapter.fromJson(reader)
                    if (emptyDetails == null) {
                        throw Util.unexpectedNull("emptyDetails",
                            "empty", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    useLegacyFetch = booleanAdapter.fromJson(reader)
                    if (useLegacyFetch == null) {
                        throw Util.unexpectedNull("useLegacyFetch",
                            "useLegacyFetch", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()

        // All six properties were present: call the primary constructor directly
        return if (mask0 == 0xffffffc0.toInt()) {
            OrderHistoryConfig(
                cancelMessage = cancelMessage as String,
                errorDetails = errorDetails as ErrorDetails,
                emptyDetails = emptyDetails as EmptyDetails,
                pageSize = pageSize!!,
                useLegacyFetch = useLegacyFetch!!,
                enabled = enabled!!
            )
        } else {
            // The signature is the six property types followed by an Int mask and the marker that
            // Kotlin adds to constructors with default arguments. For example, if only enabled is
            // missing, mask0 is 0xffffffe0, bit 5 stays set and the constructor uses the default
            // for enabled while keeping the other five values.
            val localConstructor: Constructor<OrderHistoryConfig> =
                this.constructorRef ?: OrderHistoryConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    ErrorDetails::class.java,
                    EmptyDetails::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The final null fills the marker parameter, which only serves to tell this
            // constructor apart from the primary one.
            localConstructor.newInstance(
                cancelMessage,
                errorDetails,
                emptyDetails,
                pageSize,
                useLegacyFetch,
                enabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderHistoryConfig?) {
        // Wrapping the adapter with nullSafe() writes null as JSON null before this check is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderDetailCancelMessage")
        stringAdapter.toJson(writer, value.cancelMessage)
        writer.name("error")
        errorDetailsAdapter.toJson(writer, value.errorDetails)
        writer.name("empty")
        emptyDetailsAdapter.toJson(writer, value.emptyDetails)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("useLegacyFetch")
        booleanAdapter.toJson(writer, value.useLegacyFetch)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderHistoryConfig").append(')')
    }
}
