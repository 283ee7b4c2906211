/*
 * Shows a fixed set of browse category tabs in a ViewPager and links them to a TabLayout that the
 * hosting context owns. onAttach requires the context to supply both that TabLayout and a toolbar
 * listener, and onCreateView inflates the binding and sets an adapter built for the parent
 * fragment. onViewCreated then updates the toolbar, builds browseViewPagerTabs and attaches the
 * mediator, which reads that list, so the order matters. Selecting a tab restyles its custom text
 * view and sends an analytics event keyed by that tab. onDestroyView detaches the tabs and
 * listeners from the shared TabLayout.
 */
package com.evtetec.tdstoo.ui.fragments.browsecategories.viewpager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.model2.DefaultTab
import app.model2.ListItem
import app.resources.StringResources
import app.resources.StyleResources
import app.ui.binding.BrowseFiltersBinding
import analytics.navigation.CategoryHeaderParams
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.toolbar.HomeToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import adapters.BrowseTabsAdapter
import tracking.ShopContentInfo

class BrowseCategoriesFragment : AppBaseFragment() {

    private var binding: BrowseFiltersBinding? = null

    private lateinit var tabLayout: TabLayout

    /**
     * Built in onViewCreated and read by the mediator and by tab tracking, so any access before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var browseViewPagerTabs: List<ListItem>

    private lateinit var tabLayoutInterface: CategoryLayoutInterface

    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener

    interface CategoryLayoutInterface {
        fun getTabLayout() : TabLayout
    }

    /**
     * The TabLayout belongs to the host rather than this fragment's layout, so it is fetched again
     * each time the view is created.
     */
    private fun attachTabMediator(view: BrowseFiltersBinding) {
        tabLayout = tabLayoutInterface.getTabLayout()
        TabLayoutMediator(tabLayout, view.viewPager) { tab, position ->
            configureTabView(tab, position)
        }.attach()
        tabLayout.apply { addOnTabSelectedListener(createTabSelectedListener()) }
    }

    private fun configureTabView(tab: TabLayout.Tab, position: Int) {
        // Returns the same ListItem object held in browseViewPagerTabs, so the style stored by
        // getBrowseTab stays on it.
        val categoryTab = getBrowseTab(position)
        val tabView = BrowseTabViews.createTabView(categoryTab, requireContext())
        tab.customView = tabView
    }

    /**
     * Titles are localized, and each call builds a new list, so the adapter and
     * browseViewPagerTabs hold separate lists with the same items in the same order, which keeps
     * their positions aligned.
     */
    private fun createBrowseTabs(): List<ListItem> {
        val defaultTabs: List<ListItem> = listOf(
            DefaultTab("All", getString(StringResources.all), "all"),
            DefaultTab("Women", getString(StringResources.women), "women"),
            DefaultTab("Men", getString(StringResources.men), "men"),
            DefaultTab("Girls|Boys", getString(StringResources.kids), "kids")
        )
        return defaultTabs
    }

    private fun clearTabs() {
        // Guards against a view destroyed before attachTabMediator ran, when tabLayout was never
        // assigned.
        if (::tabLayout.isInitialized) {
            tabLayout.run {
                // Removes every tab and every selected-listener from the host's TabLayout, so the
                // next view creation does not stack a second listener bound to this fragment.
                removeAllTabs()
                clearOnTabSelectedListeners()
            }
        }
    }

    private fun createTabAdapter(): BrowseTabsAdapter {
        // requireParentFragment throws IllegalStateException unless this fragment is nested inside
        // another fragment.
        val tabsFragment = requireParentFragment()
        val tabs = createBrowseTabs()
        val tabAdapter = BrowseTabsAdapter(tabsFragment, tabs)
        tabAdapter.notifyDataSetChanged()
        return tabAdapter
    }

    private fun getBrowseTab(categoryPosition: Int): ListItem {
        // An out-of-range position throws here, but the mediator only asks for positions the
        // adapter reports. The style id stored through setQuantity is read back by createTabView
        // through getQuantity and used as the text appearance.
        val tab = browseViewPagerTabs[categoryPosition]
        // The first tab starts out with the active style
        if (categoryPosition == 0) tab.setQuantity(StyleResources.BrowseFilterActiveTabStyle)
        return tab
    }

    private fun getTabKey(tabPosition: Int): String? {
        // For example, position 2 gives the Men tab's getSubtitle value, while -1 or 4 gives null,
        // which skips tracking.
        return if (isValidTabPosition(tabPosition)) browseViewPagerTabs[tabPosition].getSubtitle() else null
    }

    private fun attachCategoryLayoutInterface(context: Context) {
        // The host must implement this interface, or attaching fails at once with
        // ClassCastException.
        if (context is CategoryLayoutInterface) {
            tabLayoutInterface = context
        } else {
            throw ClassCastException(
                "$context must implement CategoryLayoutInterface"
            )
        }
    }

    private fun setTabTextStyle(tab: TabLayout.Tab?) {
        val viewPagerTab = tab?.customView
        // Only the AppCompatTextView custom views made by BrowseTabViews are restyled, and tabs
        // without one are left unchanged.
        if (tab != null && viewPagerTab is AppCompatTextView) {
            if (tab.isSelected) {
                viewPagerTab.setTextAppearance(StyleResources.BrowseFilterActiveTabStyle)
            } else if (!tab.isSelected) {
                viewPagerTab.setTextAppearance(StyleResources.BrowseFilterInactiveTabStyle)
            }
        }
    }

    private fun attachToolbarTypeChangeListener(context: Context) {
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException(
                "$context must implement MainToolBar.OnToolbarTypeChange"
            )
        }
    }

    private fun createTabSelectedListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextStyle(tab)
                trackTabSelection(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = setTabTextStyle(tab)

            /**
             * Reselecting a tab keeps its style and sends no analytics event.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }
    }

    private fun trackTabSelection(tab: TabLayout.Tab?) {
        tab?.let {
            getTabKey(it.position)?.let { key ->
                checkoutAnalyticsManager.track(CategoryHeaderParams(key))
            }
        }
    }

    private fun isValidTabPosition(tabPosition: Int): Boolean {
        return tabPosition >= 0 && tabPosition < browseViewPagerTabs.size
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The toolbar listener is checked first, so a host missing both interfaces reports the
        // toolbar one.
        attachToolbarTypeChangeListener(context)
        attachCategoryLayoutInterface(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = BrowseFiltersBinding.inflate(inflater, container, false)
        binding?.viewPager?.adapter = createTabAdapter()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearTabs()
        // Cleared so the fragment does not keep the destroyed view hierarchy until the next
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes a fresh home toolbar state to the host each time the view is created.
        HomeToolBarState().also { state ->
            onToolbarTypeChange.onPropertiesChanged(state)
        }
        // Must run before attachTabMediator, because its configureTabView reads this list.
        browseViewPagerTabs = createBrowseTabs()
        binding?.let { attachTabMediator(it) }
        // Tracks a screen-level event once per view creation, separate from the per-tab selection
        // events.
        checkoutAnalyticsManager.track(ShopContentInfo())
    }
}
