/*
 * Builds the recent searches module: an optional title, a clear all button and a list of terms
 * shown through RecentSearchTermsAdapter. bind applies the width, title, button text, click
 * behavior and adapter in one pass. Each call replaces the previous adapter and click handler. The
 * per-term listener and parentWidth are not used here; they go straight to the adapter.
 */
package com.evtetec.tdstoo.ui.wedgits.search

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import app.ui.binding.RecentSearchTermsBinding
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import search.adapters.RecentSearchTermsAdapter

class RecentSearchTermsView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflation happens during construction, because the property initializers below read the
     * binding.
     */
    private val binding: RecentSearchTermsBinding by lazy {
        RecentSearchTermsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val container = binding.container
    private val titleView= binding.recentSearchTermsTitle
    private val clearAllButton = binding.clearAllButton
    private val recyclerView = binding.recentSearchTermsRecyclerView

    private fun setupAdapter(
        recentSearchTerms: RecentSearchTerms,
        onRecentSearchTermsListener: RecentSearchTermsItemView.RecentSearchTermsListener,
        parentWidth: Int
    ) {
        recyclerView.adapter = RecentSearchTermsAdapter(
            recentSearchTerms,
            onRecentSearchTermsListener,
            parentWidth
        )
    }

    private fun setClearAllButtonText(clearAllTermsButtonText: String) {
        clearAllButton.apply {
            text = clearAllTermsButtonText
            // The accessibility description comes from a fixed resource and does not depend on the
            // button text passed in.
            contentDescription = context.getString(StringResources.accessibility_recent_searches_clear_all)
        }
    }

    private fun setClearAllTermsBehavior(clearAllTermsBehavior: () -> Unit) {
        clearAllButton.setOnClickListener { clearAllTermsBehavior() }
    }

    private fun setContainerWidth(parentWidth: Int) {
        container.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = parentWidth
            // Reassigning the params is what applies the new width to the container.
            this.layoutParams = layoutParams
        }
    }

    private fun setRecentSearchTitle(moduleTitleText: String) {
        // An empty title hides the title view instead of leaving a blank text line.
        if (moduleTitleText.isNotEmpty()) {
            titleView.text = moduleTitleText
            titleView.show()
        }
        else {
            titleView.hide()
        }
    }


    fun bind(
        moduleTitleText: String,
        clearAllTermsButtonText: String,
        parentWidth: Int,
        recentSearchTerms: RecentSearchTerms,
        clearAllTermsBehavior: () -> Unit,
        onRecentSearchTermsListener: RecentSearchTermsItemView.RecentSearchTermsListener
        ) {
        setContainerWidth(parentWidth)
        setRecentSearchTitle(moduleTitleText)
        setClearAllButtonText(clearAllTermsButtonText)
        setClearAllTermsBehavior(clearAllTermsBehavior)
        // A fresh adapter on each bind drops the old list; parentWidth goes to it along with the
        // per-term listener.
        setupAdapter(recentSearchTerms, onRecentSearchTermsListener, parentWidth)
    }
}
