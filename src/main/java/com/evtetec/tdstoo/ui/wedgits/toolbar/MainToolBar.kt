/*
 * Builds the app's main toolbar from an inflated binding and forwards clicks on its back, search
 * and action buttons to two optional listeners. A screen configures it by passing a
 * ToolbarProperties to setProperties, which applies the visibility getters first and then the text
 * and style getters, so an empty text can override a visibility. The logo image is loaded
 * separately through loadBackgroundAsset, which remembers the last asset path it showed.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import app.image.logo.LogoImageHelper
import app.ui.binding.MainToolbarBinding

class MainToolBar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs) {

    val backButton: ImageView
    private val logo: ImageView
    private val categoryTitle: TextView
    val searchButton: ImageButton
    private val toolbarTitle: TextView
    private val toolbarButton: Button

    /**
     * Both listeners are read at click time, so they can be set or replaced after construction; a
     * click while a listener is null does nothing.
     */
    private var navigationListener: NavigationEventsListener? = null
    private var informationListener: InformationEventsListener? = null
    /**
     * Asset path last passed to LogoImageHelper.showLogo; null until the first load.
     */
    private var currentAssetPath: String? = null

    fun setNavigationEventsListener(navigationListener: NavigationEventsListener?) {
        this.navigationListener = navigationListener
    }

    fun setInformationEventsListener(informationListener: InformationEventsListener?) {
        this.informationListener = informationListener
    }

    init {
        // Passing true attaches the inflated layout to this toolbar, so the views captured below
        // are its children.
        val binding = MainToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        backButton = binding.backButton
        logo = binding.disneyLogo
        categoryTitle = binding.categoryTitle
        searchButton = binding.searchButton
        toolbarTitle = binding.toolbarTitle
        toolbarButton = binding.toolbarButton
        setupListeners()
    }

    private fun setupListeners() {
        setNavigationListeners()
        setToolbarButtonListener()
    }

    private fun setNavigationListeners() {
        backButton.setOnClickListener {
            navigationListener?.onBackPressed()
        }
        searchButton.setOnClickListener {
            // The search button always reports a request for the main menu.
            navigationListener?.onSearchRequested(true)
        }
    }

    private fun setToolbarButtonListener() {
        toolbarButton.setOnClickListener {
            informationListener?.onInfoClicked()
        }
    }

    fun loadBackgroundAsset(assetPath: String?) {
        // Returns early when the helper reports that the logo already matches this path and the
        // stored one, so the stored path changes only after showLogo runs.
        if (LogoImageHelper.matchesLogoSource(logo, assetPath, currentAssetPath)) return

        LogoImageHelper.showLogo(logo, assetPath)
        currentAssetPath = assetPath
    }

    private fun setCategoryTitle(properties: ToolbarProperties) {
        // Clearing first leaves no stale title behind; a null or empty text then hides the view,
        // but a non-empty text does not make it visible, so the visibility set in setProperties
        // stands. Example: visibility VISIBLE with text "" ends GONE and blank.
        categoryTitle.text = ""
        val categoryTitleString = properties.getCategoryTitleText()
        if (categoryTitleString.isNullOrEmpty())
            categoryTitle.visibility = View.GONE
        else
            categoryTitle.text = properties.getCategoryTitleText()
    }

    private fun setCategoryTitleStyle(properties: ToolbarProperties) {
        // A null style keeps the current text appearance.
        properties.getCategoryTitleStyle()?.let {
            categoryTitle.setTextAppearance(it)
        }
    }

    private fun setToolbarButtonText(properties: ToolbarProperties) {
        val toolbarButtonText = properties.getToolbarButtonText()
        // Unlike the two title setters, the previous text is not cleared and stays on the now
        // hidden button.
        if (toolbarButtonText.isNullOrEmpty())
            toolbarButton.visibility = View.GONE
        else
            toolbarButton.text = properties.getToolbarButtonText()
    }

    private fun setToolbarTitle(properties: ToolbarProperties) {
        toolbarTitle.text = ""
        val toolbarTitleText = properties.getToolbarTitleText()
        if (toolbarTitleText.isNullOrEmpty())
            toolbarTitle.visibility = View.GONE
        else
            toolbarTitle.text = properties.getToolbarTitleText()
    }

    fun setProperties(properties: ToolbarProperties) {
        // Visibilities must be set before the text setters below, since those may hide a view
        // whose text is null or empty.
        backButton.visibility = properties.getBackButtonVisibility()
        logo.visibility = properties.getLogoVisibility()
        categoryTitle.visibility = properties.getCategoryTitleVisibility()
        toolbarTitle.visibility = properties.getToolbarTitleVisibility()
        searchButton.visibility = properties.getSearchVisibility()
        toolbarButton.visibility = properties.getToolbarButtonVisibility()
        setCategoryTitle(properties)
        setCategoryTitleStyle(properties)
        setToolbarTitle(properties)
        setToolbarButtonText(properties)
    }

    interface NavigationEventsListener {
        fun onBackPressed()
        fun onSearchRequested(isForMainMenu: Boolean)
    }

    interface InformationEventsListener {
        fun onInfoClicked()
    }

    interface PropertiesListener {
        fun onPropertiesChanged(properties: ToolbarProperties)
    }

    /**
     * Describes one toolbar state; the defaulted members let implementers such as
     * DefaultToolbarProperties supply only visibilities and texts.
     */
    interface ToolbarProperties {
        fun getLogoVisibility(): Int
        fun getCategoryTitleVisibility(): Int
        fun getCategoryTitleText(): String?
        @StyleRes
        fun getCategoryTitleStyle(): Int? = null
        fun getToolbarTitleStyle(): Int = 0
        fun getToolbarTitleText(): String?
        fun getToolbarTitleVisibility(): Int
        fun getSearchVisibility(): Int
        fun getSecondaryVisibility(): Int = View.GONE
        fun getToolbarButtonVisibility(): Int
        fun getToolbarButtonStyle(): Int = 0
        fun getToolbarButtonText(): String?
        fun getBackButtonVisibility(): Int
        fun getBackgroundVisibility(): Int = View.GONE
        fun getScrollingBehavior(): AppBarLayout.ScrollingViewBehavior = AppBarLayout.ScrollingViewBehavior()
    }
}
