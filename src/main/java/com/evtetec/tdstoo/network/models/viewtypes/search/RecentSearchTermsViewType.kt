/*
 * Bundles recent search terms, a clear-all callback and an item click listener into a flat
 * recycler row of view type 1101, and only the terms can be reassigned.
 */
package com.evtetec.tdstoo.network.models.viewtypes.search

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.ui.wedgits.search.RecentSearchTermsItemView

class RecentSearchTermsViewType(
    var recentSearchTerms: RecentSearchTerms,
    val clearAllRecentTerms: () -> Unit,
    val onRecentSearchTermsItemClick: RecentSearchTermsItemView.RecentSearchTermsListener
) : FlatRecyclerViewType(1101)
