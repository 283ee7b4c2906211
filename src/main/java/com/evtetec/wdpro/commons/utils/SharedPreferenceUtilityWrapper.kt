/*
 * Injectable singleton that forwards each preference read, write and removal unchanged to the
 * SharedPreferenceUtility object. Code that gets its dependencies through constructor injection
 * can reach the same storage as direct callers of that object. Each call passes the Context
 * explicitly, and the wrapper holds no state of its own.
 */
package com.evtetec.wdpro.commons.utils

import android.content.Context
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The constructor takes no arguments, so the injector can create it without other bindings, and
 * only one instance is kept.
 */
@Singleton
@Deprecated(message = "Use the new SharedPreferenceUtility kotlin object instead")
class SharedPreferenceUtilityWrapper @Inject constructor(){

    fun contains(context: Context, key: String): Boolean =
        SharedPreferenceUtility.contains(context, key)


    fun getBoolean(context: Context, key: String, def: Boolean): Boolean =
        SharedPreferenceUtility.getBoolean(context, key, def)


    fun getFloat(context: Context, key: String, def: Float): Float =
        SharedPreferenceUtility.getFloat(context, key, def)

    fun getInt(context: Context, key: String, def: Int): Int =
        SharedPreferenceUtility.getInt(context, key, def)

    fun getLong(context: Context, key: String, def: Long): Long =
        SharedPreferenceUtility.getLong(context, key, def)

    /**
     * The default is given as a String and t names the type to read as. Any conversion and its
     * failure handling happen inside SharedPreferenceUtility.
     */
    fun <T> getObject(context: Context, key: String, def: String?, t: Type): T? =
        SharedPreferenceUtility.getObject(context, key, def, t)

    /**
     * The return type is nullable even though a non-null default is passed, so callers must still
     * handle null.
     */
    fun getString(context: Context, key: String, def: String): String? =
        SharedPreferenceUtility.getString(context, key, def)

    /**
     * Each put method returns whatever the matching SharedPreferenceUtility call returns.
     */
    fun putBoolean(context: Context, key: String, value: Boolean) =
        SharedPreferenceUtility.putBoolean(context, key, value)

    fun putFloat(context: Context, key: String, value: Float) =
        SharedPreferenceUtility.putFloat(context, key, value)

    fun putInt(context: Context, key: String, value: Int) =
        SharedPreferenceUtility.putInt(context, key, value)

    fun putLong(context: Context, key: String, value: Long) =
        SharedPreferenceUtility.putLong(context, key, value)

    /**
     * The type argument tells SharedPreferenceUtility how to store obj. Reading it back through
     * getObject with the same type pairs with this call.
     */
    fun putObject(context: Context, key: String, obj: Any, type: Type) =
        SharedPreferenceUtility.putObject(context, key, obj, type)

    fun putString(context: Context, key: String, value: String) =
        SharedPreferenceUtility.putString(context, key, value)

    fun remove(context: Context, key: String) =
        SharedPreferenceUtility.remove(context, key)
}
