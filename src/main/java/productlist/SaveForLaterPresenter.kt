/*
 * Saves a product to the user's save-for-later list by filling in the base presenter's hooks from
 * UserProfile and reporting the outcome. On error, loading is hidden and the error is shown. On
 * completion, loading is hidden, a saved-for-later message is shown and the completion listener is
 * notified.
 */
package productlist

import app.listeners.CompletionListener
import app.loading.LoadingState
import app.messages.MessageListener
import app.resources.ConnectErrorIgnoringSubscriber
import app.resources.StringResources
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.ui.models.UserProfile
import rx.subscriptions.CompositeSubscription

class SaveForLaterPresenter(private val userProfile: UserProfile,
                            private val productListApi: ProductListApi,
                            private val subscriptions: CompositeSubscription,
                            private val listener:LoadingState?,
                            private val messageListener: MessageListener,
                            private val onCompleteCallback: CompletionListener) :
    AddToProductListPresenter(productListApi, subscriptions, listener){

    /**
     * A null customerId becomes an empty string, which is still sent in the request rather than
     * stopping it; the same holds for saveForLaterID below.
     */
    override fun getCustomerId(): String = userProfile.customerId ?: ""

    override fun getSaveForLaterId(): String = userProfile.saveForLaterID ?: ""

    override fun createCallback(): ConnectErrorIgnoringSubscriber<Any?> {
        return object : ConnectErrorIgnoringSubscriber<Any?>() {

            override fun onError(throwable: Throwable) {
                listener?.hideLoading()
                messageListener.showError(throwable)
            }

            override fun onCompleted() {
                listener?.hideLoading()
                messageListener.showMessage(StringResources.saved_for_later_message)
                onCompleteCallback.onComplete()
            }

            /**
             * Each emitted item only hides loading; the success message and the completion
             * callback wait for onCompleted.
             */
            override fun onNext(productListItem: Any?) {
                listener?.hideLoading()
            }
        }
    }
}
