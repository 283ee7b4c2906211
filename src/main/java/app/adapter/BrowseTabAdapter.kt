/*
 * Rebuilds a browse screen list from one BrowseTabScreen: a franchises row, one row per category,
 * then an optional shop tab row and an optional recently viewed row. Each row carries the click
 * callback given to the constructor. bindBrowseTab clears and refills items in that fixed order,
 * and the categories it stores back getCategoryTitle lookups.
 */
package app.adapter

import androidx.collection.SparseArrayCompat
import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import app.recentlyviewed.adapter.RecentlyViewedAdapter
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.network.models.viewtypes.categories.CategoriesItemView
import com.evtetec.tdstoo.network.models.viewtypes.franchise.FranchisesView
import com.evtetec.tdstoo.network.models.viewtypes.recentlyviewed.RecentlyViewedViewType
import com.evtetec.tdstoo.network.models.viewtypes.shoptabmodule.ShopTabModuleViewType
import com.evtetec.tdstoo.ui.models.browsescreen.BrowseTabScreen
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView.ClickBehavior
import ui.adapters.CategoriesItemDelegate
import ui.adapters.FranchisesDelegate
import ui.adapters.ShopTabModuleDelegate

class BrowseTabAdapter(
    private val onCategoryClick: (Pair<String, Boolean>) -> Unit,
    private val onFranchiseClick: (String) -> Unit,
    private val onShopTabItemClick: ClickBehavior,
    private val onRecentlyViewedItemClick: (RecentlyViewedModuleItem) -> Unit,
) : DelegateAdapter() {

    /**
     * Last bound categories, kept only for getCategoryTitle; empty until the first bindBrowseTab.
     */
    private var categories: List<CategoryView> = emptyList()

    init {
        // View type keys for franchises, categories, shop tab modules and recently viewed items
        delegateAdapters = SparseArrayCompat<Any?>()
        delegateAdapters.put(2002, FranchisesDelegate())
        delegateAdapters.put(2003, CategoriesItemDelegate())
        delegateAdapters.put(2004, ShopTabModuleDelegate())
        delegateAdapters.put(2005, RecentlyViewedAdapter())
    }

    private fun setCategories(categories: List<CategoryView>) {
        this.categories = categories
        val categoryItemViews = categories.toCategoryItems()
        items.addAll(categoryItemViews)
    }

    /**
     * Added with no check, so an empty franchise list still yields one row, unlike the two modules
     * below that are gated by isValid.
     */
    private fun addFranchises(franchises: List<FranchiseItem>) = items.add(FranchisesView(franchises, onFranchiseClick))

    private fun addRecentlyViewed(recentlyViewed: RecentlyViewedModule) {
        if (recentlyViewed.isValid()) {
            items.add(RecentlyViewedViewType(recentlyViewed, onRecentlyViewedItemClick))
        }
    }

    private fun addTrendingCollaborations(trendingCollaborations: ShopTabModule) {
        if (trendingCollaborations.isValid()) {
            items.add(ShopTabModuleViewType(trendingCollaborations, onShopTabItemClick))
        }
    }

    /**
     * Each category becomes its own row, and all of them share the same onCategoryClick callback.
     */
    private fun List<CategoryView>.toCategoryItems() = map { CategoriesItemView(it, onCategoryClick) }.toMutableList()

    private fun clearItems() = items.clear()

    /**
     * Returns the title of the first category with a matching id, or an empty string when none
     * matches or nothing has been bound yet.
     */
    fun getCategoryTitle(categoryId: String): String {
        val selectedCategory = categories.find { it.id == categoryId }
        return selectedCategory?.title ?: ""
    }

    fun bindBrowseTab(browseTabData: BrowseTabScreen) {
        // Clearing first means a repeated bind replaces the rows instead of appending a second
        // copy.
        clearItems()
        // Example: three categories with both modules valid give six rows: franchises, three
        // categories, trending, then recently viewed; an invalid recently viewed module gives
        // five.
        addFranchises(browseTabData.franchises)
        setCategories(browseTabData.categories)
        addTrendingCollaborations(browseTabData.trendingCollaborations)
        addRecentlyViewed(browseTabData.recentlyViewed)
    }
}
