/*
 * Turns a category into the list of views for its subcategories, with a shop-all entry always
 * placed first. The category is cleaned, then its subcategories are read, and both the shop-all
 * item and the per-category views are built by the injected BrowseTabCategories.
 */
package app.mappers

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView

class BrowseCategoriesMapper(private val browseTabCategories: BrowseTabCategories) : CategoryMapper<Any, Any> {

    private fun prependShopAll(list: List<Category>?): List<CategoryView> {
        val subcategoriesWithShopAll: MutableList<CategoryView> = ArrayList()
        subcategoriesWithShopAll.add(browseTabCategories.createShopAllItem())
        // A null subcategory list maps to an empty list, so the result then holds only the
        // shop-all item.
        subcategoriesWithShopAll.addAll(browseTabCategories.mapCategories(list ?: ArrayList()))
        return subcategoriesWithShopAll
    }

    private fun cleanCategories(category: Category) {
        category.cleanCategories(category.subcategories)
    }

    fun getSubcategoryItems(category: Category): List<CategoryView> {
        // Cleaning runs before the subcategories are read, so the list passed on reflects whatever
        // the clean step changes.
        cleanCategories(category)
        val subcategories = category.subcategories
        return prependShopAll(subcategories)
    }

    override fun apply(input: Any): Any {
        // The input must be a Category; any other type throws ClassCastException.
        return getSubcategoryItems(input as Category)
    }
}
