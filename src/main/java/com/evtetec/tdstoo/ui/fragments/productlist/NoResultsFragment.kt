/*
 * Shows the empty state for a search: onAttach binds the host activity as the toolbar listener,
 * onViewCreated sets the toolbar title to the current search term, and onActivityCreated reports
 * an organic search analytics event built from the fragment arguments.
 */
package com.evtetec.tdstoo.ui.fragments.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b7.ViewModelDelegate
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.ui.wedgits.toolbar.ToolbarTitle
import dd.OrganicSearchEvent
import eb.LayoutRes
import fk.SearchViewModel

class NoResultsFragment : AppBaseFragment() {

    private val viewModel: SearchViewModel by ViewModelDelegate(SearchViewModel::class) {
        // The view model is built from the fragment arguments, so a fragment without arguments
        // fails here.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener

    //region Private Variables

    private val searchTerm: String get() = viewModel.getSearchTerm() ?: ""
    //endregion

    //region Private Functions

    private fun trackOrganicSearch() {
        val targetNavigation = arguments?.getString("target_navigation")
        // When arguments are null the safe call yields null and this cast throws.
        val searchTime = arguments?.getDouble("search_time") as Double
        // The result count is the size of the suggestions list, or 0 when that list is absent.
        val resultSize = arguments?.getCharSequenceArrayList("suggestions")?.size ?: 0

        val event = OrganicSearchEvent(
            "Organic",
            targetNavigation,
            resultSize,
            "Organic",
            searchTime)

        getCheckoutAnalyticsManager().track(event)
    }

    //endregion

    //region Lifecycle Methods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackOrganicSearch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindToolbarListener(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragment_no_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the listener bound in onAttach; the title is empty when the view model holds no
        // search term.
        onToolbarTypeChange.onPropertiesChanged(ToolbarTitle(this.searchTerm))
    }

    private fun bindToolbarListener(context: Context) {
        // The host context must implement the listener, otherwise attaching fails with
        // ClassCastException.
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException(context.toString()
                + " must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    //endregion
}
