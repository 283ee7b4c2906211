/*
 * Pairs a phone number with its type and a Selectable flag; all default to empty or false.
 */
package com.evtetec.tdstoo.network.models.request

import java.io.Serializable

data class PhoneInfo (
    var phone: String = "",
    var phoneType: String = "",
    override var isSelected: Boolean = false
) : Selectable, Serializable
