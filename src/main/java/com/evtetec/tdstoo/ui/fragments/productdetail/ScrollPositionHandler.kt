/*
 * Stores each reported variants section position in the fragment's variantsScrollY and overwrites
 * the earlier value.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class ScrollPositionHandler(
    private val fragment: FlatProductDetailFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.variantsScrollY = position
    }
}
