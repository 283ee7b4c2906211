/*
 * On a promotion tap, stores the promotion in the fragment's view model and only then opens the
 * second drawer for the given section, so that order must be kept.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.fragments.args.ProductDetailSection
import app.promotion.PromotionConfig

internal class PromotionSelectionHandler(
    private val fragment: FlatProductDetailFragment
) : (ProductDetailSection, PromotionConfig) -> Unit {
    override fun invoke(fragmentType: ProductDetailSection, promotion: PromotionConfig) {
        fragment.viewModel.setPromotionConfig(promotion)
        fragment.openSecondDrawerCallback(fragmentType)
    }
}
