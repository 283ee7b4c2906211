/*
 * Converts between JSON objects and RecommenderConfig, reading and writing five string properties,
 * two of them under different JSON names (recommenderType, recommenderModuleTitle). fromJson reads
 * keys in any order into nullable locals and clears one mask bit per key found. When all five bits
 * are cleared it calls the primary constructor. Otherwise it calls the cached Kotlin
 * default-argument constructor, so absent keys take their empty-string defaults. toJson always
 * writes all five keys.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [RecommenderConfig].
 */
class RecommenderConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RecommenderConfig>() {
    /**
     * The index order here is the branch number selectName returns in fromJson; a new property
     * needs an entry appended here, a matching branch and its own mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "name", "description", "recommenderType",
        "recommenderModuleTitle")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "context")

    @Volatile
    private var constructorRef: Constructor<RecommenderConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecommenderConfig)"

    override fun fromJson(reader: JsonReader): RecommenderConfig {
        var context: String? = null
        var name: String? = null
        var description: String? = null
        var recommendationType: String? = null
        var recommendationTitle: String? = null
        // Each cleared bit marks a property that was read; set bits use the constructor's defaults.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // context
                    // An explicit JSON null throws a JsonDataException naming both the property
                    // and the JSON key; only an absent key yields the default.
                    context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                        "context", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> { // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> { // description
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> { // recommenderType
                    recommendationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendationType",
                        "recommenderType", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> { // recommenderModuleTitle
                    recommendationTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recommendationTitle",
                        "recommenderModuleTitle", reader)
                    // The bits 1, 2, 4, 8 and 0x10 follow the constructor's parameter order, from
                    // context through recommendationTitle.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unrecognized keys are consumed, name and value alike, so the loop stays in
                    // step with the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0x1f means all five low bits were cleared, so every local holds a non-null string and
        // the casts hold.
        if (mask0 == 0x1f.inv()) {
            return RecommenderConfig(context as String, name as String, description as String,
                recommendationType as String, recommendationTitle as String)
        }
        val localConstructor: Constructor<RecommenderConfig> = this.constructorRef
            ?: RecommenderConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only context and name leaves the mask at ~3, with bits 4, 8 and 0x10
        // still set, so description, recommendationType and recommendationTitle come out as empty
        // strings; the final null fills the marker parameter.
        return localConstructor.newInstance(context, name, description, recommendationType, recommendationTitle,
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RecommenderConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        this.stringAdapter.toJson(writer, value_.context)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("recommenderType")
        this.stringAdapter.toJson(writer, value_.recommendationType)
        writer.name("recommenderModuleTitle")
        this.stringAdapter.toJson(writer, value_.recommendationTitle)
        writer.endObject()
    }
}
