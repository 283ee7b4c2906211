/*
 * Wraps one private SharedPreferences file behind static helpers that take a nullable Context and
 * key. Every lookup goes through getSharedPreferences, which calls
 * SharedPreferenceMigrationManager.migrate first. Reads pass through a typed getter, and most
 * writes go through getEditor, a put call and a synchronous commit. Every helper except
 * getSharedPreferences runs inside runCatching, so failures are logged with DLog and turned into
 * the caller's default, null, or a skipped write. Encrypted variants pair encrypt() on write with
 * decrypt() on read, and objects travel as JSON through one lazily created Gson.
 */
package com.evtetec.wdpro.commons.utils

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.wdpro.dlog.DLog
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

/**
 * Utility class for wrapping SharedPreferences in this project. This is the abstraction for SharedPreferences so we can
 * change the data store type or the default file name if needed. Takes a Context instead of the Preferences object, so
 * references to the Preferences file are hidden and consolidated. Failures are logged and the given default is
 * returned instead.
 */
@Instrumented
object SharedPreferenceUtility {
    /** Returns the default preference object, migrated if needed. */
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences {
        val sharedPreferences = context.getSharedPreferences(DEFAULT_PREFS_FILE_NAME, Context.MODE_PRIVATE)
        // Runs on every call, so every read and write below passes through the migration before
        // touching the file.
        SharedPreferenceMigrationManager.migrate(sharedPreferences)
        return sharedPreferences
    }

