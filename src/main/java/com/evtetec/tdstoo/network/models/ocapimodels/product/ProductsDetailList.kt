/*
 * Gson wrapper for a response whose "data" array holds product details.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.google.gson.annotations.SerializedName

data class ProductsDetailList(@SerializedName("data") val productsDetail: List<OcApiProductDetail>)
