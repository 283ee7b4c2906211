/*
 * Extends RecommendationsModule with a subtitle and an item list whose element type the caller
 * chooses.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule

interface PurchaseWithPurchaseModule: RecommendationsModule {
	val subtitle: String
	override fun <T : Any> getItemList(): List<T>
}
