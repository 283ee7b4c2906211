/*
 * Pairs a savings content body with the styling text it needs.
 */
package com.evtetec.tdstoo.ui.models.bag

interface TodaySavings {
    val todaySavingsCSS: String

    val todaySavingsBody: String
}
