/*
 * Filters recommended product details down to those that have a price, then wraps each as a bag
 * module item sharing one click listener. filterAndMapBagItems drops null entries and entries
 * whose prices report no price. It maps the rest in order through toBagItem, and apply casts
 * untyped input to the product list first.
 */
package app.mappers

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleItem
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleItemImpl
import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView

class RecommendationsBagMapper(private val onClickRecommendationItem: RecommendationsBagItemView.RecommendationsViewClickListener) : CategoryMapper<Any, Any> {

    /**
     * The null fallbacks here are only reached by a null product, which filterAndMapBagItems never
     * passes in.
     */
    private fun toBagItem(it: OcApiProductDetail?): RecommendationsBagModuleItem {
        val id = it?.getId() ?: ""
        val name = it?.getName() ?: ""
        val url = it?.getImageUrl() ?: ""
        val prices = it?.getPricesOffered() ?: PricesOffered()
        val exclude = it?.isMobileExcluded
        return RecommendationsBagModuleItemImpl(RecommendationProduct(id, name, url, prices, "", exclude), onClickRecommendationItem)
    }

    fun filterAndMapBagItems(recommendationList: List<OcApiProductDetail?>): List<RecommendationsBagModuleItem> {
        val products = recommendationList.filter {
            // A null product or null prices gives null, which is not equal to true, so both are
            // dropped; for example [null, priced, unpriced] yields one item.
            it?.getPricesOffered()?.hasPrice() == true
        }.filterNotNull()
        return products.map { toBagItem(it) }
    }

    override fun apply(input: Any): Any {
        return filterAndMapBagItems(input as List<OcApiProductDetail?>)
    }
}
