/*
 * Writes each reported personalization section position into the fragment's personalizationScrollY
 * and replaces the previous value.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class ScrollOffsetHandler(
    private val fragment: FlatProductDetailFragment
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        fragment.personalizationScrollY = offset
    }
}
