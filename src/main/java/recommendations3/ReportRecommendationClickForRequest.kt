package recommendations3

import app.api.EinsteinRecommendationService
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import javax.inject.Inject
import rx.Observable

/**
 * Reports to Einstein that a recommended product was shown (its viewReco activity), under the
 * recoUUID of the recommendations response it came from.
 */
class ReportRecommendationClickForRequest @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService
) {
    fun report(
        einsteinRequestProduct: EinsteinRequestProduct,
        recoUUID: String,
        recommenderName: String
    ): Observable<EinsteinActivitiesResponse> =
        einsteinRecommendationService.sendViewReco(einsteinRequestProduct, recoUUID, recommenderName)
            .map { it as EinsteinActivitiesResponse }
}
