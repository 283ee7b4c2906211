package recommendations3

import app.api.EinsteinRecommendationService
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import javax.inject.Inject
import rx.Observable

/**
 * Reports a product page view to Einstein (its viewProduct activity), so the recommendations that
 * follow are based on the products the user has looked at.
 */
class GetRecommendationsByProductId @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService
) {
    fun track(productId: String): Observable<EinsteinActivitiesResponse> =
        einsteinRecommendationService.sendViewProduct(productId).map { it as EinsteinActivitiesResponse }
}
