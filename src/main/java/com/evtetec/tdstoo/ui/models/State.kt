/*
 * Serializable code-and-name pair whose toString returns only the name.
 */
package com.evtetec.tdstoo.ui.models

import java.io.Serializable

data class State(var code: String, var name: String) : Serializable {
    override fun toString(): String = name
}
