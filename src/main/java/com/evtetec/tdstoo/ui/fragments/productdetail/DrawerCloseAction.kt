/*
 * No-argument callback that calls closeFirstDrawer on the held fragment each time.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class DrawerCloseAction(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() = fragment.closeFirstDrawer()
}
