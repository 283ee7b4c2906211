package com.evtetec.tdstoo.ui.models.productlistpage.refinements

import shop.category.FlatCategoryCacheProvider

/**
 * Bundles an attribute id, a flag for whether it is a category refinement, and an optional cache
 * provider.
 */
data class RefinementAdapterParams(
    val attributeId: String,
    val isCategoryRefinement: Boolean,
    val getFlatCategoryCache: FlatCategoryCacheProvider?
)
