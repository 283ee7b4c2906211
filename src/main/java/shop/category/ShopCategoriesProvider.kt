/*
 * Supplies the shop categories, emitting the copy in the session store at once when there is one
 * and otherwise fetching the root categories on the io scheduler.
 */
package shop.category

import category.data.CategoryRootProvider
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.models.Category
import javax.inject.Inject
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider

class ShopCategoriesProvider @Inject constructor(
    private val sessionValuesStore: SessionValuesStore,
    private val getCategories: CategoryRootProvider
) {
    fun getCategoriesObservable(): Observable<Category> {
        val existingCategories = sessionValuesStore.shopTabCategories
        // Only the fetch path is moved to io, so the cached copy is emitted on the subscriber's
        // thread.
        return existingCategories?.let { Observable.just(it) }
            ?: getCategories.getRootCategories().subscribeOn(SchedulerProvider.io())
    }
}
