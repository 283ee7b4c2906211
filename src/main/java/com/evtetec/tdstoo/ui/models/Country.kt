/*
 * Country with code, display name and its states, serializable as a whole; flags derived from the
 * code classify it.
 */
package com.evtetec.tdstoo.ui.models

import java.io.Serializable

data class Country(
    var code: String,
    var name: String,
    var states: List<State>
) : Serializable {

    /**
     * True for code "US" or "USM"; isUS is private, so callers outside see only this combined flag
     * or the military one.
     */
    val isAmerican: Boolean
        get() = isUS || isMilitary

    val isMilitary: Boolean
        get() = code == "USM"

    val isCanada: Boolean
        get() = code == "CA"

    private val isUS: Boolean
        get() = code == "US"

    override fun toString(): String {
        return name
    }
}
