package recommendations3

import app.api.EinsteinRecommendationService
import com.evtetec.tdstoo.network.einstein.request.EinsteinRecommendationsSpecifications
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import javax.inject.Inject
import rx.Observable

/**
 * Loads the products Einstein recommends for a recommender (a carousel such as "empty_bag", "shop"
 * or "pdp"), optionally narrowed by [EinsteinRecommendationsSpecifications] (products, rules...).
 */
class GetEinsteinRecommendations @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService
) {
    fun getRecommendations(recommenderName: String): Observable<EinsteinRecommendationsResponse> =
        load(recommenderName, null)

    fun load(
        recommenderName: String,
        specifications: EinsteinRecommendationsSpecifications?
    ): Observable<EinsteinRecommendationsResponse> =
        einsteinRecommendationService.getRecommendations(recommenderName, specifications)
            .map { it as EinsteinRecommendationsResponse }
}
