/*
 * Product button contract: an Int text value plus an enabled check.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta

interface IProductButtonCTA {
    val text: Int
    fun isEnabled(): Boolean
}
