package recommendations3

import app.api.EinsteinRecommendationService
import app.pritazo.ProductExpandFetcher
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import com.evtetec.tdstoo.network.einstein.request.EinsteinRecommendationsSpecifications
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import javax.inject.Inject
import rx.Observable

/**
 * Loads the products Einstein recommends for a recommender (a carousel such as "empty_bag", "shop"
 * or "pdp"), optionally narrowed by [EinsteinRecommendationsSpecifications] (products, rules...).
 */
class GetEinsteinRecommendations @Inject constructor(
    private val einsteinRecommendationService: EinsteinRecommendationService,
    /** Fetches the catalogue details of the recommended products into productsDetail (what the screens show). */
    private val productExpandFetcher: ProductExpandFetcher
) {
    fun getRecommendations(recommenderName: String): Observable<EinsteinRecommendationsResponse> =
        load(recommenderName, null)

    fun load(
        recommenderName: String,
        specifications: EinsteinRecommendationsSpecifications?
    ): Observable<EinsteinRecommendationsResponse> =
        einsteinRecommendationService.getRecommendations(recommenderName, specifications)
            .map { it as EinsteinRecommendationsResponse }
            .flatMap { response -> withProducts(response) }

    private fun withProducts(response: EinsteinRecommendationsResponse): Observable<EinsteinRecommendationsResponse> =
        if (response.recs.isNullOrEmpty()) Observable.just(response)
        else productExpandFetcher.fetchExpanded(response.recs, ProductDetailNetworkParams.getServiceCallParams())
            .map { response.apply { productsDetail = it.productsDetail } }
}
