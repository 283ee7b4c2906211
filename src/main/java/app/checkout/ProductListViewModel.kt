/*
 * One ProductSearchBuilder is read by every product request, so the keyword, sort and refinements
 * that different calls set keep adding up until something removes them. Each change to it calls
 * loadProducts. That asks the search source for a new paged list and forwards only the latest
 * list's pages and outcome into productPagedList and loadingState. Search-screen calls
 * (suggestions, categories, recent terms, recommendations) run on the io scheduler, deliver on the
 * main thread and each write their own LiveData or StateFlow. The tracking methods all end in one
 * CategoryParams or SearchLoadAnimationTracking event sent through the analytics manager.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.belvaren.Schedulers as RxSchedulers
import app.checkout.state.DataState
import app.checkout2.GetVppaHashedProductId
import app.franchise2.FranchiseRepository
import app.fragments.ProductListPagedFragmentArgs
import app.mappers.RecoProductMapper
import app.model.WishListItemHeader
import app.pritazo.ProductListState
import app.pritazo.ProductSearchSource
import app.pritazo.SearchProducts
import app.productpage.SearchLoadAnimationTracking
import app.wishlist2.AddToWishList
import app.wishlist2.RemoveFromWishList
import app.wishlist2.WishListState
import analytics.navigation.CategoryParams
import category.data.HeroDetailsProvider
import checkout.HeroHeaderMapper
import com.evtetec.tdstoo.data.local.model.FlatCategoryCache
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.SearchScreenData
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import com.evtetec.tdstoo.network.models.ocapimodels.SearchPhraseSuggestions
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleImpl
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductListItemViewType
import com.evtetec.tdstoo.ui.models.SearchApiResult
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.evtetec.tdstoo.ui.models.productlistpage.ProductListHeaderData
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navargs.BreadcrumbItem
import recommendations3.GetEinsteinRecommendations
import recommendations3.ReportRecommendationClickForRequest
import rx.subscriptions.CompositeSubscription
import search.SearchAnimationProvider
import search.SearchRecommenderDataProvider
import search.SearchTermSaver
import search.SearchTermsProvider
import shop.category.FlatCategoryCacheProvider

/**
 * The state behind search (SearchActivity) and the product list with its refinements
 * (ProductListPagedFragment, ProductListRefinementFragment): the current search builder, the paged
 * products, the breadcrumb of categories, suggestions, recommendations and the wish list ids.
 */
