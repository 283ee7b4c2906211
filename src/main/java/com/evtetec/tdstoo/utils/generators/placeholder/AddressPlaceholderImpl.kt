/*
 * Supplies city, country and state placeholder text from string resources, reading each one
 * through the context on every property access rather than once.
 */
package com.evtetec.tdstoo.utils.generators.placeholder

import android.content.Context
import app.resources.StringResources

class AddressPlaceholderImpl(val context: Context) :
    IAddressPlaceholder {
    override val cityPlaceholder: String
        get() = context.getString(StringResources.city)
    override val countryPlaceholder: String
        get() = context.getString(StringResources.country)
    override val statePlaceholder: String
        get() = context.getString(StringResources.state)

}
