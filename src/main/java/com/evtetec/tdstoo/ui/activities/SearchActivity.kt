/*
 * Runs the search screen: it takes queries from launch intents, typed text or tapped items, shows
 * suggestions, recent searches and recommendations through one SearchResultsAdapter, and hands its
 * outcome back to the caller as a result Intent before finishing. Typed text of three or more
 * trimmed characters only fetches suggestions, loading level-1 categories first while none are
 * held. Submitted text calls searchProducts, and the product-list response either finishes with
 * results or shows the no-results state. The tapped suggestion (currentSuggestion), the cached
 * categories and the suggestion list are shared between these paths. Injection in onCreate must
 * come before the view model is touched, and the adapter must exist before the observers
 * registered in onPostCreate fire.
 */
package com.evtetec.tdstoo.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ProductListViewModel
import app.checkout.state.DataState
import app.checkout2.GetVppaHashedProductId
import app.extensions.hide
import app.extensions.show
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.SearchResultsCount.SearchResultsType
import app.resources.StringResources
import app.search.SearchResultsAdapter
import app.tracking.search.CancelInternalSearchEvent
import app.tracking.search.ClearRecentSearchEvent
import app.tracking.search.InternalSearchEvent
import app.tracking.search.InternalSearchRecentEvent
import app.tracking.search.InternalSearchSuggestedEvent
import app.tracking.search.InternalSearchTopProductEvent
import app.tracking.search.OpenProductEvent
import app.tracking.search.RemoveRecentSearchEvent
import app.tracking.search.StartTypingEvent
import app.ui.binding.SearchBinding
import app.ui.interaction.ActivityUtils
import com.evtetec.tdstoo.analytics.searchanalytics.SearchAnalytics
import com.evtetec.tdstoo.analytics.searchanalytics.SearchAnalyticsFactory
import com.evtetec.tdstoo.managers.SearchSuggestionManager
import com.evtetec.tdstoo.managers.models.shop.search.ShopContext
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.SearchSuggestions
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.models.CategorySuggestionViewModel
import com.evtetec.tdstoo.ui.models.ProductPhraseSuggestionViewModel
import com.evtetec.tdstoo.ui.models.SearchApiResult
import com.evtetec.tdstoo.ui.models.SuggestionViewModel
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.search.RecentSearchTermsItemView
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView
import com.evtetec.tdstoo.utils.Util
import com.evtetec.tdstoo.utils.search.ProductSearchUtil
import com.medallia.digital.mobilesdk.MedalliaDigital
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import search2.RecentSearchesEvent

/**
 * The activity acts as its own query listener, module click handler, recent-term listener and
 * wish-list item listener, so the adapter gets `this` for several roles.
 */
