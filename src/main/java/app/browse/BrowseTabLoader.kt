package app.browse

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.BrowseTabData
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import app.franchise2.FranchiseRepository
import recommendations3.GetEinsteinRecommendations
import shop.category.CategoryCacheProvider
import shop.category.ShopCategoriesProvider
import app.belvaren.Schedulers as SchedulerProvider
import javax.inject.Inject
import rx.Observable

/**
 * BrowseTabLoader is used to build the data required for the Shop tab.
 */

class BrowseTabLoader @Inject constructor(
    private val getCachedCategories: ShopCategoriesProvider,
    private val getFranchises: FranchiseRepository,
    private val getShopTabModule: CategoryCacheProvider,
    private val getRecommendations: GetEinsteinRecommendations
) {

    /**
     * Get the [Category] from the cached categories.  If the cached category can not be loaded
     * return an empty category.
     *
     * @return Observable<Category>
     */
    private fun loadCategories(): Observable<Category> {
        // A failed category load becomes a single empty Category, so the zip below still emits
        // instead of failing the whole tab.
        return getCachedCategories.getCategoriesObservable()
                .onErrorResumeNext(EmptyCategoryFallback.instance)
    }

    /**
     * @return Observable<List<FranchiseItem>>
     */
    private fun loadFranchises(): Observable<List<FranchiseItem>> {
       // filterFranchises runs when this method is called, not on subscription; an exception here
       // is thrown by loadBrowseTab rather than delivered to onError.
       return Observable.just(getFranchises.filterFranchises())
    }

    /**
     * Get the recommendations associated with [recommenderContext].  If getRecommendations call fails then return
     * an empty Recommendation response.
     *
     * @param recommenderContext
     * @return Observable<EinsteinRecommendationsResponse>
     */
    private fun loadRecommendations(recommenderContext: String): Observable<EinsteinRecommendationsResponse> {
        // Errors become an empty response, so a failed recommendation call still lets the tab
        // load.
        return getRecommendations.getRecommendations(recommenderContext)
                .subscribeOn(SchedulerProvider.getScheduler())
                .onErrorResumeNext(EmptyRecommendationsFallback.instance)
    }

    /**
     * @return Observable<ShopTabModule>
     */
    private fun loadShopTabModule(): Observable<ShopTabModule> {
        // invoke() also runs eagerly, at call time rather than on subscription.
        return Observable.just(getShopTabModule.invoke())
    }

    /**
     * get the franchise name associated with [franchiseId]
     *
     * @param franchiseId
     * @return String
     */
     fun getFranchiseName(franchiseId: String): String? {
        return getFranchises.getFranchiseName(franchiseId)
    }

    /**
     * Load data required for the Shop tab.
     *
     * @param recommenderContext
     * @return Observable<BrowseTabData>
     */
    fun loadBrowseTab(recommenderContext: String): Observable<BrowseTabData> {
        val categoryLoad = loadCategories()
        val franchiseLoad = loadFranchises()
        val shopTabModuleLoad = loadShopTabModule()
        val defaultHeroModuleLoad = loadRecommendations(recommenderContext)

        // zip pairs items by index and stops at the shortest source; franchises and the shop
        // module emit once, so at most one BrowseTabData is produced.
        return Observable.zip(
                categoryLoad,
                franchiseLoad,
                shopTabModuleLoad,
                defaultHeroModuleLoad,
                BrowseTabCombiner.instance
        )
    }
}
