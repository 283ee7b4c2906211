/*
 * A no-argument callback that completes add-to-bag with the fragment's pendingPrice, read when
 * invoked.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

class PendingActionRunner(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.onAddToBagComplete(fragment.pendingPrice)
    }
}
