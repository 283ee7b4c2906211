/*
 * Gives read access to the flattened category cache held in the session store, and getCache simply
 * forwards to getFlatCategoryCache.
 */
package shop.category

import com.evtetec.tdstoo.data.local.model.FlatCategoryCache
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import javax.inject.Inject

class FlatCategoryCacheProvider @Inject constructor(
    private val sessionValuesStore: SessionValuesStore
) {
    fun getFlatCategoryCache(): FlatCategoryCache? {
        return sessionValuesStore.flatCategoryCache
    }

    /** The cached category tree, null until one was saved. */
    fun getCache(): FlatCategoryCache? = getFlatCategoryCache()
}
