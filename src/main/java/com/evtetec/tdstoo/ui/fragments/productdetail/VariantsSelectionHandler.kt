package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

import java.util.HashMap

/**
 * Reports changed variant selections against the product detail fixed when this handler is built.
 */
internal class VariantsSelectionHandler(
    private val fragment: FlatProductDetailFragment,
    private val detail: OcApiProductDetail
) : (HashMap<*, *>) -> Unit {
    override fun invoke(selectedVariants: HashMap<*, *>) {
        fragment.onVariantsSelected(detail, selectedVariants)
    }
}
