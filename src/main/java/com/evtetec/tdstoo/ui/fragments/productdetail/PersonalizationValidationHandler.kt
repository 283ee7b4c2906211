/*
 * Passes the validation result, true or false, unchanged to the fragment's
 * handlePersonalizationState.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class PersonalizationValidationHandler(
    private val fragment: FlatProductDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        fragment.handlePersonalizationState(isValid)
    }
}
