/*
 * Reads and writes KillSwitch as a JSON object of seven integer fields, using one shared Moshi Int
 * adapter for all of them. fromJson matches each name against the options table, keeps values in
 * local variables, skips unknown names, and builds the object after the object ends. toJson writes
 * every field in a fixed order. No reflection is needed for defaults here, because the optional
 * values start at 0 in locals.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KillSwitchJsonAdapter(moshi: Moshi) : JsonAdapter<KillSwitch>() {

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches; for example "instant_credit" is index 2 and fills instantCredit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemStatus","checkout",
        "instant_credit","recentSearchCaching","customIcons","bagFreeShipMeter","writingReviews")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "systemStatus")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("KillSwitch").append(')')
    }

    override fun fromJson(reader: JsonReader): KillSwitch {
        // The required fields start as null, so a missing key can be told apart from a read value
        // and reported after the loop.
        var systemStatus: Int? = null
        var checkout: Int? = null
        var instantCredit: Int? = null
        var recentSearchCaching: Int? = null
        // Optional fields start at their declared default of 0, so an absent key leaves 0 and the
        // constructor can be called directly.
        var customIcons: Int = 0
        var bagFreeShipMeter: Int = 0
        var writingReviews: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws through unexpectedNull, which names both
                // the property and its JSON key.
                0 -> systemStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemStatus", "systemStatus", reader)
                1 -> checkout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout", "checkout", reader)
                2 -> instantCredit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instantCredit", "instant_credit", reader)
                3 -> recentSearchCaching = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentSearchCaching", "recentSearchCaching", reader)
                4 -> customIcons = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customIcons", "customIcons", reader)
                5 -> bagFreeShipMeter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bagFreeShipMeter", "bagFreeShipMeter", reader)
                6 -> writingReviews = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writingReviews", "writingReviews", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example
        // {"systemStatus":1,"checkout":0,"instant_credit":1} fails here on recentSearchCaching.
        return KillSwitch(
            systemStatus = systemStatus ?: throw Util.missingProperty("systemStatus", "systemStatus", reader),
            checkout = checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
            instantCredit = instantCredit ?: throw Util.missingProperty("instantCredit", "instant_credit", reader),
            recentSearchCaching = recentSearchCaching ?: throw Util.missingProperty("recentSearchCaching", "recentSearchCaching", reader),
            customIcons = customIcons,
            bagFreeShipMeter = bagFreeShipMeter,
            writingReviews = writingReviews
        )
    }

    override fun toJson(writer: JsonWriter, value_: KillSwitch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional fields are written too, even when 0, so output read back by fromJson yields an
        // equal object.
        writer.beginObject()
        writer.name("systemStatus")
        intAdapter.toJson(writer, value_.systemStatus)
        writer.name("checkout")
        intAdapter.toJson(writer, value_.checkout)
        writer.name("instant_credit")
        intAdapter.toJson(writer, value_.instantCredit)
        writer.name("recentSearchCaching")
        intAdapter.toJson(writer, value_.recentSearchCaching)
        writer.name("customIcons")
        intAdapter.toJson(writer, value_.customIcons)
        writer.name("bagFreeShipMeter")
        intAdapter.toJson(writer, value_.bagFreeShipMeter)
        writer.name("writingReviews")
        intAdapter.toJson(writer, value_.writingReviews)
        writer.endObject()
    }
}
