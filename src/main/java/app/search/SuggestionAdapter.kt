/*
 * Creates and binds the rows for search suggestions. Each row is a SearchSuggestionItemView, sized
 * to the parent's full width and its own content height, wrapped in a SuggestionViewHolder. bind
 * casts the generic holder and item to the suggestion types and hands the item to the view for
 * drawing.
 */
package app.search

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.tdstoo.ui.compound_views.SearchSuggestionItemView

import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider

class SuggestionAdapter : ItemViewBinder {
    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider?) {
        // The casts throw when the holder or item has another type or the item is null, so this
        // binder must only receive rows of its own view type.
        bindItem(holder as SuggestionViewHolder, item as SuggestionsViewType)
    }

    fun bindItem(holder: SuggestionViewHolder, item: SuggestionsViewType) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SuggestionViewHolder {
        val searchSuggestionItemView = SearchSuggestionItemView(parent.context)
        searchSuggestionItemView.layoutParams = createLayoutParams()
        return SuggestionViewHolder(searchSuggestionItemView)
    }

    private fun createLayoutParams(): ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )

    class SuggestionViewHolder(private val suggestionView: SearchSuggestionItemView) :
        RecyclerView.ViewHolder(suggestionView) {

        fun bind(viewType: SuggestionsViewType) {
            suggestionView.bind(viewType)
        }
    }
}
