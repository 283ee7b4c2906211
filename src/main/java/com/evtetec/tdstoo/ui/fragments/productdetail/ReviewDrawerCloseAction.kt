/*
 * No-argument callback that closes the fragment's second drawer through closeSecondDrawer.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class ReviewDrawerCloseAction(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() = fragment.closeSecondDrawer()
}
