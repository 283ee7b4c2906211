/*
 * No-argument callback that runs the fragment's closeFirstDrawerIfNeeded on each call.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

internal class FirstDrawerOpenAction(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() = fragment.closeFirstDrawerIfNeeded()
}
