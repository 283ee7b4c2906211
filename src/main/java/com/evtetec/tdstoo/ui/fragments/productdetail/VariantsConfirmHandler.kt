package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

import java.util.HashMap

/**
 * Reports variants submitted to the bag against the product detail fixed at construction.
 */
internal class VariantsConfirmHandler(
    private val fragment: FlatProductDetailFragment,
    private val detail: OcApiProductDetail
) : (HashMap<*, *>) -> Unit {
    override fun invoke(selectedVariants: HashMap<*, *>) {
        fragment.onVariantsSubmitted(detail, selectedVariants)
    }
}
