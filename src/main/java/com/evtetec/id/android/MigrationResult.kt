/*
 * Holds three optional text values and a problem flag as one immutable value, with the equality,
 * copy and toString that a data class generates.
 */
package com.evtetec.id.android

data class MigrationResult(
        val category: String?,
        val codes: String?,
        val info: String?,
        val problem: Boolean
)
