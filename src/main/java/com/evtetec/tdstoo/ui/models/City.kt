/*
 * Holds a city code and name; toString returns only the name.
 */
package com.evtetec.tdstoo.ui.models

data class City(var code: String, var name: String) {
    override fun toString(): String {
        return name
    }
}
