package com.evtetec.wdpro.commons.utils

import android.content.SharedPreferences

/**
 * Keep it up to date with new preference migrations
 */
internal object SharedPreferenceMigrationManager {

    /**
     * SharedPreference version Integer key
     */
    const val KEY_PREFERENCES_VERSION = "KEY_PREFERENCES_VERSION"

    /**
     * Current version
     */
    private const val PREFERENCES_VERSION = 2

    fun migrate(sharedPreferences: SharedPreferences) {
        // Stored version, 1 when none was saved yet
        val version = sharedPreferences.getInt(KEY_PREFERENCES_VERSION, 1)

        // A missing or older stored version wipes every stored value once.
        if (version < PREFERENCES_VERSION) {
            // migrate [V1 -> V2]
            val editor = sharedPreferences.edit()
            // The editor applies clear() before the puts, so the version key written next survives
            // the wipe.
            editor.clear()
            editor.putInt(KEY_PREFERENCES_VERSION, PREFERENCES_VERSION)
            editor.apply()
        }
    }

}
