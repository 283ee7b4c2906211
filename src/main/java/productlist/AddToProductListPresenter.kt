package productlist

import app.listeners.ProductItemListener
import app.loading.LoadingState
import app.resources.ConnectErrorIgnoringSubscriber
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.models.sfl.ProductListItem

/**
 * Subclasses supply the customer id, the list id and the subscriber; this class only starts the
 * add request.
 */
abstract class AddToProductListPresenter (private val productListApi:ProductListApi, private val subscriptions: bs.b_2, private val listener: LoadingState?) : ProductItemListener{

    abstract fun getCustomerId(): String
    abstract fun getSaveForLaterId(): String
    abstract fun createCallback(): ConnectErrorIgnoringSubscriber<Any?>

    override fun onItemSelected(productSFL: ProductListItem) {
        // Loading is shown here but never hidden in this class, so the subscriber from
        // createCallback must hide it.
        listener?.showLoading()
        addProduct(productSFL)
    }

    private fun addProduct(productSFL: ProductListItem) {
        subscriptions.a(
            productListApi.addProductToList(
                getCustomerId(),
                getSaveForLaterId(),
                productSFL
            )
                .b(ng.b_2.b())
                .D(
                    createCallback()
                )
        )
    }
}
