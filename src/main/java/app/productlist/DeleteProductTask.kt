/*
 * Removes one item from a product list through the API. Subclasses supply the user, save-for-later
 * and item ids and the observer. removeItem shows loading, subscribes, and adds the subscription
 * to the shared composite so its owner can unsubscribe it together with others.
 */
package app.productlist

import rx.android.schedulers.AndroidSchedulers
import app.listeners.CompletionListener
import app.loading.LoadingState
import app.resources.ConnectErrorIgnoringSubscriber
import rx.subscriptions.CompositeSubscription as b_2
import com.evtetec.tdstoo.network.ProductListApi

abstract class DeleteProductTask internal constructor(
        private val productListApi: ProductListApi,
        private val subscriptions: b_2,
        private val progressListener: LoadingState?
) {

    open fun removeItem(completionListener: CompletionListener?) {
        progressListener?.showLoading()
        subscriptions.add(
                productListApi.deleteProductFromList(userId, saveForLaterId, itemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(createObserver(completionListener))
        )
    }

    abstract fun createObserver(completionListener: CompletionListener?): ConnectErrorIgnoringSubscriber<Any?>

    abstract val userId: String

    abstract val itemId: String

    abstract val saveForLaterId: String
}
