/*
 * Looks up localized text from the live configuration's glue-text map using "section.key" keys. It
 * returns an empty string whenever the key is malformed, the section or key is missing, or no map
 * is loaded, and it reports malformed or missing keys as a custom event through CrashHelper. Each
 * instance stores itself in a volatile companion field as it is constructed, so the static
 * getters, which Java can call through @JvmStatic, use the most recently created instance. Until
 * an instance exists, those static getters return an empty string.
 */
package com.evtetec.wdpro.commons.utils

import com.evtetec.wdpro.analytics.CrashHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.config.LiveConfigurations
import javax.inject.Inject

@Mockable
open class GlueTextUtil @Inject constructor(
    private val liveConfigurations: LiveConfigurations,
    private val crashHelper: CrashHelper,
) {


    init {
        instance = this
    }

    private val DOT = '.'
    private val blank = ""

    // Custom event data recorded through CrashHelper when a localized string can't be found
    private val ANALYTICS_EVENT_TYPE = "GlueTextLocalization"
    private val ANALYTICS_EVENT_NAME = "MissingLocalizeString"
    private val ANALYTICS_KEY = "key"
    private val ANALYTICS_REASON = "reason"
    private val ANALYTICS_REASON_MISSING_KEY = "MissingKey"
    private val ANALYTICS_REASON_MISSING_SECTION = "MissingSection"
    private val ANALYTICS_REASON_INVALID_KEY_FORMAT = "InvalidKeyFormat"

    open fun getString(key: String): String {
        return getValueForKey(key)
    }

    /**
     * Blank or whitespace-only values also fall back to defaultValue, and a null default gives an
     * empty string.
     */
    open fun getString(key: String, defaultValue: String?): String {
        val value = getValueForKey(key)

        if (value.isNullOrBlank()) {
            return defaultValue ?: blank
        }

        return value
    }

    private fun analyticsLog(key: String, reason: String): Boolean {
        val map = hashMapOf<String, Any>(ANALYTICS_KEY to key, ANALYTICS_REASON to reason)
        return crashHelper.recordCustomEvent(ANALYTICS_EVENT_TYPE, ANALYTICS_EVENT_NAME, map)
    }

    // Keys have the form "section.key"
    private fun getValueForKey(key: String?): String {
        if (key == null) {
            return blank
        }
        if (!key.contains(DOT)) {
            analyticsLog(key, ANALYTICS_REASON_INVALID_KEY_FORMAT)
            return blank
        }

        val keys = key.split(DOT)
        // Exactly one dot is required, so "a.b.c" splits into three parts and is rejected as
        // InvalidKeyFormat.
        if (keys.size != 2) {
            analyticsLog(key, ANALYTICS_REASON_INVALID_KEY_FORMAT)
            return (blank)
        }
        var result: String? = null
        // If no glue-text model or map is loaded, nothing is logged and the result stays blank. An
        // empty section is reported as MissingSection, the same as an absent one.
        liveConfigurations.getGlueTextModel()?.glueTextMap?.let {
            val map = it.get(keys[0])
            if (map != null && map.isNotEmpty()) {
                if (map.containsKey(keys[1])) {
                    result = map.get(keys[1])
                } else {
                    analyticsLog(key, ANALYTICS_REASON_MISSING_KEY)
                }
            } else {
                analyticsLog(key, ANALYTICS_REASON_MISSING_SECTION)
            }
        }

        return (result ?: blank)
    }

    open fun getStringFormatted(key: String, vararg formatArgs: Any): String {
        val value = getValueForKey(key)

        if (value.isNullOrBlank()) {
            return blank
        }

        // With no arguments the text is returned as is, so a literal '%' in it is not passed
        // through String.format.
        if (formatArgs.isEmpty()) {
            return value
        }

        return String.format(value, *formatArgs)
    }

    companion object {
        private const val BLANK = ""

        @Volatile
        private var instance: GlueTextUtil? = null

        @JvmStatic
        fun getStringStatic(key: String): String {
            return instance?.getString(key) ?: BLANK
        }

        @JvmStatic
        fun getStringStatic(key: String, defaultValue: String?): String {
            return instance?.getString(key, defaultValue) ?: BLANK
        }

        @JvmStatic
        fun getStringFormattedStatic(key: String, vararg formatArgs: Any): String {

            return instance?.getStringFormatted(key, *formatArgs) ?: BLANK
        }
    }
}
