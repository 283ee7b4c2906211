/*
 * Requests the root categories with argument 3 and handles the result on the main thread. For each
 * emitted category, levelCategories(0) is applied first, and then the tree and a flattened copy of
 * it are written to the session store. Errors are logged only when they carry a message.
 */
package shop.category

import app.category.CategoryFlattener
import app.belvaren.Schedulers as AppSchedulers
import category.data.CategoryRootProvider
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.models.Category
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import rx.Observable

class CacheShopCategories @Inject constructor(
    private val getCategories: CategoryRootProvider,
    private val sessionValuesStore: SessionValuesStore
) {

    private fun cacheCategoriesData(category: Category) {
        // This runs before the tree is saved, so the stored tree and the flattened copy both
        // reflect its effect.
        category.levelCategories(0)
        sessionValuesStore.shopTabCategories = category
        sessionValuesStore.flatCategoryCache = CategoryFlattener().flatten(category)
    }

    private fun invokeFunction(callback: (Category) -> Unit, category: Category) {
        callback(category)
    }

    /**
     * A throwable with a null message is dropped without any log line.
     */
    private fun logError(t: Throwable) {
        t.message?.let { LogInstrumentation.e("CacheShopCategories", it) }
    }

    fun loadCategories() {
        val observable: Observable<Category> = getCategories.getRootCategories(3).observeOn(AppSchedulers.mainThread())
        val onSuccessLambda = ::cacheCategoriesData
        observable.subscribe({ category -> invokeFunction(onSuccessLambda, category) }, ::logError)
    }

}
