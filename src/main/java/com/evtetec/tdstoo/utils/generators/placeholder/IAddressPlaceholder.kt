/*
 * Placeholder text for city, country and state address fields.
 */
package com.evtetec.tdstoo.utils.generators.placeholder

interface IAddressPlaceholder {
    val cityPlaceholder: String
    val countryPlaceholder: String
    val statePlaceholder: String
}
