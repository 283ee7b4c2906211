/*
 * Shows recent search terms in a RecyclerView with the newest stored entry first. Each row view
 * gets the same listener and term limit.
 */
package search.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.network.models.search.RecentSearchTermsItem
import com.evtetec.tdstoo.ui.wedgits.search.RecentSearchTermsItemView

class RecentSearchTermsAdapter(
    private val recentSearchTerms: RecentSearchTerms,
    private val termsListener: RecentSearchTermsItemView.RecentSearchTermsListener,
    private val termsLimit: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count comes from the stored terms themselves, so it matches the reversed list
        // indexed in bindTerm.
        return recentSearchTerms.recentSearches.size()
    }

    fun bindTerm(holder: RecentSearchTermsViewHolder, position: Int) {
        // Copies and reverses the list on every bind; position 0 is the last stored term.
        holder.bind(recentSearchTerms.recentSearches.toList().reversed()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchTermsViewHolder {
        return RecentSearchTermsViewHolder(RecentSearchTermsItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        bindTerm(holder as RecentSearchTermsViewHolder, position)
    }

    inner class RecentSearchTermsViewHolder(
        private val recentSearchTermsView: RecentSearchTermsItemView
    ) : RecyclerView.ViewHolder(recentSearchTermsView) {
        fun bind(recentSearchTermsItem: RecentSearchTermsItem) {
            // The limit is passed to each row view rather than applied to the item count here.
            recentSearchTermsView.bind(recentSearchTermsItem, termsListener, termsLimit)
        }
    }
}
