/*
 * A no-argument callback that runs the fragment's addToBag when invoked.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

class DetailsActionRunner(private val fragment: FlatProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.addToBag()
    }
}
