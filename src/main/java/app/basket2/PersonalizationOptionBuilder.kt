/*
 * Converts a Personalization into an OptionItem under a given option id, for products added to the
 * basket with personalization.
 */
package app.basket2

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem
import com.evtetec.tdstoo.network.models.request.Personalization

class PersonalizationOptionBuilder {

    fun buildOptionItem(optionId: String, personalization: Personalization): OptionItem {
        // Without personalization attributes the option value falls back to "none".
        val optionValueId: String = if (personalization.personalizationAttributes.isNullOrEmpty()) {
            "none"
        } else {
            personalization.personalizationOptionValueId
        }
        // Attributes are passed through as they are, even when null or empty. For example, empty
        // attributes give an OptionItem with value id "none" and those empty attributes.
        return OptionItem(optionId, optionValueId, personalization.personalizationAttributes)
    }
}
