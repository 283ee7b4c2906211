/*
 * Wired as onVariantSelectionChanged, it hands the current string-keyed selection map and the
 * captured product detail to the fragment's validateSelectedVariants whenever the variant
 * selection changes.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

import java.util.HashMap
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

internal class VariantsSelectionHandler(
    private val fragment: FlatProductDetailFragment,
    private val detail: OcApiProductDetail
) : (HashMap<String, RefinementInformation.Value>) -> Unit {
    override fun invoke(selectedVariants: HashMap<String, RefinementInformation.Value>) {
        fragment.validateSelectedVariants(detail, selectedVariants)
    }
}
