/*
 * Bundles a ProductPersonalization with its details-click callback and an optional CtaView,
 * ErrorView and Personalization into one FlatRecyclerViewType row, passing code 2402.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.detail

import app.fragments.args.ProductDetailSection
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.request.Personalization
import shop.product.view.CtaView
import shop.product.view.ErrorView

/**
 * Data-class equality compares onDetailsClick by function-object identity. personalizationInfo is
 * the only var, so it can change after construction.
 */
data class PersonalizationItemViewType(
        val productPersonalization: ProductPersonalization,
        val onDetailsClick: (ProductDetailSection) -> Unit,
        val updateButtonListener: CtaView? = null,
        val productDetailButtonListener: ErrorView? = null,
        val personalization: Personalization? = null,
        var personalizationInfo: String? = null ):
    FlatRecyclerViewType(2402)
