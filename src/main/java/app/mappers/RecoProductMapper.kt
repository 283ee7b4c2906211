/*
 * Converts recommended product details into recently-viewed module items that all share one
 * recommendation UUID and one view callback. mapRecommendations keeps every entry, nulls included,
 * and maps each in order through toRecommendedItem. apply is the untyped entry point that casts
 * its input to the product list.
 */
package app.mappers

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItemImpl
import com.google.common.collect.Lists
import kotlin.jvm.functions.Function2

class RecoProductMapper(private val recoUUID: String, private val viewRecommendationCallback: (String, String) -> Unit) : CategoryMapper<Any, Any> {

    private fun toRecommendedItem(it: OcApiProductDetail?): RecentlyViewedModuleItem {
        // A null product still yields an item: text fields fall back to empty strings and prices
        // to a new PricesOffered.
        val url = it?.getImageUrl() ?: ""
        val name = it?.getName() ?: ""
        val id = it?.getId() ?: ""
        val prices = it?.getPricesOffered() ?: PricesOffered()
        // The item type is always "product".
        return RecentlyViewedModuleItemImpl(url, name, "product", id, recoUUID, prices, viewRecommendationCallback)
    }

    fun mapRecommendations(recommendationList: List<OcApiProductDetail?>): List<RecentlyViewedModuleItem> {
        val products: MutableList<RecentlyViewedModuleItem> = Lists.newArrayList()
        for (item in recommendationList) {
            products.add(toRecommendedItem(item))
        }
        return products
    }

    override fun apply(input: Any): Any {
        // The cast to the list type is unchecked, so the element type is not verified here.
        return mapRecommendations(input as List<OcApiProductDetail>)
    }
}
