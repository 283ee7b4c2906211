/*
 * Deletes a saved item using ids taken from the user profile plus the given item id. Its observer
 * hides loading on both completion and error, but calls the completion listener only on
 * completion.
 */
package app.productlist

import app.listeners.CompletionListener
import app.loading.LoadingState
import app.resources.ConnectErrorIgnoringSubscriber
import rx.subscriptions.CompositeSubscription as b_2
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.ui.models.UserProfile

class DeleteSavedItemTask internal constructor(
        private val userProfile: UserProfile,
        private val productListApi: ProductListApi,
        private val subscriptions: b_2,
        itemId: String,
        private val progressListener: LoadingState?
) : DeleteProductTask(productListApi, subscriptions, progressListener) {

    /**
     * This is a getter, so it is read again on each removeItem call and sees profile changes
     * between calls; a null customer id becomes an empty string.
     */
    override val userId: String
        get() = userProfile.customerId ?: ""

    override val itemId: String = itemId

    override val saveForLaterId: String
        get() = userProfile.saveForLaterID ?: ""

    override fun createObserver(completionListener: CompletionListener?): ConnectErrorIgnoringSubscriber<Any?> {
        return object : ConnectErrorIgnoringSubscriber<Any?>() {
            override fun onCompleted() {
                notifyComplete(completionListener)
            }

            /**
             * An error only hides loading, and the completion listener is not told.
             */
            override fun onError(throwable: Throwable) {
                progressListener?.hideLoading()
            }
        }
    }

    private fun notifyComplete(completionListener: CompletionListener?) {
        progressListener?.hideLoading()
        completionListener?.onComplete()
    }

}
