/*
 * A serializable address record that is also Selectable; its formattedAddress getter joins the
 * non-empty parts into one display string, and the country defaults to the United States with its
 * states.
 */
package com.evtetec.tdstoo.network.models.request

import com.evtetec.tdstoo.ui.models.Country
import com.evtetec.tdstoo.utils.generators.StateGenerator
import java.io.Serializable

data class AddressInfo(var address: String = "",
                       var zipCode: String = "",
                       var city: String = "",
                       var state: String = "",
                       var countryCode: String? = "",
                       var country: Country? = Country("US", "United States", StateGenerator.getStates("US")),
                       var countryIndex: Int = 0,
                       var addressType: String = "",
                       override var isSelected: Boolean = false) : Serializable, Selectable {

    /**
     * Built fresh on each read, so it reflects the current mutable fields; for example, address "1
     * Main", city "Austin", state "TX" and zip "78701" give "1 Main\nAustin, TX 78701".
     */
    val formattedAddress: String
        get() {
            val addressBuilder = StringBuilder()
            addressBuilder.append(address)
            if (city.isNotEmpty()) {
                addressBuilder.append("\n")
                addressBuilder.append(city)
            }
            if (state.isNotEmpty()) {
                addressBuilder.append(",")
                addressBuilder.append(" ")
                addressBuilder.append(state)
            }
            if (zipCode.isNotEmpty()) {
                // A space separates the zip only when something precedes it, so a zip-only address
                // has no leading space.
                if (!addressBuilder.isEmpty()) {
                    addressBuilder.append(" ")
                    addressBuilder.append(zipCode)
                } else {
                    addressBuilder.append(zipCode)
                }
            }
            return addressBuilder.toString()
        }
}
