package recommendations3

import app.api.EinsteinRecommendationService
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import javax.inject.Inject
import rx.Observable

/**
 * Reports to Einstein that a recommended product was clicked (its clickReco activity), under the
 * recoUUID of the recommendations response it came from.
 */
class ReportRecommendationClick @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService
) {
    fun report(productId: String, recoUUID: String, recommenderName: String): Observable<EinsteinActivitiesResponse> =
        einsteinRecommendationService.sendClickReco(productId, recoUUID, recommenderName)
            .map { it as EinsteinActivitiesResponse }
}
