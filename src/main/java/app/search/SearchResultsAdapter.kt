/*
 * Builds the row list for the search screen from three kinds of rows: suggestions for the typed
 * query, sections from stored SearchScreenData, or a single no-results row. The sections are
 * recent searches plus either recently viewed products or a trending module. Rows are view-type
 * objects kept in the base adapter's items list, and each is drawn by the delegate registered
 * under its id in the init block. setSearchScreenData supplies the data that sections are built
 * from. updateSuggestions then swaps between suggestion rows and those sections as the query
 * changes.
 */
package app.search

import androidx.collection.SparseArrayCompat

import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.SearchScreenData
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.search.RecentSearchTermsItem
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.network.models.viewtypes.recentlyviewed.RecentlyViewedViewType
import com.evtetec.tdstoo.network.models.viewtypes.search.NoResultsFoundViewType
import com.evtetec.tdstoo.network.models.viewtypes.search.RecentSearchTermsViewType
import com.evtetec.tdstoo.network.models.viewtypes.shoptabmodule.ShopTabModuleViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.models.SuggestionViewModel
import com.evtetec.tdstoo.ui.wedgits.search.RecentSearchTermsItemView
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView
import com.evtetec.tdstoo.utils.RecentSearchQueue

import app.adapter.BaseDelegateAdapter

import search.adapters.NoResultsFoundAdapter
import search.adapters.RecentSearchTermsDelegate
import app.recentlyviewed.adapter.RecentlyViewedAdapter
import ui.adapters.ShopTabModuleDelegate

