/*
 * Converts SearchConfig to and from JSON with Moshi. Reading matches each key to its position in a
 * fixed name list, stores the value in a local, skips unknown keys, and builds the object after
 * the closing brace. Every field accepts null and stays null if its key is missing. Writing passes
 * all five fields to their adapters in a fixed order.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SearchConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchConfig>() {
    /**
     * Positions 0 to 4 here are the case labels in fromJson; the "animations" key feeds
     * animationAssetConfigs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchId", "terms", "categories",
            "platforms", "animations")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchId")

    /**
     * Shared by terms, categories and platforms, since all three are nullable List<String>.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "terms")

    private val nullableListOfAnimationAssetConfigAdapter: JsonAdapter<List<AnimationAssetConfig>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AnimationAssetConfig::class.java), emptySet(), "animationAssetConfigs")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchConfig").append(')') }

    /**
     * No field is required, so there is no missing-property or null check. A key that appears
     * twice keeps its last value, and an unseen key leaves null, which matches the data class
     * defaults, so the primary constructor is called directly without a mask.
     */
    public override fun fromJson(reader: JsonReader): SearchConfig {
        var searchId: String? = null
        var terms: List<String>? = null
        var categories: List<String>? = null
        var platforms: List<String>? = null
        var animationAssetConfigs: List<AnimationAssetConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> searchId = nullableStringAdapter.fromJson(reader)
                1 -> terms = nullableListOfStringAdapter.fromJson(reader)
                2 -> categories = nullableListOfStringAdapter.fromJson(reader)
                3 -> platforms = nullableListOfStringAdapter.fromJson(reader)
                4 -> animationAssetConfigs = nullableListOfAnimationAssetConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchConfig(
            searchId = searchId,
            terms = terms,
            categories = categories,
            platforms = platforms,
            animationAssetConfigs = animationAssetConfigs
        )
    }

    /**
     * Only the whole object must be non-null; null fields are handed to the nullable adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: SearchConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchId")
        nullableStringAdapter.toJson(writer, value_.searchId)
        writer.name("terms")
        nullableListOfStringAdapter.toJson(writer, value_.terms)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.name("platforms")
        nullableListOfStringAdapter.toJson(writer, value_.platforms)
        // Written under "animations" rather than the property name, so the output reads back
        // through fromJson.
        writer.name("animations")
        nullableListOfAnimationAssetConfigAdapter.toJson(writer, value_.animationAssetConfigs)
        writer.endObject()
    }
}
