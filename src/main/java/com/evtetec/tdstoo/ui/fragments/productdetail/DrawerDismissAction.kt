/*
 * Behaves like DrawerCloseAction: each call runs the fragment's closeFirstDrawer.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class DrawerDismissAction(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() = fragment.closeFirstDrawer()
}
