/*
 * Builds browse-screen category views from category models, using the shop tab config, the
 * selected pager tab and a context held for this object's lifetime. mapCategories turns each
 * category into a CategoryItem whose id comes from resolveCategoryId and whose image URL is chosen
 * with the selected tab's id. createShopAllItem builds the separate shop-all entry.
 */
package app.mappers

import android.content.Context
import app.model2.ListItem
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryItem
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView
import com.evtetec.tdstoo.ui.models.browsescreen.categories.ShopAllCategoryItem

data class BrowseTabCategories(private val shopTabConfig: ShopTabConfig?, private val viewPagerTabSelected: ListItem, private val context: Context) {
    private fun toCategoryView(category: Category): CategoryView {
        return createCategoryItem(category)
    }

    private fun createCategoryItem(category: Category): CategoryView {
        val id = viewPagerTabSelected.getId()
        return CategoryItem(shopTabConfig, context, resolveCategoryId(category), category.getName(), category.getImageUrl(id), category.isCLP())
    }

    // Prefers the alternate category id when one is present.
    private fun resolveCategoryId(category: Category): String {
        val alternateCategoryId = category.alternateCategoryId
        // An empty alternate counts as absent; for example, alternate "" or null with id "42"
        // gives "42", while alternate "7" gives "7".
        return if (alternateCategoryId.isNullOrEmpty()) category.id else alternateCategoryId
    }

    fun mapCategories(categories: List<Category>): List<CategoryView> {
        // Pre-sized to the input, and the output keeps one view per category in input order.
        val mappedCategories: MutableList<CategoryView> = ArrayList(categories.size)
        for (category in categories) {
            mappedCategories.add(toCategoryView(category))
        }
        return mappedCategories
    }

    fun createShopAllItem(): CategoryView {
        // The shop-all item always gets the fixed id "-1" rather than an id taken from any
        // category.
        return ShopAllCategoryItem(viewPagerTabSelected, shopTabConfig, context, "-1")
    }
}
