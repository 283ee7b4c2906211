/*
 * Row model for one search suggestion, reporting view type 1102 so the suggestion binder draws it.
 */
package app.search

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.SuggestionViewModel

data class SuggestionsViewType(
    val suggestionViewModel: SuggestionViewModel,
    val queryTerm: String?,
    val onSuggestionClick: (SuggestionViewModel) -> Unit
) : FlatRecyclerViewType(1102)
