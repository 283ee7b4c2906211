/*
 * Address placeholder whose city, country and state values are empty.
 */
package com.evtetec.tdstoo.utils.generators.placeholder

class EmptyAddressPlaceholder : IAddressPlaceholder {
    override val cityPlaceholder = ""
    override val countryPlaceholder = ""
    override val statePlaceholder = ""

}