    @JvmStatic
    fun remove(context: Context?, key: String?) {
        // A null context or key makes requireNotNull throw IllegalArgumentException, which is
        // caught and logged, so nothing is removed. The Boolean returned by commit is ignored.
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            editor.remove(key)
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.remove() failed")
        }
    }

    @JvmStatic
    fun contains(context: Context?, key: String?): Boolean {
        // Returns false both when the key is absent and when any step fails, so callers cannot
        // tell the two apart.
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            getSharedPreferences(context).contains(key)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.contains() failed")
        }
        return result.getOrDefault(false)
    }

    @JvmStatic
    fun getString(context: Context?, key: String?, def: String?): String {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // A missing key with a null def gives "" rather than null, so the declared non-null
            // return holds.
            getSharedPreferences(context).getString(key, def) ?: ""
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getString() failed")
        }
        // On failure def is returned, or "" when def is null.
        return result.getOrDefault(def ?: "")
    }

    @JvmStatic
    fun getDecryptedString(context: Context?, key: String?, def: String?): String? {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            var value = getSharedPreferences(context).getString(key, def)
            // The default value is returned as stored, only persisted values are encrypted
            if (value != null && value != def) {
                // Only a value that differs from def is decrypted. A stored ciphertext that
                // happened to equal def would come back as stored.
                value = value.decrypt()
            }
            value
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getDecryptedString() failed")
        }
        // A missing key, a null result or a failed decrypt all fall back to def.
        return result.getOrNull() ?: def
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String?, def: Boolean): Boolean {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // If the key holds a different type, getBoolean throws ClassCastException, which is
            // caught here so def comes back. The int, long and float getters behave the same way.
            getSharedPreferences(context).getBoolean(key, def)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getBoolean() failed")
        }
        return result.getOrDefault(def)
    }

    @JvmStatic
    fun getInt(context: Context?, key: String?, def: Int): Int {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            getSharedPreferences(context).getInt(key, def)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getInt() failed")
        }
        return result.getOrDefault(def)
    }

    @JvmStatic
    fun getLong(context: Context?, key: String?, def: Long): Long {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            getSharedPreferences(context).getLong(key, def)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getLong() failed")
        }
        return result.getOrDefault(def)
    }

    @JvmStatic
    fun getFloat(context: Context?, key: String?, def: Float): Float {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            getSharedPreferences(context).getFloat(key, def)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getFloat() failed")
        }
        return result.getOrDefault(def)
    }

    @JvmStatic
    fun <T> getDecryptedObject(context: Context?, key: String?, def: String?, t: Type): T? {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            var value = getSharedPreferences(context).getString(key, def)
            if (value != null && value != def) {
                value = value.decrypt()
            }
            // A missing key leaves value as def, undecrypted, and def is handed to Gson as JSON.
            // With a null def, Gson returns null for a null string.
            gson.fromJson<T>(value, t)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getDecryptedObject() failed")
        }
        // Both branches yield null on failure, so the caller sees null for a missing key, a bad
        // decrypt and a parse error alike.
        return if (result.isFailure) null else result.getOrNull()
    }

    @JvmStatic
    fun <T> getObject(context: Context?, key: String?, def: String?, t: Type): T? {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val value = getSharedPreferences(context).getString(key, def)
            // A missing or empty string short-circuits to null without calling Gson.
            value?.takeIf { it.isNotEmpty() }?.let { gson.fromJson<T>(it, t) }
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getObject() failed")
        }
        return if (result.isFailure) null else result.getOrNull()
    }

    @JvmStatic
    fun getDecryptedStringSet(context: Context?, key: String?, value: Set<String>?): Set<String>? {
        val result = runCatching {
            requireNotNull(context)
            requireNotNull(key)
            getSharedPreferences(context)

            // Passing null as the default makes a missing key give null, which then falls back to
            // value. Failures inside getDecryptedObject are logged and turned into null there, so
            // the onFailure below only sees null arguments.
            getDecryptedObject<Set<String>>(context, key, null, Set::class.java)
        }
        result.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.getStringSet() failed")
        }
        return result.getOrNull() ?: value
    }

    @JvmStatic
    fun putBoolean(context: Context?, key: String?, value: Boolean) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            editor.putBoolean(key, value)
            // commit writes synchronously before returning, unlike the object writers below.
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putBoolean() failed")
        }
    }

    @JvmStatic
    fun putFloat(context: Context?, key: String?, value: Float) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            editor.putFloat(key, value)
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putFloat() failed")
        }
    }

    @JvmStatic
    fun putInt(context: Context?, key: String?, value: Int) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            editor.putInt(key, value)
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putInt() failed")
        }
    }

    @JvmStatic
    fun putLong(context: Context?, key: String?, value: Long) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            editor.putLong(key, value)
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putLong() failed")
        }
    }

    @JvmStatic
    fun putObject(context: Context?, key: String?, obj: Any?, type: Type) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            val value = obj?.let { gson.toJson(it, type) }
            // apply queues the write asynchronously. A null obj produces a null string, and
            // putString with null removes the key.
            editor.putString(key, value).apply()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putObject() failed")
        }
    }

    @JvmStatic
    fun putObjectAsEncrypted(context: Context?, key: String?, obj: Any?, type: Type) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            val value = obj?.let {
                // The stored form is encrypted JSON, which is meant to be read back with
                // getDecryptedObject using the same Type.
                gson.toJson(it, type).encrypt()
            }
            editor.putString(key, value).apply()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putObjectAsEncrypted() failed")
        }
    }

    @JvmStatic
    fun putString(context: Context?, key: String?, value: String?) {
        runCatching {
            requireNotNull(context)

            requireNotNull(key)

            val editor = getEditor(context)

            // A null value removes the key instead of storing an empty string.
            editor.putString(key, value)

            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putString() failed")
        }
    }

    @JvmStatic
    fun putStringAsEncrypted(context: Context?, key: String?, value: String?) {
        runCatching {
            requireNotNull(context)

            requireNotNull(key)

            val editor = getEditor(context)

            // Null stays null and removes the key; any other value is encrypted and read back by
            // getDecryptedString.
            editor.putString(key, value?.encrypt())

            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putStringAsEncrypted() failed")
        }
    }

    @JvmStatic
    fun putStringSetAsEncrypted(context: Context?, key: String?, value: Set<String>?) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            val editor = getEditor(context)
            // The actual write is done by putObjectAsEncrypted with its own editor and apply. That
            // call logs its own failures, so they do not reach this onFailure.
            putObjectAsEncrypted(context, key, value, Set::class.java)
            editor.commit()
        }.onFailure {
            DLog.e(1, it, "SharedPreferenceUtility.putStringSet() failed")
        }
    }

    /**
     * Each call gets a fresh editor from the migrated preferences, so edits from separate helpers
     * never share pending state.
     */
    private fun getEditor(context: Context): SharedPreferences.Editor {
        return getSharedPreferences(context).edit()
    }

    /**
     * Changing this name points every helper at a different file, leaving values stored under the
     * old name unread.
     */
    private const val DEFAULT_PREFS_FILE_NAME = "default"
    /**
     * The Gson instance is created on the first object read or write and then shared by all of
     * them. Gson instances are thread-safe.
     */
    private val gson by lazy { Gson() }
}
