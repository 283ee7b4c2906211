/*
 * Handles a selected product by showing the loading state and sending an add-to-list request for
 * the customer and list ids that subclasses supply. The request is subscribed on the io scheduler,
 * and its subscription is added to the shared CompositeSubscription. Hiding the loading state is
 * left to the subscriber that createCallback returns.
 */
package productlist

import app.listeners.ProductItemListener
import app.loading.LoadingState
import app.resources.ConnectErrorIgnoringSubscriber
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

abstract class AddToProductListPresenter (private val productListApi:ProductListApi, private val subscriptions: CompositeSubscription, private val listener: LoadingState?) : ProductItemListener{

    abstract fun getCustomerId(): String
    abstract fun getSaveForLaterId(): String
    /**
     * Called once per request, so each add gets its own subscriber.
     */
    abstract fun createCallback(): ConnectErrorIgnoringSubscriber<Any?>

    override fun onItemSelected(productSFL: ProductListItem) {
        listener?.showLoading()
        addProduct(productSFL)
    }

    private fun addProduct(productSFL: ProductListItem) {
        subscriptions.add(
            productListApi.addProductToList(
                getCustomerId(),
                getSaveForLaterId(),
                productSFL
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    createCallback()
                )
        )
    }
}
