/*
 * Builds the centered text view used as each browse tab's custom view, taking its title and
 * text-appearance style id from the ListItem.
 */
package com.evtetec.tdstoo.ui.fragments.browsecategories.viewpager

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.model2.ListItem

sealed class BrowseTabViews {

    companion object {
        fun createTabView(viewPagerTab: ListItem, context: Context): AppCompatTextView {
            var tab =  AppCompatTextView(context).apply {
                // The title also serves as the content description read by screen readers.
                text = viewPagerTab.getTitle()
                contentDescription = viewPagerTab.getTitle()
                gravity = Gravity.CENTER
                setTextAppearance(viewPagerTab.getQuantity())
            }
            return tab
        }
    }
}
