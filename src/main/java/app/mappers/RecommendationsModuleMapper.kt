/*
 * Builds recommendation module items only for products whose id passes
 * StringUtil.isProductIdValid, skipping the rest. Each item carries the shared recommendation
 * UUID, the item click listener and a wrapper around the view callback. mapValidRecommendations
 * walks the list in order, while toModuleItem does the conversion for each product.
 */
package app.mappers

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.noresultsplp.RecommendationsModuleItemImpl
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.utils.StringUtil
import com.google.common.collect.Lists
import kotlin.jvm.functions.Function2

class RecommendationsModuleMapper(
    private val onProductItemViewClickListener: WishListItemDisplay.ItemClickListener,
    private val recoUUID: String,
    private val viewRecommendationCallback: (String, String) -> Unit) : CategoryMapper<Any, Any> {

    private fun toModuleItem(it: OcApiProductDetail?): RecommendationsModuleItem {
        // For a null product, text fields fall back to empty strings and prices to a new
        // PricesOffered.
        val id = it?.getId() ?: ""
        val name = it?.getName() ?: ""
        val url = it?.getImageUrl() ?: ""
        val prices = it?.getPricesOffered() ?: PricesOffered()
        val exclude = it?.isMobileExcluded
        return RecommendationsModuleItemImpl(RecommendationProduct(id, name, url, prices, "", exclude),
            recoUUID,
            { assetId, uuid -> viewRecommendationCallback(assetId ?: "", uuid) },
            onProductItemViewClickListener)
    }

    fun mapValidRecommendations(recommendationList: List<OcApiProductDetail?>): List<RecommendationsModuleItem> {
        val products: MutableList<RecommendationsModuleItem> = Lists.newArrayList()
        for (item in recommendationList) {
            // A null item hands a null id to the validity check, and only items accepted by that
            // check are converted.
            if (StringUtil.isProductIdValid(item?.getId())) {
                products.add(toModuleItem(item))
            }
        }
        return products
    }

    override fun apply(input: Any): Any {
        // The cast to a non-null element list is unchecked, so null elements still reach the loop
        // and are handled there.
        return mapValidRecommendations(input as List<OcApiProductDetail>)
    }
}