class ProductListViewModel(
    private val getProductList: ProductSearchSource,
    private val getProductSearchResults: SearchProducts,
    private val getHeaderData: HeroDetailsProvider,
    private val getHashedProductId: GetVppaHashedProductId,
    private val userProfile: UserProfile,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val addProductToWishList: AddToWishList,
    private val deleteProductFromWishList: RemoveFromWishList,
    private val getIdsFromWishList: WishListState,
    private val getFranchises: FranchiseRepository,
    private val getFlatCategoryCache: FlatCategoryCacheProvider,
    private val getRecommendations: GetEinsteinRecommendations,
    private val trackViewRecommendation: ReportRecommendationClickForRequest,
    private val ocApiAdapter: OCApiAdapter,
    private val getSearchData: SearchRecommenderDataProvider,
    private val saveRecentSearchTerms: SearchTermSaver,
    private val clearRecentSearchTerms: SearchTermsProvider,
    private val getSearchAnimationAssetConfig: SearchAnimationProvider,
    private val mcpManager: MCPManager
) : ViewModel() {

    /**
     * Subscriptions are only added, never removed when they finish, so they pile up until
     * onCleared clears them all.
     */
    private val subscriptions = CompositeSubscription()

    /** The search every product request is built from; refinements and the keyword live here. */
    private val productSearchBuilder = ProductSearchBuilder()

    /** Refinements picked in the refinement sheet and not yet applied to a request. */
    private val pendingRefinementValues = mutableListOf<RefinementInformation.Value>()

    /**
     * trackNoSearchResultsView and handleProductResponse send this value as the category name.
     */
    private var lastQueryValue = ""
    /**
     * trackCategoryProducts sends this stored value rather than a source passed by its caller.
     */
    private var sourceType = ""
    /**
     * Only stored and read back through its accessors; nothing in this model branches on it.
     */
    private var searchActive = false
    /**
     * applyGenderFilter reads it, and an empty value makes that filter do nothing.
     */
    private var selectedCategoryId = ""
    /**
     * The state from the newest loadProducts call. Observers of older states compare against it by
     * identity and drop their values.
     */
    private var currentListState: ProductListState? = null

    /** The categories the user walked through, the current one on top. */
    val breadCrumbStack = Stack<BreadcrumbItem>()

    /** The suggested search phrases of the last product response, in order, without repeats. */
    val suggestedPhrases: MutableSet<String> = linkedSetOf()

    /** The last product list response shown (the fragments write it). */
    val suggestionsLiveData = MutableLiveData<ProductListResponse>()

    /** The product ids in the user's wish list. */
    val wishListIds: LiveData<List<WishListItemHeader>> = getIdsFromWishList.getWishListState()

    /**
     * Only loadProducts writes it, and only with pages of the current list state.
     */
    private val pagedListLiveData = MutableLiveData<PagedList<ProductListItemViewType>>()
    val productPagedList: LiveData<PagedList<ProductListItemViewType>> get() = pagedListLiveData

    /**
     * Set to Loading at each loadProducts start, then to the given response or the list state's
     * own result once that is no longer Loading.
     */
    private val loadingLiveData = MutableLiveData<DataState<ProductListResponse>>()
    val loadingState: LiveData<DataState<ProductListResponse>> get() = loadingLiveData

    /** The outcome of the last wish list toggle: Success(true) once a product was added. */
    val requestResultState = MutableLiveData<DataState<Boolean>>()

    /** The number of items in the bag. */
    val cartEventState = MutableLiveData<DataState<Int>>()

    /**
     * Starts as Loading; loadHeroSlot replaces it with Success or Error.
     */
    private val headerState = MutableStateFlow<DataState<ProductListHeaderData>>(DataState.Loading())
    val headerDataFlow: StateFlow<DataState<ProductListHeaderData>> get() = headerState

    /**
     * Both recommendationsFlow and requestResult expose this one state, so they always show the
     * same value.
     */
    private val recommendationsState = MutableStateFlow<DataState<EinsteinRecommendationsResponse>>(DataState.Loading())
    val recommendationsFlow: StateFlow<DataState<EinsteinRecommendationsResponse>> get() = recommendationsState

    /** Search: recommendations for a search without results. */
    val requestResult: StateFlow<DataState<EinsteinRecommendationsResponse>> get() = recommendationsState

    /** Search: the recent searches, trending module and recommendations of the search screen. */
    val recentSearchesState = MutableLiveData<SearchScreenData>()

    /** Search: suggestions, category lists, errors and completion of the search calls. */
    val searchResultsState = MutableLiveData<SearchApiResult>()

    /** Search: the recent search terms after one was removed. */
    val favoriteEvent = MutableLiveData<DataState<RecentSearchTerms>>()

    /** Search: the products found for a submitted query. */
    val recentSearchErrorState = MutableLiveData<DataState<ProductListResponse>>()

    /**
     * Clearing unsubscribes pending Rx requests, so none of them writes to this model's state
     * after it is gone.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    // ------------------------------------------------------------------ search screen

    fun loadSearchScreen() {
        // A missing recommender title or uuid becomes an empty string, and missing products become
        // an empty list. Each mapped product reports its view through sendViewRecommendation.
        // Errors go to searchResultsState, not recentSearchesState.
        subscriptions.add(
            getSearchData.getRecentSearchAndRecommenderData("search")
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ data ->
                    recentSearchesState.value = SearchScreenData(
                        data.trendingCollaborations,
                        RecentlyViewedModuleImpl(data.einsteinResponse.recommenderTitle ?: "",
                            RecoProductMapper(data.einsteinResponse.recoUUID ?: "") { id, uuid -> sendViewRecommendation(EinsteinRequestProduct(id), uuid) }
                                .mapRecommendations(data.einsteinResponse.productsDetail ?: listOf())),
                        data.recentSearchTerms
                    )
                }, { error -> searchResultsState.value = SearchApiResult.ErrorResponse(error) })
        )
    }

    fun fetchSearchSuggestions(query: String) {
        // On success a SuggestionResponse is set, followed by OnComplete when the stream
        // completes. An error sets ErrorResponse, and no OnComplete follows, since an Rx stream
        // ends at its error.
        subscriptions.add(
            ocApiAdapter.getSearchSuggestions(query, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { searchResultsState.value = SearchApiResult.SuggestionResponse(it, query) },
                    { searchResultsState.value = SearchApiResult.ErrorResponse(it) },
                    { searchResultsState.value = SearchApiResult.OnComplete }
                )
        )
    }

    fun loadCategoriesByLevel(level: Int, query: String) {
        // The query travels with the categories of the given level. There is no completion
        // callback here, so no OnComplete is set.
        subscriptions.add(
            ocApiAdapter.getCategoriesByLevel(level)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { searchResultsState.value = SearchApiResult.CategoryResponse(it, query) },
                    { searchResultsState.value = SearchApiResult.ErrorResponse(it) }
                )
        )
    }

    /** Looks up the refinements of a term: the products found for it, with their refinements. */
    fun fetchSearchRefinements(term: String) = searchProducts(term)

    /** Searches the products for [query]; [onLoaded] runs once they arrive. */
    fun searchProducts(query: String, onLoaded: () -> Unit = {}) {
        // The keyword goes into the shared builder. Later list loads keep it along with any
        // refinements already there.
        setLastQuery(query)
        productSearchBuilder.withKeyword(query)
        // Loading is set before the request starts, so observers always see it before the result.
        recentSearchErrorState.value = DataState.Loading()
        subscriptions.add(
            getProductSearchResults.search(productSearchBuilder)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ response ->
                    updateSuggestions(response.searchPhraseSuggestions)
                    // onLoaded runs only on success, after the state already holds the response.
                    recentSearchErrorState.value = DataState.Success(response)
                    onLoaded()
                }, { error -> recentSearchErrorState.value = DataState.Error(error) })
        )
        // Saving the term is separate from the search, and both outcomes of the save are ignored.
        // It is subscribed without applySchedulers, so it runs on the caller's thread unless
        // saveSearchTerm switches threads itself.
        subscriptions.add(saveRecentSearchTerms.saveSearchTerm(query).subscribe({ }, { }))
    }

    /** Removes [searchTerm] from the recent searches, or all of them for null. */
    fun removeRecentSearch(searchTerm: String?) {
        // A null terms result sets nothing, and an error sets Error.
        subscriptions.add(
            clearRecentSearchTerms.fetchSearchTerms(searchTerm)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ terms -> terms?.let { favoriteEvent.value = DataState.Success(it) } },
                    { error -> favoriteEvent.value = DataState.Error(error) })
        )
    }

    fun loadNoResultsRecommendations() {
        // Reset to Loading first, so a repeat call does not keep showing the previous result while
        // the new one loads.
        recommendationsState.value = DataState.Loading()
        subscriptions.add(
            getRecommendations.getRecommendations("search")
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ recommendationsState.value = DataState.Success(it) },
                    { recommendationsState.value = DataState.Error(it) })
        )
    }

    fun sendViewRecommendation(product: EinsteinRequestProduct, recoUUID: String) {
        // The report always uses the "search" placement, and its success and failure are both
        // ignored.
        subscriptions.add(
            trackViewRecommendation.report(product, recoUUID, "search")
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ }, { })
        )
    }

    fun trackCategorySelected(categoryName: String, sourceType: String) =
        checkoutAnalyticsManager.track(CategoryParams(categoryName, sourceType))

    /**
     * context is not read. The last query is sent as the category name with the "search" source.
     */
    fun trackNoSearchResultsView(context: Context) = trackCategorySelected(lastQueryValue, "search")

    /**
     * Sends an empty name with the "search" source.
     */
    fun trackSearchScreenView(context: Context) = trackCategorySelected("", "search")

    // ------------------------------------------------------------------ product list

    val lastQuery: String get() = lastQueryValue

    fun setLastQuery(query: String?) {
        // null is stored as an empty string, the same as in setSourceType.
        lastQueryValue = query ?: ""
    }

    fun getSourceType(): String = sourceType

    fun setSourceType(type: String?) {
        sourceType = type.orEmpty()
    }

    fun isSearchActive(): Boolean = searchActive

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    fun setSelectedCategoryId(categoryId: String) {
        selectedCategoryId = categoryId
    }

    /** The category cache's provider, as the list screen hands it to its quick refinements. */
    fun getFlatCategoryCache(): FlatCategoryCacheProvider = getFlatCategoryCache

    /**
     * The result is nullable, so callers must handle a term and category with no animation asset.
     */
    fun getSearchAnimation(searchTerm: String, categoryId: String): SearchAnimationAssetConfig? =
        getSearchAnimationAssetConfig.getSearchAnimationAsset(searchTerm, categoryId)

    /** The id and label a chip stands for: a franchise chip answers its franchise name. */
    fun getCategoryLabel(refinementId: String, chipTitle: String): Pair<String, String> =
        refinementId to (getFranchises.getFranchiseName(refinementId) ?: chipTitle)

    /** Starts the product list of [categoryId], replacing the category refinement. */
    fun setCategoryFilter(categoryId: String?) {
        // The old category refinement is always removed first, so at most one category filter is
        // in force.
        productSearchBuilder.removeRefinementBy(ProductListResponse.CATEGORY_ID_KEY)
        // For example, "123" adds "<CATEGORY_ID_KEY>=123", while null, "" or "-1" leave the search
        // with no category refinement at all.
        if (!categoryId.isNullOrEmpty() && categoryId != "-1") {
            productSearchBuilder.addRefinement("${ProductListResponse.CATEGORY_ID_KEY}=$categoryId")
        }
        // null means there is no ready response, so the source loads the list itself.
        loadProducts(null)
    }

    /** Shows the search response the search screen already fetched, then pages on from it. */
    fun handleArgsAndResponse(navArgs: ProductListPagedFragmentArgs, response: ProductListResponse?) {
        // Refinement and sort are added only when the args carry non-empty values. Anything the
        // builder already held stays.
        navArgs.refinementQuery?.takeIf { it.isNotEmpty() }?.let { productSearchBuilder.addRefinement(it) }
        navArgs.sortOrder?.takeIf { it.isNotEmpty() }?.let { productSearchBuilder.withSort(it) }
        // a search (the search screen's answer, a search link) lists the products of its term
        if (navArgs.sourceType == "search") navArgs.targetNavigation?.takeIf { it.isNotEmpty() }?.let { productSearchBuilder.withKeyword(it) }
        // A null source type is stored as an empty string.
        setSourceType(navArgs.sourceType ?: "")
        // A given response goes to the source with the builder and is also set at once as Success.
        loadProducts(response)
    }

    private fun loadProducts(response: ProductListResponse?) {
        // Each new list starts from Loading, which replaces the previous outcome.
        loadingLiveData.value = DataState.Loading()
        val state = getProductList.load(productSearchBuilder, response)
        // only the latest search reaches the list: an earlier one's pages may still arrive after it
        currentListState = state
        // The cast is unchecked. The element type is erased at runtime, so a different item type
        // would fail only where an item is used.
        @Suppress("UNCHECKED_CAST")
        (state.pagedList as LiveData<PagedList<ProductListItemViewType>>).observeForever {
            // observeForever has no lifecycle owner, so each call adds an observer that stays
            // registered. After a newer load replaces currentListState, this identity check makes
            // the older list's pages go nowhere.
            if (currentListState === state) pagedListLiveData.value = it
        }
        // A supplied response shows as Success before the state's own result arrives.
        response?.let { loadingLiveData.value = DataState.Success(it) }
        // The pages' own outcome (the search's response or its error) is the list's loading state.
        @Suppress("UNCHECKED_CAST")
        state.requestResultState.observeForever { result ->
            if (result !is DataState.Loading && currentListState === state) loadingLiveData.value = result as DataState<ProductListResponse>
        }
    }

    fun applyRefinementSelection(activity: Activity, categoryId: String?) {
        // The tracked action is "category:" plus the id. A null id gives just "category:".
        mcpManager.trackAction(activity, "category:${categoryId ?: ""}")
        setCategoryFilter(categoryId)
    }

    /** The gender chip narrows the current search to the selected category. */
    fun applyGenderFilter() {
        // With no selected category id, the search and list stay as they are.
        if (selectedCategoryId.isNotEmpty()) setCategoryFilter(selectedCategoryId)
    }

    fun setPendingRefinements(products: List<Product>?) {
        // Only clears the pending values; the products argument is not read.
        pendingRefinementValues.clear()
    }

    fun updateSuggestions(searchPhraseSuggestions: SearchPhraseSuggestions?) {
        // Cleared first, so a response without suggestions leaves the set empty. Null phrases are
        // skipped.
        suggestedPhrases.clear()
        searchPhraseSuggestions?.suggestedPhrases?.mapNotNullTo(suggestedPhrases) { it.phrase }
    }

    /**
     * Does nothing with the list.
     */
    fun setProductItems(wishList: List<WishListItemHeader>) = Unit

    /**
     * Tracks the last query as the category name. arguments is not read.
     */
    fun handleProductResponse(productListResponse: DataState.Success<ProductListResponse>, arguments: Bundle?) =
        trackCategoryProducts(lastQueryValue, productListResponse.data.products)

    fun loadHeroSlot(categoryId: String?, title: String?) {
        // With no category id, no request is made: the header is just the given title, or an empty
        // string.
        if (categoryId.isNullOrEmpty()) {
            headerState.value = DataState.Success(ProductListHeaderData(mainText = title ?: ""))
            return
        }
        // A null title becomes an empty string and goes to the mapper with the hero details.
        subscriptions.add(
            getHeaderData.getCategoryHeroDetails(categoryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ headerState.value = DataState.Success(HeroHeaderMapper().toHeaderData(it, title ?: "")) },
                    { headerState.value = DataState.Error(it) })
        )
    }

    fun subscribeToCartEvents() {
        // Sets a count of 0 and subscribes to nothing.
        cartEventState.value = DataState.Success(0)
    }

    /**
     * context is not read. The price is its toString form, and the last argument is null.
     */
    fun toBasicProductDetail(context: Context?, productItem: ProductItemDetails, imageUrl: String): BasicProductDetail =
        BasicProductDetail(
            productItem.productItem.getId(),
            productItem.productItem.getName(),
            productItem.productItem.getPrice().toString(),
            ImageItem(imageUrl),
            null
        )

    /**
     * A missing price becomes an empty string.
     */
    fun wishListToDetail(wishListProduct: IWishListProduct): BasicProductDetail =
        BasicProductDetail(
            wishListProduct.getId(),
            wishListProduct.getName(),
            wishListProduct.getPricesOffered()?.toString() ?: "",
            ImageItem(wishListProduct.getImageUrl()),
            null
        )

    /** Adds the product to the wish list, or removes it when it is already there. */
    fun toggleWishList(product: ProductItemDetails, productCard: Any?, categoryName: String, sourceType: String, activity: Activity) {
        // The product's current flag picks the request: a product already in the list is removed
        // by id, and any other product is added.
        val productId = product.productItem.getId()
        requestResultState.value = DataState.Loading()
        val request = if (product.isInWishList) {
            deleteProductFromWishList.remove(WishListItemHeader(productId, null))
        } else {
            addProductToWishList.addProduct(ProductListItem(productId = productId))
        }
        // added is fixed before the request starts. The flag flips only on success, so after a
        // failure it keeps its old value.
        val added = !product.isInWishList
        subscriptions.add(
            request.compose(RxSchedulers.applySchedulers())
                .subscribe({ product.isInWishList = added; requestResultState.value = DataState.Success(added) },
                    { requestResultState.value = DataState.Error(it) })
        )
    }

    /**
     * Only the category name and source reach tracking; the product item is not sent.
     */
    fun trackProductItemClick(productItem: ProductItemDetails, categoryName: String, sourceType: String) =
        trackCategorySelected(categoryName, sourceType)

    /**
     * For example, ("Toys", true) sends ("Toys", "search") and ("Toys", false) sends ("Toys",
     * "category").
     */
    fun trackCategoryView(categoryName: String, isSearch: Boolean) =
        trackCategorySelected(categoryName, if (isSearch) "search" else "category")

    fun trackCategoryBrowse(categoryName: String, sourceType: String, products: List<Product>?) =
        trackCategorySelected(categoryName, sourceType)

    fun trackCategoryBrowsed(categoryName: String, sourceType: String) = trackCategorySelected(categoryName, sourceType)

    /**
     * Sends the stored sourceType, and the products are not read.
     */
    fun trackCategoryProducts(categoryName: String, products: List<Product>?) = trackCategorySelected(categoryName, sourceType)

    fun trackBackNavigation(categoryName: String, sourceType: String) = trackCategorySelected(categoryName, sourceType)

    fun trackWishListClick(categoryName: String, sourceType: String) = trackCategorySelected(categoryName, sourceType)

    fun trackRecommendedTermSelected(categoryName: String, sourceType: String) = trackCategorySelected(categoryName, sourceType)

    /**
     * The label and selected terms are not sent.
     */
    fun trackFilterApplied(categoryName: String, sourceType: String, label: String, selectedTerms: Set<String>) =
        trackCategorySelected(categoryName, sourceType)

    /**
     * Tracks nothing.
     */
    fun trackWishListStatus() = Unit

    /**
     * Starting the animation and viewing the banner send the same SearchLoadAnimationTracking
     * event.
     */
    fun trackAnimationStart(searchId: String, assetId: String) =
        checkoutAnalyticsManager.track(SearchLoadAnimationTracking(searchId, assetId))

    fun trackBannerView(searchId: String, assetId: String) =
        checkoutAnalyticsManager.track(SearchLoadAnimationTracking(searchId, assetId))

    // ------------------------------------------------------------------ refinements

    fun applyRefinement(value: RefinementInformation.Value) {
        // a sort option (RefineInformationSorting's values carry the SORT type as attribute) orders the search
        if (value.attributeId == RefinementInformation.Type.SORT.toString()) {
            // A sort value only changes the sort order; it is not added to the pending
            // refinements.
            productSearchBuilder.withSort(value.id)
            loadProducts(null)
            return
        }
        // Other values are recorded as pending, added to the builder under their own attribute,
        // and then the list reloads.
        pendingRefinementValues.add(value)
        productSearchBuilder.addRefinements(listOf(value), value.attributeId)
        loadProducts(null)
    }

    fun removeRefinement(value: RefinementInformation.Value) {
        // remove drops only the first equal value from the pending list.
        pendingRefinementValues.remove(value)
        // The builder removes just this value, whereas applyRefinements clears the whole attribute
        // first.
        productSearchBuilder.removeRefinementBy(value)
        loadProducts(null)
    }

    fun applyRefinements(values: List<RefinementInformation.Value>, attributeId: String) {
        // Replaces every value of the attribute. For example, sizes S and M followed by applying
        // [L] leave only L. The pending list is not touched.
        productSearchBuilder.removeRefinementBy(attributeId)
        productSearchBuilder.addRefinements(values, attributeId)
        loadProducts(null)
    }

    /**
     * Returns a copy, so callers can't change the pending list.
     */
    fun pendingRefinements(): List<RefinementInformation.Value> = pendingRefinementValues.toList()

    /** The refinements the response offers, each knowing which of its values the search already holds. */
    fun mapProducts(productsResponse: ProductListResponse): List<RefinementInformation> =
        // the applied refinements, the sort options, then each refinement in its own form
        app.productlist2.RefinementInfoBuilder().buildRefinementInfos(productsResponse, getFranchises)
            .filterIsInstance<RefinementInformation>()

    /**
     * Clears only the pending list; refinements already in the builder stay applied.
     */
    fun onRefinementsClosed(categoryName: String, browseSource: String) {
        pendingRefinementValues.clear()
        trackCategorySelected(categoryName, browseSource)
    }

    /** The factory ProductListRefinementFragment declares; ProductListViewModelFactory is the one made. */
    abstract class Factory : ViewModelProvider.Factory

    /**
     * Passes its arguments to the model in constructor order, and each create makes a new model.
     */
    class ProductListViewModelFactory(
        private val getProductList: ProductSearchSource,
        private val getProductSearchResults: SearchProducts,
        private val getHeaderData: HeroDetailsProvider,
        private val getHashedProductId: GetVppaHashedProductId,
        private val userProfile: UserProfile,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val addProductToWishList: AddToWishList,
        private val deleteProductFromWishList: RemoveFromWishList,
        private val getIdsFromWishList: WishListState,
        private val getFranchises: FranchiseRepository,
        private val getFlatCategoryCache: FlatCategoryCacheProvider,
        private val getRecommendations: GetEinsteinRecommendations,
        private val trackViewRecommendation: ReportRecommendationClickForRequest,
        private val ocApiAdapter: OCApiAdapter,
        private val getSearchData: SearchRecommenderDataProvider,
        private val saveRecentSearchTerms: SearchTermSaver,
        private val clearRecentSearchTerms: SearchTermsProvider,
        private val getSearchAnimationAssetConfig: SearchAnimationProvider,
        private val mcpManager: MCPManager
    ) : Factory() {
        /**
         * modelClass is not checked and the cast is unchecked, so a request for another class
         * fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProductListViewModel(
                getProductList, getProductSearchResults, getHeaderData, getHashedProductId, userProfile,
                checkoutAnalyticsManager, addProductToWishList, deleteProductFromWishList, getIdsFromWishList,
                getFranchises, getFlatCategoryCache, getRecommendations, trackViewRecommendation, ocApiAdapter,
                getSearchData, saveRecentSearchTerms, clearRecentSearchTerms, getSearchAnimationAssetConfig,
                mcpManager
            ) as T
    }
}
