/*
 * Forwards every PersonalizationState it receives to the fragment's handlePersonalization, and
 * ScrollableDetailsComposable passes it as onPersonalizationChanged.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.composables.PersonalizationState

internal class PersonalizationChangeHandler(
    private val fragment: FlatProductDetailFragment
) : (PersonalizationState) -> Unit {
    override fun invoke(state: PersonalizationState) {
        fragment.handlePersonalization(state)
    }
}
