/*
 * A no-argument callback that moves focus to the fragment's first drawer.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

class CompletedArrowAnimationHandler(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.focusFirstDrawer()
    }
}
