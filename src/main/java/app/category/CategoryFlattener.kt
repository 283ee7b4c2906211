/*
 * Flattens a category tree into an id-to-category map, depth first; flatten clears the shared
 * cache, walks from the root and returns a copy.
 */
package app.category

import app.functional.CategoryMapper
import com.evtetec.tdstoo.data.local.model.FlatCategoryCache
import com.evtetec.tdstoo.network.models.Category

class CategoryFlattener : CategoryMapper<Any?, FlatCategoryCache> {

    private val cache = HashMap<String, Category>()

    private fun collectCategory(id: String, category: Category?) {
        // Children are read before the list is emptied, so stored categories and the input tree
        // end with empty lists.
        val subs = category!!.subcategories
        category.subcategories = ArrayList()
        cache[id] = category

        subs?.forEach { subcategory ->
            val subcategoryId = subcategory.id
            // Seen ids are skipped, so duplicates keep their first occurrence.
            if (isNew(subcategoryId)) {
                collectCategory(subcategoryId, subcategory)
            }
        }
    }

    private fun isNew(id: String): Boolean {
        return !cache.containsKey(id)
    }

    fun flatten(category: Category): FlatCategoryCache {
        val tree = category
        cache.clear()
        collectCategory(tree.id, tree)
        return FlatCategoryCache(HashMap(cache))
    }

    override fun apply(target: Any?): FlatCategoryCache {
        return flatten(target as Category)
    }
}