class SearchResultsAdapter(
    private val onShopTabItemClick: ShopTabModuleItemView.ClickBehavior,
    private val onRecentlyViewedItemClick: (RecentlyViewedModuleItem) -> Unit,
    private val onRecentSearchTermsItemClick: RecentSearchTermsItemView.RecentSearchTermsListener,
    private val onClearAllRecentSearchTermsClick: () -> Unit,
    onProductItemViewClickListener: WishListItemDisplay.ItemClickListener,
    onTrackViewRecommendation: (String, String) -> Unit
) : BaseDelegateAdapter() {

    /**
     * Null until setSearchScreenData runs; every section rebuild and getRecentSearchQueue reads
     * it.
     */
    private var searchScreenData: SearchScreenData? = null

    /**
     * Kept after showNoResults so showCachedNoResults can later remove that same row.
     */
    private var noResultsFoundViewType: NoResultsFoundViewType? = null
    /**
     * Assigned only when addRecentSearchTerms finds at least one search; updateRecentSearchTerms
     * reads it and throws if it was never assigned.
     */
    private lateinit var recentSearchTermsViewType: RecentSearchTermsViewType

    init {
        // view type id -> delegate
        delegates = SparseArrayCompat<Any>()
        // Each id must match the one its view type reports; SuggestionsViewType reports 1102, so
        // its rows go to SuggestionAdapter.
        delegates.put(1100, NoResultsFoundAdapter(onProductItemViewClickListener, onTrackViewRecommendation))
        delegates.put(1101, RecentSearchTermsDelegate())
        delegates.put(1102, SuggestionAdapter())
        delegates.put(2005, RecentlyViewedAdapter())
        delegates.put(2004, ShopTabModuleDelegate())
    }

    private fun addSuggestions(
        suggestions: ArrayList<SuggestionViewModel>,
        queryTerm: String?,
        onSuggestionClick: (SuggestionViewModel) -> Unit
    ) {
        // Each suggestion becomes its own row carrying the query term and click handler; an empty
        // list adds nothing.
        suggestions.map { SuggestionsViewType(it, queryTerm, onSuggestionClick) }
            .also { if (it.isNotEmpty()) items.addAll(it) }
    }

    /**
     * Appends without clearing or notifying, leaving both to the caller. Recent searches come
     * first, then recently viewed when valid, otherwise trending, so at most one of those two is
     * added. Does nothing without screen data.
     */
    private fun addSectionsFromData() {
        searchScreenData?.let {
            addRecentSearchTerms(it.recentlySearchTerms)
            if (it.recentlyViewedModel.isValid()) {
                addRecentlyViewed(it.recentlyViewedModel)
            } else {
                addTrendingModule(it.trendingCollaborations)
            }
        }
    }

    private fun clearItems() = items.clear()

    private fun hasScreenData(): Boolean = searchScreenData != null

    // Check if there are any non-suggestion items (recent searches, trending, etc.)
    private fun hasNonSuggestionItems(): Boolean {
        return items.any { it !is SuggestionsViewType }
    }

    private fun addRecentSearchTerms(recentSearchTerms: RecentSearchTerms) {
        // The recent-search row is added only when the queue holds entries, and this is the only
        // place recentSearchTermsViewType gets assigned.
        if (recentSearchTerms.recentSearches.size() > 0) {
            recentSearchTermsViewType = RecentSearchTermsViewType(
                recentSearchTerms,
                onClearAllRecentSearchTermsClick,
                onRecentSearchTermsItemClick
            )
            items.add(recentSearchTermsViewType)
        }
    }

    private fun addRecentlyViewed(recentlyViewedModel: RecentlyViewedModule) {
        items.add(RecentlyViewedViewType(recentlyViewedModel, onRecentlyViewedItemClick))
    }

    private fun addTrendingModule(trendingCollaborations: ShopTabModule) {
        // An invalid trending module adds no row, leaving recent searches as the only section.
        if (trendingCollaborations.isValid()) {
            items.add(ShopTabModuleViewType(trendingCollaborations, onShopTabItemClick))
        }
    }

    /**
     * Returns null when no screen data is stored or it holds no recent search terms.
     */
    fun getRecentSearchQueue(): RecentSearchQueue<RecentSearchTermsItem>? {
        searchScreenData?.recentlySearchTerms?.let {
            return it.recentSearches
        }

        return null
    }

    /**
     * Needs a recent-search row created earlier. Both the row and the stored screen data get the
     * new terms, so a later rebuild shows them too. Example: clearing all searches leaves size 0
     * and removes the row; otherwise only that row is refreshed.
     */
    fun updateRecentSearchTerms(recentSearchTerms: RecentSearchTerms) {
        recentSearchTermsViewType.recentSearchTerms = recentSearchTerms
        searchScreenData?.recentlySearchTerms = recentSearchTerms
        if (recentSearchTermsViewType.recentSearchTerms.recentSearches.size() == 0) {
            removeItem(recentSearchTermsViewType)
        } else {
            notifyItemChangedFor(recentSearchTermsViewType)
        }
    }

    /**
     * Refresh the adapter from the stored screen data.
     * Skips if we already have non-suggestion items.
     */
    fun refreshFromData() {
        // Example: items holding only suggestions, or nothing, are cleared and rebuilt from screen
        // data, while items already holding a recent-search or trending row stay as they are.
        // Without screen data nothing changes.
        if (hasScreenData() && !hasNonSuggestionItems()) {
            clearItems()
            addSectionsFromData()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the stored no-results row if one was created; no other rows are rebuilt here.
     */
    fun showCachedNoResults() {
        noResultsFoundViewType?.let { removeItem(it) }
    }

    fun showNoResults(featureFlagRequestInfo: Boolean, queryTerm: String?, storedRecommendationRequestInfo: EinsteinRecommendationsResponse?) {
        // Replaces the whole list with the single no-results row, so suggestions and sections
        // disappear until the next rebuild.
        noResultsFoundViewType = NoResultsFoundViewType(featureFlagRequestInfo, queryTerm, storedRecommendationRequestInfo)
        clearItems()
        items.add(0, noResultsFoundViewType!!)
        notifyDataSetChanged()
    }

    /**
     * Adds sections to whatever items are already present and does not notify, so the new rows
     * appear only after a later notify.
     */
    fun setSearchScreenData(searchData: SearchScreenData) {
        searchScreenData = searchData
        addSectionsFromData()
    }

    fun updateSuggestions(suggestions: ArrayList<SuggestionViewModel>, queryTerm: String?, onSuggestionClick: (SuggestionViewModel) -> Unit) {
        // refreshFromData skips when sections are already present, so an empty result keeps the
        // current sections, while a suggestion-only list is replaced by sections.
        if (suggestions.isEmpty()) {
            // No suggestions - show the screen data sections instead
            refreshFromData()
        } else {
            // Non-empty suggestions replace every other row, including sections and the no-results
            // row.
            clearItems()
            addSuggestions(suggestions, queryTerm, onSuggestionClick)
            notifyDataSetChanged()
        }
    }
}
