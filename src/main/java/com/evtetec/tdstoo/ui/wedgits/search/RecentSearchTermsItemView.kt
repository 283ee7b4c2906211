/*
 * Renders one recent search term row with a delete button, sized to the parent width. bind must
 * set the text before wiring the listeners, because the listeners read the term back from the text
 * view. Clicking the text reports the term as selected, and clicking the delete button reports it
 * as removed, both through RecentSearchTermsListener.
 */
package com.evtetec.tdstoo.ui.wedgits.search

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.tdstoo.network.models.search.RecentSearchTermsItem
import app.ui.binding.RecentSearchTermsItemBinding
import app.resources.StringResources

class RecentSearchTermsItemView(context: Context) : ConstraintLayout(context) {

    private val binding: RecentSearchTermsItemBinding by lazy {
        RecentSearchTermsItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val itemName = binding.recentSearchText
    private val deleteButton = binding.recentSearchDeleteButton
    private val itemContainer = binding.layout

    private fun setItemWidth(parentWidth: Int) {
        val layoutParams = itemContainer.layoutParams
        layoutParams.width = parentWidth
        itemContainer.layoutParams = layoutParams
    }

    private fun setSearchTermsListeners(onRecentSearchTermsListener: RecentSearchTermsListener) {
        // The term is captured once here, so both click callbacks keep reporting this value until
        // bind runs again, even if the text view changes later.
        val term = itemName.text.toString()

        itemName.setOnClickListener { onRecentSearchTermsListener.onSearchTermSelected(term) }
        deleteButton.apply {
            contentDescription = context.getString(StringResources.accessibility_recent_search_clear_item, term)
            setOnClickListener { onRecentSearchTermsListener.onSearchTermRemoved(term) }
        }
    }

    fun bind(
        recentSearchTermsItem: RecentSearchTermsItem,
        onRecentSearchTermsListener: RecentSearchTermsListener,
        parentWidth: Int
        ) {
        setItemWidth(parentWidth)
        itemName.text = recentSearchTermsItem.searchText
        // This must follow the text assignment above; called earlier, it would capture the
        // previous item's text or an empty string.
        setSearchTermsListeners(onRecentSearchTermsListener)
    }

    interface RecentSearchTermsListener {
        fun onSearchTermSelected(searchTerm: String)
        fun onSearchTermRemoved(searchTerm: String)
    }
}
