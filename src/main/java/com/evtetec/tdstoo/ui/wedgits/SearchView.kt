/*
 * Wraps the inflated search bar in a FrameLayout and forwards taps on its click target to a
 * navigation listener, passing whether search is enabled; setZeroWidth collapses the view and
 * disables search, while setWidthEqualToHeight applies a measured nonzero width and re-enables it.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.SearchBarBinding
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import app.extensions.disableViewTree
import app.extensions.onLayoutMeasured

class SearchView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var binding: SearchBarBinding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var navigationListener: MainToolBar.NavigationEventsListener? = null
    private var searchEnabled: Boolean = true

    init {
        setupClickListener()
        binding.searchText.disableViewTree()
    }

    private fun setupClickListener() {
        binding.clickSearch.setOnClickListener{
            // With no listener set, the tap is ignored; the flag stays false after setZeroWidth
            // until a nonzero measured value is applied.
            navigationListener?.onSearchRequested(searchEnabled)
        }
    }
    /**
     * Set the listener notified when the search button is clicked
     */
    fun setNavigationListener(navigationListener: MainToolBar.NavigationEventsListener?) {
        this.navigationListener = navigationListener
    }

    fun setWidthEqualToHeight() {
        this.onLayoutMeasured {width ->
            if (width != 0) {
                // Apply the measured size as the width and re-enable search.
                layoutParams.width = width
                layoutParams = layoutParams
                searchEnabled = true
            }
        }
    }

    fun setZeroWidth() {
        layoutParams.width = 0
        // Assigning layoutParams back to itself makes the view request a new layout, so the width
        // change takes effect.
        layoutParams = layoutParams
        searchEnabled = false
    }

}
