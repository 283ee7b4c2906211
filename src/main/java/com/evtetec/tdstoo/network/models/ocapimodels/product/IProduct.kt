/*
 * Minimal product contract shared by the product models, plus two shared stock-status string
 * constants.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product

import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered

const val IN_STOCK = "IN_STOCK"
const val OUT_OF_STOCK = "OUT_OF_STOCK"

interface IProduct {
    fun getId(): String
    fun getName(): String
    fun getPricesOffered(): PricesOffered?
    fun getBadgeDescription(): String = ""
    /**
     * Defaults to an empty string, so only implementers with promotion data override it.
     */
    fun getPromotionNames(): String = ""
    fun getChartName(): String = ""
}
