package com.evtetec.tdstoo.data.local.model

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * The franchiseValue default reads id at construction, so reassigning id later leaves it
 * unchanged.
 */
data class FranchiseItem(
    var id: String,
    val label: String,
    val accessibilityTextRes: Int,
    val imageDrawable: Int,
    var isSelected: Boolean = false,
    // defaults to a "c_franchise" refinement value built from the id and label
    var franchiseValue : RefinementInformation.Value = RefinementInformation.Value("c_franchise",id,
        label)
)
