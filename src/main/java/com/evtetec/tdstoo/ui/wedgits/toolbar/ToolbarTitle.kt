package com.evtetec.tdstoo.ui.wedgits.toolbar

import android.view.View

/**
 * Toolbar with only a back button and the given title, as the no-results screen shows it with
 * the searched term.
 */
class ToolbarTitle(private val title: String?) : MainToolBar.ToolbarProperties {

    override fun getLogoVisibility(): Int = View.GONE

    override fun getCategoryTitleVisibility(): Int = View.GONE

    override fun getCategoryTitleText(): String? = null

    override fun getToolbarTitleText(): String? = title

    override fun getToolbarTitleVisibility(): Int = View.VISIBLE

    override fun getSearchVisibility(): Int = View.GONE

    override fun getToolbarButtonVisibility(): Int = View.GONE

    override fun getToolbarButtonText(): String? = null

    override fun getBackButtonVisibility(): Int = View.VISIBLE
}
