/*
 * Deserializes JSON through one shared Gson instance, by Class for plain types or by Type when
 * generic arguments such as List<Item> must survive erasure.
 */
package com.evtetec.wdpro.support.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JSONUtil {
    @JvmStatic
    private val gsonInstance: Gson = Gson()

    @JvmStatic
    fun <T : Any> deserialize(json: String, clazz: Class<T>): T {
        return gsonInstance.fromJson(json, clazz)
    }

    @JvmStatic
    fun <T : Any> deserialize(json: String, typeOfT: Type): T {
        return gsonInstance.fromJson(json, typeOfT)
    }
}
