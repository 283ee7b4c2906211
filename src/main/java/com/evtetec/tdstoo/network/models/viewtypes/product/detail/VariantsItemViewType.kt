/*
 * Pairs a list of SingleVariantInformation with a SizeInfoConfig as one FlatRecyclerViewType row,
 * passing code 2401.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.detail

import app.sizeinfo.SizeInfoConfig
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation

data class VariantsItemViewType(
    val singleVariantInformationList: List<SingleVariantInformation>,
    val sizeInfoItem: SizeInfoConfig
):
    FlatRecyclerViewType(2401)
