/*
 * Validation outcome: a success flag plus an optional message, null by default.
 */
package com.evtetec.wdpro.support.linking

data class ValidationResult(val success: Boolean, val message: String? = null)
