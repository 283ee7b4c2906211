package builders

import app.mappers.RecommendationsModuleMapper
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import viewtypes.RecommenderViewType

/**
 * Builds the recommendations block from the products of an Einstein response: each valid product
 * becomes an item that reports its views (product id, recoUUID) to recommendationBucketClickTracking
 * and its clicks to wishListItemClickListener.
 */
class RecommenderViewTypeBuilder(
    private val title: String,
    private val recoUUID: String,
    private val recommendationBucketClickTracking: (String, String) -> Unit,
    private val wishListItemClickListener: WishListItemDisplay.ItemClickListener
) {

    fun build(response: EinsteinRecommendationsResponse): RecommenderViewType {
        val mapper = RecommendationsModuleMapper(wishListItemClickListener, recoUUID) { productId, uuid ->
            recommendationBucketClickTracking(productId ?: "", uuid)
        }
        val items = mapper.mapValidRecommendations(response.productsDetail ?: emptyList())
        return RecommenderViewType(RecommenderViewType.RecommendationItems(title, items))
    }
}
