/*
 * Phone-prefix entry mapped by Gson from the keys name, iso2 and phonePrefix, with derived strings
 * for display.
 */
package com.evtetec.tdstoo.ui.models

import com.google.gson.annotations.SerializedName

class CountryCodeDetails(
    @field:SerializedName("name") val countryName: String,
    @field:SerializedName("iso2") val iso2: String,
    @field:SerializedName("phonePrefix") val phonePrefix: String
) {
    /**
     * Plus sign then prefix, so a prefix of "44" gives "+44".
     */
    val countryCodeDisplayText: String
        get() {
//            +1
            return PLUS_SIGN + phonePrefix
        }

    /**
     * Prefix and country name joined by " - " after a plus sign: prefix "1" and name "United
     * States" give "+1 - United States"; toString returns this too.
     */
    val formattedDisplayText: String
        get() {
//            +1 - United States
            return PLUS_SIGN + listOf(phonePrefix, countryName).joinToString(separator = TEXT_SEPARATOR) { it }
        }

    override fun toString(): String {
        return formattedDisplayText
    }

    companion object {
        const val INVALID_VALUE = -1
        private const val TEXT_SEPARATOR = " - "
        const val PLUS_SIGN = "+"
    }
}
