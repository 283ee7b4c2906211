/*
 * Binds the recent-searches section of the search list. onCreateViewHolder builds the section view
 * and records the parent's width. bind2 casts the generic holder and item, and the holder then
 * passes localized heading texts, that width, the terms and the view type's clear-all and
 * item-click callbacks to the view.
 */
package search.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.viewtypes.search.RecentSearchTermsViewType
import com.evtetec.tdstoo.ui.wedgits.search.RecentSearchTermsView

class RecentSearchTermsDelegate : ItemViewBinder {
    override fun bind2(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        // Unchecked casts: any other holder or item type throws ClassCastException.
        bind(holder as RecentSearchTermsDelegateViewHolder, item as RecentSearchTermsViewType)
    }

    fun bind(
        holder: RecentSearchTermsDelegateViewHolder,
        recentSearchTermsViewType: RecentSearchTermsViewType
    ) {
        holder.bind(recentSearchTermsViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecentSearchTermsDelegateViewHolder {
        return RecentSearchTermsDelegateViewHolder(
            RecentSearchTermsView(parent.context),
            parent.measuredWidth
        )
    }

    class RecentSearchTermsDelegateViewHolder(
        private val recentSearchTermsView: RecentSearchTermsView,
        private val width: Int
    ) : RecyclerView.ViewHolder(recentSearchTermsView) {
        fun bind(
            recentSearchTermsViewType: RecentSearchTermsViewType
        ) {
            // Both labels are resolved from the view's context on every bind, so they follow the
            // current resources.
            val recentSearchesText =
                recentSearchTermsView.context.getString(StringResources.recent_searches)
            val clearAllText = recentSearchTermsView.context.getString(StringResources.clear_all)
            recentSearchTermsView.bind(
                recentSearchesText,
                clearAllText,
                width,
                recentSearchTermsViewType.recentSearchTerms,
                recentSearchTermsViewType.clearAllRecentTerms,
                recentSearchTermsViewType.onRecentSearchTermsItemClick
            )
        }
    }
}
