/*
 * Gathers the data a search screen needs in one emission: the cached shop tab module,
 * recommendations for a given context, and recent search terms. The three sources are combined
 * with zip, so a result appears only after each source has emitted. The recommendations request is
 * the only one moved to the IO scheduler.
 */
package search

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.RecentSearchAndRecommenderData
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import javax.inject.Inject
import recommendations3.GetEinsteinRecommendations
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider
import shop.category.CategoryCacheProvider

class SearchRecommenderDataProvider @Inject constructor(
  private val getShopTabModule: CategoryCacheProvider,
  private val getRecommendations: GetEinsteinRecommendations,
  private val getRecentSearchTerms: RecentSearchTermsProvider,
) {

  private fun fetchRecentSearches(): Observable<RecentSearchTerms> {
    return getRecentSearchTerms.fetchRecentSearchTerms()
  }

  private fun fetchRecommendations(recommenderName: String): Observable<EinsteinRecommendationsResponse> {
    // The other two sources are computed on the caller's thread when their methods run, so only
    // this network-backed call is shifted off it.
    return getRecommendations.getRecommendations(recommenderName).subscribeOn(SchedulerProvider.io())
  }

  private fun fetchShopTabModule(): Observable<ShopTabModule> {
    // The cache provider is invoked when this method runs, not on subscription, so the emitted
    // module is fixed at that moment.
    return Observable.just(getShopTabModule())
  }

  /**
   * zip combines the first emission of each source. If the recommendations Observable errors, the
   * combined Observable errors too and emits no data.
   */
  fun getRecentSearchAndRecommenderData(recommenderContext: String): Observable<RecentSearchAndRecommenderData> {
    return Observable.zip(
      fetchShopTabModule(),
      fetchRecommendations(recommenderContext),
      fetchRecentSearches()
    ) { shopTabModule: ShopTabModule,
        recommendationsResponse: EinsteinRecommendationsResponse,
        searchTerms: RecentSearchTerms ->
      RecentSearchAndRecommenderData(shopTabModule, recommendationsResponse, searchTerms)
    }
  }
}
