/*
 * Adds wish-list needs to IProductDetail: exclusion checks, the CTA button and a variant summary,
 * which defaults to empty.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA

interface IWishListProduct : IProductDetail {

    fun isVariantOrMasterItem(): Boolean
    fun isMobileExcluded(): Boolean
    fun getCTA(): IProductButtonCTA
    fun getVariantDetails(): String{
        return ""
    }
}
