/*
 * Property delegate that runs the initializer on the first read and lets writes replace the stored
 * value.
 */
package com.evtetec.wdpro.commons.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyVar<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null means unset, so a null result or null write makes the next read run the initializer
        // again.
        if (value == null) {
            value = initializer()
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