class SearchActivity :
    BaseActivity(),
    SearchView.OnQueryTextListener,
    ShopTabModuleItemView.ClickBehavior,
    RecentSearchTermsItemView.RecentSearchTermsListener,
    WishListItemDisplay.ItemClickListener {

    /**
     * Built on first access, which has to come after onCreate has injected searchViewModelFactory;
     * earlier access would read an uninitialised lateinit.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this, searchViewModelFactory)[ProductListViewModel::class.java]
    }
    private lateinit var binding: SearchBinding
    /**
     * Read through binding on every access, so it is usable only after createContentView has
     * assigned binding.
     */
    private val searchView: SearchView
        get() = binding.toolbarLayout.searchText

    @Inject
    lateinit var searchViewModelFactory: ProductListViewModel.ProductListViewModelFactory

    @Inject
    lateinit var getHashedProductId: GetVppaHashedProductId

    /**
     * Assigned in setupResultsList during onPostCreate; performSearch checks isInitialized because
     * intent handling in onCreate can reach it earlier.
     */
    private lateinit var searchAdapter: SearchResultsAdapter
    /**
     * Set on submit, recent-term selection or suggestion tap, and passed to the adapter when
     * recommendations are shown.
     */
    private var currentQuery: String? = null
    /**
     * Replaced by the manager's list after each suggestion response; the same list is shown in the
     * adapter and put in the result bundle.
     */
    private var searchSuggestions = arrayListOf<SuggestionViewModel>()
    private val searchSuggestionManager = SearchSuggestionManager()
    /**
     * Empty until the first category response arrives; while it is empty, every typed query loads
     * categories before suggestions.
     */
    private var categories = listOf<Category>()
    /**
     * Found by the AppCompat view id on each access and null when the id is not in the hierarchy,
     * hence the safe calls.
     */
    private val searchCloseButton: ImageView?
        get() = findViewById(androidx.appcompat.R.id.search_close_btn)
    /**
     * Taken when the activity object is built and used as the start for every "search_time" value
     * returned.
     */
    private val startTimeMillis = System.currentTimeMillis()
    /**
     * The suggestion the user tapped. While it is non-null, the next product-list response is
     * handled as that suggestion's selection rather than as a free-text search.
     */
    private var currentSuggestion: SuggestionViewModel? = null

    private val searchEditText: EditText?
        get() = findViewById(androidx.appcompat.R.id.search_src_text)

    private val resultsRecyclerView: RecyclerView
        get() = binding.recyclerView

    private val shopContext = ShopContext()
    private var pendingResults: List<Any>? = null

    /**
     * Tracks the cancel before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        getAnalyticsManager().track(CancelInternalSearchEvent())
        super.onBackPressed()
    }

    companion object {
        /**
         * The query goes under "search_query", which handleIncomingIntent reads only when the
         * intent has no action, as an explicit intent built here does.
         */
        fun createIntent(context: Context?, cameraIconClick: Boolean?, query: String?): Intent {
            val searchActivityIntent = Intent(context, SearchActivity::class.java)
            searchActivityIntent.putExtra("cameraIconClick", cameraIconClick)
            searchActivityIntent.putExtra("search_query", query)
            return searchActivityIntent
        }
    }

    override fun createContentView(): View? {
        binding = SearchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The injection call must come before handleIncomingIntent, because that call can reach
     * searchViewModel and its lazy factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.configure(this)
        getAppComponent().inject(this)
        setPermissionManager(getAppComponent().permissionManager())
        handleIncomingIntent(intent)
    }

    /**
     * A new intent delivered to the running instance goes through the same routing, so a search
     * can run again without recreating the screen.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleIncomingIntent(newIntent)
    }

    /**
     * The adapter is created before the observers are registered because each observer writes to
     * it, and the query listener is attached here, so query callbacks start only after this point.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        disableMedalliaIntercept()
        configureSearchView()
        setupResultsList()
        setupListeners()
        observeSearchScreen()
        observeSearchResultState()
        observeRecentSearches()
        observeSearchResults()
        collectRecommendations()
        // The screen opens on the recent searches and the trending module (observeSearchScreen).
        searchViewModel.loadSearchScreen()
    }

    override fun onStop() {
        super.onStop()
        saveReplayState()
    }

    /**
     * Stores the adapter's recent-search queue as analytics replay state when the adapter returns
     * one, and does nothing when it returns null.
     */
    private fun saveReplayState() {
        val replayState = searchAdapter.getRecentSearchQueue()
        if (replayState != null) {
            getAnalyticsManager().updateReplayState(RecentSearchesEvent(replayState))
        }
    }

    /**
     * Three cases are handled and any other action is ignored. With no action the extra is
     * "search_query", and the two search actions read "query". Null or empty queries are then
     * dropped by searchFor.
     */
    private fun handleIncomingIntent(intent: Intent) {
        when (intent.action) {
            null -> {
                val query = intent.getStringExtra("search_query")
                if (!TextUtils.isEmpty(query)) {
                    searchFor(query)
                }
            }
            "com.google.android.gms.actions.SEARCH_ACTION" -> {
                intent.getStringExtra("query")?.let { query ->
                    searchFor(query)
                }
            }
            "android.intent.action.SEARCH" -> {
                searchFor(intent.getStringExtra("query"))
            }
        }
    }

    /**
     * Binds the searchable configuration declared for this component, expands the view so it is
     * not shown as an icon, and focuses it so the user can type at once.
     */
    private fun configureSearchView() {
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchableInfo = searchManager.getSearchableInfo(
            ComponentName(this, SearchActivity::class.java)
        )

        searchView.setSearchableInfo(searchableInfo)
        searchView.isIconified = false
        searchView.requestFocus(View.FOCUS_FORWARD, null)

        searchEditText?.setTextColor(ContextCompat.getColor(searchView.context, ColorResources.textBlack))
        searchView.setOnQueryTextListener(this)

        // Swaps in the app's clear icon and an accessibility label; setupListeners later replaces
        // the button's click behaviour.
        searchCloseButton?.apply {
            setImageResource(DrawableResources.search_clear_btn)
            contentDescription = getString(StringResources.accessibility_clear_search_text)
        }
    }

    private fun setupResultsList() {
        createSearchAdapter()
        val recyclerView = resultsRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = searchAdapter
    }

    /**
     * Collects in lifecycleScope for as long as the activity lives. An error is shown like a
     * success with no recommendations, so the adapter still moves to its no-results state.
     */
    private fun collectRecommendations() {
        lifecycleScope.launch {
            searchViewModel.requestResult.collect { state ->
                if (state is DataState.Success) {
                    showRecommendations(state.data)
                } else if (state is DataState.Loading) {
                    showLoading()
                } else if (state is DataState.Error) {
                    showRecommendations(null)
                }
            }
        }
    }

    /**
     * Each emission replaces the adapter's screen data, tracks the recent terms it holds, and
     * makes the list visible with the adapter reattached.
     */
    private fun observeSearchScreen() {
        searchViewModel.recentSearchesState.observe(this) { screenData ->
            searchAdapter.setSearchScreenData(screenData)
            trackRecentSearches(screenData.recentlySearchTerms)
            resultsRecyclerView.show()
            resultsRecyclerView.adapter = searchAdapter
        }
    }

    private fun trackRecentSearches(recentlySearchTerms: RecentSearchTerms) {
        getAnalyticsManager().track(
            RecentSearchesEvent(
                recentlySearchTerms.recentSearches
            )
        )
    }

    /**
     * The activity is passed three times for its listener roles, next to lambdas for clearing all
     * recent terms, recently viewed clicks and recommendation views.
     */
    private fun createSearchAdapter() {
        searchAdapter = SearchResultsAdapter(
            this,
            createRecentlyViewedClickHandler(),
            this,
            createClearAction(),
            this,
            this::trackViewRecommendation
        )
    }

    /**
     * Passes null instead of a term to removeRecentSearch, unlike onSearchTermRemoved, which
     * passes the one term tapped.
     */
    private fun createClearAction(): () -> Unit = {
        getAnalyticsManager().track(ClearRecentSearchEvent())
        searchViewModel.removeRecentSearch(null)
    }

    /**
     * The open event is tracked before navigation, and it is tracked even when the link type is
     * neither "category" nor "product" and nothing opens.
     */
    private fun createRecentlyViewedClickHandler(): (RecentlyViewedModuleItem) -> Unit {
        return { item ->
            getAnalyticsManager().track(OpenProductEvent(getHashedProductId, item.getLinkTarget(), item.getPricesOffered().listMax.toString()))
            openLinkTarget(item.getLinkTargetType(), item.getLinkTarget())
        }
    }

    /**
     * One observer sorts every SearchApiResult type: errors become a message, completion hides the
     * loader, a barcode failure shows a dialog, and suggestion and category responses feed the
     * suggestion pipeline.
     */
    private fun observeSearchResultState() {
        val observer: (SearchApiResult) -> Unit = { result ->
            when (result) {
                is SearchApiResult.ErrorResponse -> {
                    showErrorMessage(NetworkErrorFactory.createMessage(result.error, this))
                }
                is SearchApiResult.OnComplete -> hideLoading()
                is SearchApiResult.OnBarCodeScanError -> showBarcodeError()
                is SearchApiResult.SuggestionResponse -> {
                    handleSuggestionResponse(result)
                }
                is SearchApiResult.CategoryResponse -> {
                    handleCategoryResponse(result)
                }
            }
        }
        searchViewModel.searchResultsState.run {
            observe(this@SearchActivity, observer)
        }
    }

    /**
     * Only successful states update the adapter's recent terms; loading and error states are
     * ignored.
     */
    private fun observeRecentSearches() {
        searchViewModel.favoriteEvent.run {
            observe(this@SearchActivity) {
                if (it is DataState.Success) showRecentSearchTerms(it.data)
            }
        }
    }

    /**
     * Earlier observers owned by this activity are removed first, so calling this again does not
     * handle each response twice. An error only hides the loader and shows no message.
     */
    private fun observeSearchResults() {
        searchViewModel.recentSearchErrorState.run {
            removeObservers(this@SearchActivity)
            observe(this@SearchActivity) {
                if (it is DataState.Success) handleProductListResponse(it.data)
                else if (it is DataState.Loading) showLoading()
                else if (it is DataState.Error) hideLoading()
            }
        }
    }

    /**
     * Empties the text without submitting it, returns the adapter to its cached no-results and
     * base data, and hides the soft keyboard through the window insets controller.
     */
    private fun resetSearchField() {
        searchView.setQuery("", false)
        searchAdapter.showCachedNoResults()
        searchAdapter.refreshFromData()
        searchView.requestFocus()
        val insetsController = WindowInsetsControllerCompat(window, searchView)
        insetsController.hide(WindowInsetsCompat.Type.ime())
    }

    // Event and fetch methods
    override fun onImageClicked(wishListIProductItem: IWishListProduct) {
        // Tracks an empty category selection before returning the product id; onNameClicked does
        // the same.
        sendEmptySearch()
        openProductDetail(wishListIProductItem.getId())
    }
    /**
     * Handed to the adapter, which reports each recommendation view with its product id and
     * recommendation id.
     */
    private fun trackViewRecommendation(productId: String, recoUUID: String) {
        searchViewModel.sendViewRecommendation(EinsteinRequestProduct(productId), recoUUID)
    }
    override fun onNameClicked(wishListIProductItem: IWishListProduct) {
        sendEmptySearch()
        openProductDetail(wishListIProductItem.getId())
    }

    // Suggestion
    override fun onSearchTermRemoved(searchTerm: String) {
        getAnalyticsManager().track(RemoveRecentSearchEvent())
        searchViewModel.removeRecentSearch(searchTerm)
    }
    /**
     * Takes the same path as a typed submit and differs only in the analytics event tracked.
     */
    override fun onSearchTermSelected(searchTerm: String) {
        submitQuery(searchTerm)
        getAnalyticsManager().track(InternalSearchRecentEvent())
    }
    override fun onLinkClicked(linkTargetType: String, linkTarget: String, title: String) {
        openLinkTarget(linkTargetType, linkTarget)
    }

    /**
     * Only a positive count counts as results. For example, count 0 goes to showNoResults, while
     * count 12 goes to handleSearchResults with the current suggestion list.
     */
    private fun handleProductListResponse(productListResponse: ProductListResponse) {
        val productsAvailable = productListResponse.count > 0
        val validResults = if (productsAvailable) productListResponse else null

        if (validResults != null) {
            handleSearchResults(searchSuggestions, validResults)
        } else {
            showNoResults()
        }
    }

    private fun handleSuggestionResponse(result: SearchApiResult.SuggestionResponse) {
        val response: SearchSuggestions = result.response
        handleSuggestionsResponse(response)
    }

    // No results
    private fun showNoResults() {
        hideLoading()
        refreshSearchScreen()
        currentSuggestion = null
        resetViewModel()
    }

    /**
     * These overrides supply BaseActivity with the views from this layout for error pop-ups, the
     * progress loader and the toolbar.
     */
    override fun getErrorMsgButton(): Button? {
        return binding.errorMessageLayout.closeButton
    }

    override fun getErrorPopUp(): View? {
        return binding.errorMessageLayout.container
    }

    override fun getProgressContainer(): View? {
        return binding.progress.layout
    }

    override fun getShopDisneyLoader(): ShopDisneyLoader? {
        return binding.progress.loader
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbarLayout.toolbar
    }

    /**
     * Runs on every edit. A length of exactly 1 fires the start-typing event, including when text
     * is deleted back to one character, as from "ab" to "a". Non-empty text only fetches
     * suggestions, because showResults is false.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        binding.noResultsLayout.visibility = View.GONE
        shopContext.findByText()

        if (newText.length == 1) {
            getAnalyticsManager().track(StartTypingEvent())
        }

        if (newText.isEmpty()) {
            pendingResults = null
            searchAdapter.refreshFromData()
            return true
        }

        performSearch(newText, false, false)
        return true
    }

    /**
     * Returning true marks the submit as handled here, so the SearchView does not start its own
     * search action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        submitQuery(query)
        getAnalyticsManager().track(InternalSearchEvent())
        return true
    }

    /**
     * Search from an intent: results are requested, but suggested phrases are not saved, because
     * saveSuggestions is false.
     */
    private fun searchFor(query: String?) {
        if (!query.isNullOrEmpty()) {
            syncSearchView(query)
            performSearch(query, true, false)
        }
    }

    /**
     * Skipped when the text already matches apart from case, as "Shoes" against "shoes". Otherwise
     * the text is set with submit requested.
     */
    private fun syncSearchView(query: String) {
        if (query.equals(searchView.query.toString(), ignoreCase = true)) return
        searchView.setQuery(query, true)
    }

    /**
     * Clearing focus first takes the cursor out of the field before the product search and phrase
     * saving start.
     */
    private fun submitQuery(query: String) {
        searchView.clearFocus()
        currentQuery = query
        performSearch(query, true, true)
    }

    /**
     * Length is checked on the trimmed text, while the untrimmed query is what gets sent. For
     * example, " ab " trims to two characters and only refreshes the adapter, while "bag" reaches
     * the search. The results path runs saveSuggestedPhrase as the search callback.
     */
    private fun performSearch(query: String, showResults: Boolean, saveSuggestions: Boolean) {
        if (query.trim().length >= 3) {
            if (showResults) {
                searchViewModel.searchProducts(query) {
                    saveSuggestedPhrase(saveSuggestions)
                }
            } else {
                binding.searchContainer.setBackgroundColor(Color.WHITE)
                resultsRecyclerView.visibility = View.VISIBLE
                loadResultsForQuery(query)
            }
        } else if (::searchAdapter.isInitialized) {
            searchAdapter.refreshFromData()
        }
    }

    /**
     * When no categories are held, suggestions come later from handleCategoryResponse. The first
     * qualifying query therefore costs two requests and later ones one, unless the category list
     * comes back empty.
     */
    private fun loadResultsForQuery(query: String) {
        if (categories.isEmpty()) {
            searchViewModel.loadCategoriesByLevel(1, query)
        } else {
            fetchSuggestions(query)
        }
    }

    /**
     * The manager is cleared first so suggestions from an earlier query do not mix with the new
     * response.
     */
    private fun fetchSuggestions(query: String) {
        searchSuggestionManager.clearResults()
        searchViewModel.fetchSearchSuggestions(query)
    }

    /**
     * Stops unless saving is asked for and the suggested section exists and is non-empty;
     * `?.isEmpty() != false` is true for both null and empty. Phrases come first in the list, so
     * index 0 is the first phrase when there is one, and otherwise the first term. For example,
     * ["red dress"] plus terms ["red", "dress"] asks refinements for "red dress".
     */
    private fun saveSuggestedPhrase(saveSuggestion: Boolean) {
        if (!saveSuggestion || searchSuggestionManager.searchSuggestedSectionViewModel?.isEmpty() != false) return

        val suggestionsResponse = searchSuggestionManager.searchSuggestionsResult!!
        val phrases = extractPhraseSuggestions(suggestionsResponse)
        collectTermSuggestions(suggestionsResponse, phrases)
        searchViewModel.fetchSearchRefinements(phrases[0])
    }

    /**
     * Changes the given list in place, appending every term value after the phrases already in it.
     */
    private fun collectTermSuggestions(
        suggestionsResponse: SearchSuggestions,
        phrases: MutableList<String>
    ) {
        suggestionsResponse.productSuggestion?.suggestedTerms?.forEach { suggestedTerms ->
            suggestedTerms.terms?.forEach { term ->
                phrases.add(term.value)
            }
        }
    }

    /**
     * Null phrases are dropped, and a missing product suggestion or phrase list gives an empty
     * mutable list, so callers can append to it.
     */
    private fun extractPhraseSuggestions(suggestionsResponse: SearchSuggestions): MutableList<String> {
        return suggestionsResponse
            .productSuggestion?.suggestedPhrases
            ?.mapNotNull { it.phrase }
            ?.toMutableList() ?: arrayListOf()
    }

    /**
     * The suggestion is stored before the search, so the product-list response is routed to
     * completeSuggestionSelection. Without a "TERM" entry nothing is searched, yet the suggestion
     * stays stored.
     */
    private fun onItemClick(suggestionViewModel: SuggestionViewModel?) {
        if (suggestionViewModel == null) return
        currentSuggestion = suggestionViewModel
        suggestionViewModel.navigationInfo?.getString("TERM")?.let { term ->
            currentQuery = term
            searchViewModel.searchProducts(term)
        }
    }

    /**
     * Link types other than "category" and "product" are ignored, and the activity stays open.
     */
    private fun openLinkTarget(linkTargetType: String, linkTarget: String) {
        when (linkTargetType) {
            "category" -> openCategory(linkTarget)
            "product" -> openProductDetail(linkTarget)
        }
    }

    /**
     * Returns only a product id marked as a single result; setSearchResult adds the source type
     * before finishing.
     */
    private fun openProductDetail(productId: String) {
        val payload = Bundle().apply {
            putString("product_id", productId)
            putSerializable("search_results_count", SearchResultsType.IsSingle)
        }
        setSearchResult(payload)
        finish()
    }

    /**
     * Uses the key "CATEGORY_ID" with a multiple-results marker, unlike the lowercase
     * "category_id" written for category suggestions.
     */
    private fun openCategory(categoryId: String) {
        val payload = Bundle().apply {
            putString("CATEGORY_ID", categoryId)
            putSerializable("search_results_count", SearchResultsType.IsMultiple)
        }
        setSearchResult(payload)
        finish()
    }

    private fun sendEmptySearch() {
        searchViewModel.trackCategorySelected("","search")
    }

    // UI and view methods
    private fun showRecentSearchTerms(recentSearchTerms: RecentSearchTerms) {
        searchAdapter.updateRecentSearchTerms(recentSearchTerms)
    }

    /**
     * Keeping the categories lets later queries go straight to suggestions. The suggestions
     * requested are for the query carried in the result, not the text shown now.
     */
    private fun handleCategoryResponse(result: SearchApiResult.CategoryResponse) {
        this.categories = result.response.categories
        fetchSuggestions(result.query)
    }

    private fun refreshSearchSuggestions() {
        searchSuggestions = searchSuggestionManager.searchSuggestions
    }

    /**
     * The order matters: the manager builds its list from the categories and the response, that
     * list is copied into searchSuggestions, and only then is the adapter updated.
     */
    private fun handleSuggestionsResponse(suggestionsResponse: SearchSuggestions) {
        buildSuggestions(suggestionsResponse)
        refreshSearchSuggestions()
        updateSearchSuggestions(suggestionsResponse)
    }

    /**
     * No-results tracking is skipped when the search came from a tapped category suggestion.
     */
    private fun refreshSearchScreen() {
        if (isCategorySuggestion()) return
        searchViewModel.trackNoSearchResultsView(this)
    }

    /**
     * The adapter shows its no-results state with the current query and any recommendations (null
     * after an error), so the separate no-results layout is hidden.
     */
    private fun showRecommendations(einsteinRecommendationsResponse: EinsteinRecommendationsResponse?) {
        searchAdapter.showNoResults(true, currentQuery, einsteinRecommendationsResponse)
        binding.noResultsLayout.hide()
    }

    /**
     * Screen-view tracking is skipped for category suggestions and for suggestions that lead to a
     * product id.
     */
    private fun sendSearchScreenView() {
        if (shouldLoadSearchSuggestions()) {
            searchViewModel.trackSearchScreenView(this)
        }
    }

    private fun isCategorySuggestion(): Boolean {
        return currentSuggestion is CategorySuggestionViewModel
    }

    private fun shouldLoadSearchSuggestions(): Boolean {
        return !isCategorySuggestion() && !isProductNavigation()
    }

    /**
     * Whether a suggestion is stored decides the branch: a tapped suggestion completes its own
     * navigation, and otherwise the full result set is returned.
     */
    private fun handleSearchResults(
        searchSuggestions: ArrayList<SuggestionViewModel>,
        productListResponse: ProductListResponse
    ) {
        sendSearchScreenView()
        if (hasCurrentSuggestion()) {
            completeSuggestionSelection(productListResponse)
        } else {
            finishWithSuggestions(searchSuggestions, productListResponse)
        }
    }

    /**
     * The product list goes back through the static ProductSearchUtil.searchResponse rather than
     * through the bundle. The bundle carries the elapsed time, the suggestion list, a
     * multiple-results marker and the response's query.
     */
    private fun finishWithSuggestions(
        searchSuggestions: ArrayList<SuggestionViewModel>,
        productListResponse: ProductListResponse
    ) {
        ProductSearchUtil.searchResponse = productListResponse
        Bundle().apply {
            putDouble("search_time", Util.getTotalTimeSeconds(startTimeMillis))
            putSerializable("suggestions", searchSuggestions)
            putSerializable("search_results_count", SearchResultsType.IsMultiple)
            putString("target_navigation", productListResponse.query)
        }.let { payload ->
            setSearchResult(payload)
        }
        finish()
    }

    /**
     * The no-results layout is shown exactly when the rebuilt suggestion list is empty.
     */
    private fun updateSearchSuggestions(suggestions: SearchSuggestions) {
        searchAdapter.updateSuggestions(searchSuggestions, suggestions.query, ::onItemClick)
        binding.noResultsLayout.visibility = if (searchSuggestions.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The suggestion's own navigation bundle is changed and returned as the result. When it is
     * null, nothing is returned and the screen stays open, but the suggestion is still cleared. An
     * "ID" entry makes it a single-product result; otherwise tracking extras are added and the
     * list is stored statically.
     */
    private fun completeSuggestionSelection(productListResponse: ProductListResponse) {
        val extras = currentSuggestion?.navigationInfo

        if (extras != null) {
            val productName = extras.getString("TERM") ?: ""

            if (hasProductId(extras)) {
                putSingleResultExtras(extras, productName)
            } else {
                applySearchTrackingExtras(extras, productName)
                ProductSearchUtil.searchResponse = productListResponse
            }
            setSearchResult(extras)
            finish()
        }

        currentSuggestion = null
    }

    private fun isProductNavigation(): Boolean {
        return currentSuggestion?.navigationInfo?.let { extras -> hasProductId(extras) } ?: false
    }

    private fun hasProductId(extras: Bundle) = extras.containsKey("ID")

    /**
     * The "ID" entry is copied to "product_id", the key openProductDetail uses, so callers can
     * read either path the same way.
     */
    private fun putSingleResultExtras(extras: Bundle, productName: String) {
        extras.apply {
            putSerializable("search_analytics", buildSearchAnalytics(productName))
            putSerializable("search_results_count", SearchResultsType.IsSingle)
            putString("product_id", getString("ID"))
        }
        getAnalyticsManager().track(InternalSearchTopProductEvent())
    }

    /**
     * Category suggestions carry the category id; other suggestions carry the term as
     * target_navigation. isSearchPhrase is true only for phrase suggestions, and refinements are
     * requested for the same term.
     */
    private fun applySearchTrackingExtras(extras: Bundle, productName: String) {
        extras.apply {
            putBoolean("isSearchSuggestion", true)
            if (currentSuggestion is CategorySuggestionViewModel) {
                putString("category_id", getString("CATEGORY_ID"))
            } else {
                putString("target_navigation", productName)
            }
            putDouble("search_time", Util.getTotalTimeSeconds(startTimeMillis))
            putBoolean(
                "isSearchPhrase", currentSuggestion?.let { isPhraseSuggestion(it) } ?: false
            )
        }
        searchViewModel.fetchSearchRefinements(productName)
        getAnalyticsManager().track(InternalSearchSuggestedEvent())
    }

    private fun isPhraseSuggestion(suggestionViewModel: SuggestionViewModel) =
        suggestionViewModel is ProductPhraseSuggestionViewModel

    /**
     * The product count is 0 unless the manager reports suggested products, and elapsed time is
     * measured from activity creation.
     */
    private fun buildSearchAnalytics(productName: String): SearchAnalytics {
        val productsSuggested = if (hasSuggestedProducts()) {
            searchSuggestionManager.getProductsSuggested().size
        } else {
            0
        }
        return SearchAnalyticsFactory().createAutoSuggested(
            productsSuggested,
            productName,
            Util.getTotalTimeSeconds(startTimeMillis)
        )
    }

    private fun hasCurrentSuggestion() = currentSuggestion != null

    private fun buildSuggestions(suggestionsResponse: SearchSuggestions) {
        searchSuggestionManager.build(categories, suggestionsResponse)
    }

    private fun hasSuggestedProducts() = searchSuggestionManager.hasProductsSuggested()

    /**
     * The caller's bundle is changed by adding "source_type" before it is copied into the result
     * Intent. Every caller calls finish right after, so the result reaches the launching screen.
     */
    private fun setSearchResult(extras: Bundle) {
        val result = Intent()
        extras.putString("source_type", "search")
        result.putExtras(extras)
        setResult(Activity.RESULT_OK, result)
    }

    private fun showBarcodeError() {
        val alertDialog = createErrorDialog()
        alertDialog.show()
    }

    /**
     * Confirming the barcode error closes the dialog and the whole search screen.
     */
    private fun createErrorDialog(): AlertDialog {
        return AlertDialog.Builder(this)
            .setTitle(StringResources.barcode_error_title)
            .setMessage(StringResources.barcode_error_msg)
            .setPositiveButton(StringResources.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create()
    }

    /**
     * The select-all is posted so it runs after the focus change has been processed, which lets
     * retyping replace the old query. The back arrow and taps on the container both cancel, and
     * the clear button resets the field instead of using its default behaviour.
     */
    private fun setupListeners() {
        val toolbarLayout = binding.toolbarLayout
        toolbarLayout.searchText.setOnQueryTextFocusChangeListener { _, b ->
            if (b) {
                toolbarLayout.searchText.post {
                    searchEditText?.selectAll()
                }
            }
        }
        toolbarLayout.backArrow.setOnClickListener {
            closeSearch()
        }
        binding.searchContainer.setOnClickListener {
            closeSearch()
        }
        searchCloseButton?.setOnClickListener {
            resetSearchField()
        }
    }

    private fun closeSearch() {
        getAnalyticsManager().track(CancelInternalSearchEvent())
        finish()
    }

    private fun disableMedalliaIntercept() {
        MedalliaDigital.disableIntercept()
    }

    /**
     * Despite its name, this only asks the view model for no-results recommendations.
     */
    private fun resetViewModel() {
        searchViewModel.loadNoResultsRecommendations()
    }
}
