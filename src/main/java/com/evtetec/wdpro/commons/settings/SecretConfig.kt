package com.evtetec.wdpro.commons.settings

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.R
import com.evtetec.wdpro.dlog.DLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Mockable
@Instrumented
open class SecretConfig @JvmOverloads constructor(@Transient open val context: Context,
                                                  @Transient val preferencesName: String = PREFS_NAME) {

    /**
     * Kept in a nested object so the level is serialized and restored with the other fields.
     */
    private var log = Log()

    /**
     * Holds the current environment in use.
     */
    open var selectedEnvironment = ""
        set(value) {
            field = value
            // Uses commit so the new environment is written before the setter returns; the other
            // setters use apply.
            save(true)
        }

    /**
     * Holds the property bounds enabled value.
     * True to set view bounds to visible, false otherwise.
     */
    open var displayPropertyBoundsEnabled = false
        set(value) {
            field = value
            save()
        }

    /**
     * Holds the local CB setting.
     * True to set local CB as the data source, false otherwise.
     */
    open var localCouchbaseEnabled = false
        set(value) {
            field = value
            save()
        }

    /**
     * Holds the local CB url
     */
    open var localCouchbaseUrl: String = this.context.getString(R.string.default_couchbase_url)
        set(value) {
            field = value
            save()
        }

    /**
     * Holds the service time out
     */
    open var serviceTimeout = 0
        set(value) {
            field = value
            save()
        }

    /**
     * Holds the mocked coordinates that will be used to fetch device location at a given time.
     */
    open var locationMock: String? = null
        set(value) {
            field = value
            save()
        }

    open var softLaunchEnabled = false
        set(value) {
            field = value
            save()
        }

    /**
     * Get the log level in use, which comes from preferences
     */
    open var logLevel: Int
        get() = log.level
        set(value) {
            log.level = value
            save()
        }

    /**
     * This will deserialize the stored settings, which is the default settings or
     * whatever is in application preferences.  Once this is done then you can access
     * all of the members for reading or writing.
     *
     * @param ofClass Class to use during the de-serialization
     * @param context Application context to use to get preferences or load the defaults
     * @param <T>     Type to extend SecretConfig
     * @return this instance, filled with the stored settings
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("UNCHECKED_CAST")
    private fun <T : SecretConfig> deserialize(ofClass: Class<T>, context: Context): T {
        val prefs = context.applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // Stored settings win; the bundled default_config is read only when nothing was saved.
        val envJson = prefs.getString(CURRENT_ENV, null)
                ?: getRawAsString(context, R.raw.default_config)

        // The creator hands Gson this instance, so fromJson fills its fields in place and the
        // returned object is this. Fields missing from the JSON keep their values. Gson writes
        // fields directly, so the setters and their saves do not run.
        val gson = GsonBuilder().registerTypeAdapter(javaClass, InstanceCreator<SecretConfig> { this }).create()

        GsonInstrumentation.fromJson(gson, envJson, ofClass)
        return this as T
    }

    /**
     * Access the settings currently stored in the application preferences
     *
     * @param <T> type of Config extension you are utilizing
     * @return SecretConfig loaded from the preferences
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : SecretConfig> fetch(): T = deserialize(javaClass, this.context) as T

    /**
     * Restore the settings in the application preferences.  After calling this method the
     * fetch() will return defaults.
     *
     * @return Default settings for the application
     */
    open fun <T : SecretConfig> restoreDefault(): T {
        val preferences = this.context.applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // apply updates the in-memory preferences at once, so the following fetch finds nothing
        // stored and loads default_config into this instance.
        preferences.edit().clear().apply()
        DLog.d("Config preferences cleared", this)
        return fetch()
    }

    /**
     * This will save the current settings to the application preferences.  This should
     * be used in order to write the object to the application preferences.
     */
    @SuppressLint("ApplySharedPref")
    @SuppressWarnings("WeakerAccess")
    open fun save(runSynchronous: Boolean = false) {
        val prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
                .putString(CURRENT_ENV, GsonInstrumentation.toJson(Gson(), this))

        if (runSynchronous) {
            editor.commit()
        } else {
            editor.apply()
        }
        DLog.d("Config saved to preferences", this)

    }

    companion object {
        const val PREFS_NAME = "settings"
        private const val CURRENT_ENV = "current_env"

        private fun getRawAsString(context: Context,
                                   resId: Int
        ): String {
            return context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        }
    }

    private class Log {
        @Suppress("unused")
        internal var level = 0
    }

    /**
     * Representation of a feature state
     */
    enum class FeatureState {
        ENABLED,
        DISABLED,
        REMOTE_CONFIG;

        companion object {
            @JvmStatic
            val stateNames: List<String> = values().map { it.name }

            @JvmStatic
            fun from(stateName: String): FeatureState {
                // Exact, case-sensitive match on the constant name; anything else throws.
                return values().firstOrNull { stateName == it.name }
                        ?: throw IllegalArgumentException("The $stateName doesn't correspond " +
                                "to any of the FeatureState enum values")
            }
        }
    }
}
