/*
 * 15 masks one four-bit nibble; HEX_CHARS maps that nibble to uppercase hex.
 */
package com.evtetec.tdstoo.utils

const val HEX_MULTIPLIER = 15
const val HEX_CHARS = "0123456789ABCDEF"
const val SHA_TYPE = "SHA-256"
