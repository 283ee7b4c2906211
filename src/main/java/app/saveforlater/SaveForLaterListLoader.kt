/*
 * Requests the list by customer id and saved-for-later id, switches to the main thread, and gives
 * callback the items or the error. The subscription joins the caller's CompositeSubscription, and
 * the handler's loading state covers the request on both outcomes.
 */
package app.saveforlater

import app.listeners.ListCallback
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.ui.models.UserProfile
import lists.ProductListHandler
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Loads the user's saved-for-later list (its ProductListItems) and hands it to the callback on
 * the main thread.
 */
class SaveForLaterListLoader(
    private val userProfile: UserProfile,
    private val productListApi: ProductListApi,
    private val subscriptions: CompositeSubscription,
    private val handler: ProductListHandler?
) {

    fun load(callback: ListCallback) {
        handler?.showLoading()
        // Missing ids are sent as empty strings, and a response without productList yields an
        // empty list rather than null.
        subscriptions.add(
            productListApi.getProductListByType(
                userProfile.customerId ?: "",
                userProfile.saveForLaterID ?: ""
            )
                .map { it.productList ?: arrayListOf() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    handler?.hideLoading()
                    callback.onLoaded(items)
                }, { error ->
                    handler?.hideLoading()
                    callback.onError(error)
                })
        )
    }
}
