/*
 * A no-argument callback that asks the fragment to close its first drawer if needed.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

class MoreDetailsClickHandler(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeFirstDrawerIfNeeded()
    }
}
