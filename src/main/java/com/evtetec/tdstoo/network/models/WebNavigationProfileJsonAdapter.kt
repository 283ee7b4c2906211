/*
 * Converts WebNavigationProfile to and from a JSON object whose keys are snake_case. fromJson
 * reads keys in any order into local nullable variables and builds the profile only after the
 * object closes, so a missing required key is caught there. toJson writes every property in a
 * fixed order. Values are handled by adapters taken from the Moshi instance at construction, one
 * per distinct type, and the three string lists share one adapter. Only default_url_android may be
 * null or absent.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebNavigationProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebNavigationProfile>() {

    /**
     * Each name's position here is the case number that selectName returns in fromJson, so
     * reordering names means renumbering those cases; a name not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "enabled", "default_url",
            "default_url_android", "allowed", "external", "blocked", "actions", "custom_settings")

    /**
     * Shared by profile_id and default_url, both of which reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "enabled")

    /**
     * Same String type as stringAdapter but typed nullable, so a null default_url_android is kept
     * instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "defaultUrlAndroid")

    /**
     * Reused for allowed, external and blocked.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "allowed")

    private val listOfActionAdapter: JsonAdapter<List<Action>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Action::class.java), emptySet(), "actions")

    private val customSettingsAdapter: JsonAdapter<CustomSettings> = moshi.adapter(CustomSettings::class.java, emptySet(),
            "customSettings")

    override fun fromJson(reader: JsonReader): WebNavigationProfile {
        // Each local stays null until its key is read, which is how the constructor call below
        // tells an absent key from a present one.
        var profileId: String? = null
        var enabled: Boolean? = null
        var defaultUrl: String? = null
        var defaultUrlAndroid: String? = null
        var allowed: List<String>? = null
        var external: List<String>? = null
        var blocked: List<String>? = null
        var actions: List<Action>? = null
        var customSettings: CustomSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, whereas
                // an absent key fails later with missingProperty.
                0 -> profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profile_id", reader)
                1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                2 -> defaultUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultUrl", "default_url", reader)
                // A null value and an absent key both leave defaultUrlAndroid null, and neither is
                // an error.
                3 -> defaultUrlAndroid = nullableStringAdapter.fromJson(reader)
                4 -> allowed = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed", "allowed", reader)
                5 -> external = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("external_", "external", reader)
                6 -> blocked = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocked", "blocked", reader)
                7 -> actions = listOfActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)
                8 -> customSettings = customSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customSettings", "custom_settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be consumed so the next hasNext call starts
                    // at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in parameter order, so when several are missing,
        // profile_id is reported before the others.
        return WebNavigationProfile(
            profileId = profileId ?: throw Util.missingProperty("profileId", "profile_id", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            defaultUrl = defaultUrl ?: throw Util.missingProperty("defaultUrl", "default_url", reader),
            defaultUrlAndroid = defaultUrlAndroid,
            allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader),
            external = external ?: throw Util.missingProperty("external_", "external", reader),
            blocked = blocked ?: throw Util.missingProperty("blocked", "blocked", reader),
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
            customSettings = customSettings ?: throw Util.missingProperty("customSettings", "custom_settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebNavigationProfile?) {
        if (value_ == null) {
            // Only a non-null profile is written here; a nullSafe wrapper is what emits JSON null
            // for a missing profile.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("default_url")
        stringAdapter.toJson(writer, value_.defaultUrl)
        writer.name("default_url_android")
        nullableStringAdapter.toJson(writer, value_.defaultUrlAndroid)
        writer.name("allowed")
        listOfStringAdapter.toJson(writer, value_.allowed)
        writer.name("external")
        listOfStringAdapter.toJson(writer, value_.external)
        writer.name("blocked")
        listOfStringAdapter.toJson(writer, value_.blocked)
        writer.name("actions")
        listOfActionAdapter.toJson(writer, value_.actions)
        writer.name("custom_settings")
        customSettingsAdapter.toJson(writer, value_.customSettings)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is exactly the length of "GeneratedJsonAdapter(WebNavigationProfile)": 21 for the
        // prefix plus 20 for the name plus 1.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WebNavigationProfile").append(')')
        }
    }
}
