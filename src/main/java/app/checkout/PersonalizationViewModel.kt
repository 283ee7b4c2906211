/*
 * Loads a product's detail with its options and adds a product to the cart, and reports both
 * through one LiveData of ProductDetailResult. Each request is held in one CompositeSubscription,
 * which onCleared clears so pending results stop arriving once the model is gone. Results are
 * observed on the main thread, so the state is set directly through value. A successful cart add
 * sets EmptyResult, a successful detail load sets ProductResponse, and a failure with a throwable
 * sets ErrorResponse.
 */
package app.checkout

import rx.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pritazo.GetProductDetail
import app.resources.ConnectErrorIgnoringSubscriber
import rx.subscriptions.CompositeSubscription as b_2
import com.evtetec.tdstoo.managers.CartManager
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

class PersonalizationViewModel(
    private val getProductDetail: GetProductDetail,
    private val cartManager: CartManager
) : ViewModel() {
    /**
     * getSubscriptions hands out this same composite, so subscriptions callers add to it are
     * cleared with the model.
     */
    private val subscriptions = b_2()
    private val productDetailState = MutableLiveData<ProductDetailResult>()

    fun addToCart(productDetail: OcApiProductDetail) {
        subscriptions.add(
            cartManager
                .addProduct(productDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ConnectErrorIgnoringSubscriber<Any?>() {
                    // Completion sets nothing; the state changes only in onNext or onError.
                    override fun onCompleted() {

                    }

                    override fun onNext(t: Any?) {
                        // The emitted value is cast to OcapiBasket, and a null or non-basket value
                        // makes the cast throw.
                        onBasketAdded(t as OcapiBasket)
                    }

                    override fun onError(error: Throwable) {
                        postError(error)
                    }

                    private fun onBasketAdded(ocapiBasket: OcapiBasket) {
                        // The basket is not kept; an add is signalled by EmptyResult alone.
                        postLoading()
                    }
                })

        )
    }

    fun getProductDetailState(): MutableLiveData<ProductDetailResult> {
        return productDetailState
    }

    fun loadProductDetail(id: String) {
        subscriptions.add(
            getProductDetail.fetch(id, "options")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postSuccess(it) },
                    { postError(it) }
                ))
    }

    fun getSubscriptions(): b_2 {
        return subscriptions
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    private fun postSuccess(ocApiProductDetail: OcApiProductDetail) {
        productDetailState.value = ProductDetailResult.ProductResponse(ocApiProductDetail)
    }

    private fun postError(throwable: Throwable?) {
        // A null throwable leaves the state as it was.
        throwable?.let {
            productDetailState.value = ProductDetailResult.ErrorResponse(it)
        }
    }

    private fun postLoading() {
        productDetailState.value = ProductDetailResult.EmptyResult
    }

    class PersonalizationViewModelFactory(
        private val getProductDetail: GetProductDetail,
        private val cartManager: CartManager
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked. Every call returns a new PersonalizationViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalizationViewModel(
                getProductDetail,
                cartManager
            ) as T
        }
    }
}
