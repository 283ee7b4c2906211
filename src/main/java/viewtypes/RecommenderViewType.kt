package viewtypes

import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem

/**
 * The recommendations block a no-results screen shows: its title and the recommended items.
 */
class RecommenderViewType(private val items: RecommendationItems) {

    fun recommendationItems(): RecommendationItems = items

    class RecommendationItems(
        val title: String,
        val itemList: List<RecommendationsModuleItem>
    )
}
