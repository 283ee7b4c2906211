/*
 * Supplies a fixed MainToolBar configuration in which only the logo and background are visible and
 * every text getter returns null.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar

import android.view.View

class DefaultToolbarProperties(
    private val isEnabled: Boolean = true
) : MainToolBar.ToolbarProperties {

    override fun getLogoVisibility(): Int = View.VISIBLE

    override fun getSearchVisibility(): Int = View.GONE

    override fun getCategoryTitleVisibility(): Int = View.GONE

    /**
     * Returning Nothing? narrows the interface's String? so only null can come back, which makes
     * MainToolBar hide the matching view.
     */
    override fun getCategoryTitleText(): Nothing? = null

    override fun getToolbarTitleText(): Nothing? = null

    override fun getToolbarButtonText(): Nothing? = null

    override fun getBackButtonVisibility(): Int = View.GONE

    override fun getToolbarButtonVisibility(): Int = View.GONE

    override fun getToolbarTitleVisibility(): Int = View.GONE

    override fun getBackgroundVisibility(): Int = View.VISIBLE
}
