package recommendations3

import app.api.EinsteinRecommendationService
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import javax.inject.Inject
import rx.Observable

/**
 * Reports a product added to the basket to Einstein (its addToCart activity), so the
 * recommendations that follow take it into account. The add-to-basket actions zip it with the
 * basket call and keep only the basket.
 */
class GetProductRecommendations @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService
) {
    fun fetch(product: EinsteinRequestProduct): Observable<EinsteinActivitiesResponse> =
        einsteinRecommendationService.sendAddToCart(product).map { it as EinsteinActivitiesResponse }
}
