package com.evtetec.tdstoo.ui.fragments.productdetail

class DetailsActionRunner(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.runDetailsAction()
    }
}
