/*
 * Fetches a product's size chart text and publishes loading, success and error states through one
 * LiveData. loadSizeChart does nothing when the product has no size chart id. Otherwise it posts
 * Loading(true), subscribes to the fetcher and handles results on the main thread. The nested
 * Factory builds the view model with its fetcher.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.DataState
import app.pritazo.SizeChartFetcher
import app.belvaren.Schedulers
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

class SizeChartViewModel(
        private val getProductSizeChart: SizeChartFetcher
) : ViewModel() {

    val state: LiveData<DataState<*>>
        get() = _state

    private var _state = MutableLiveData<DataState<*>>()

    fun loadSizeChart(productDetail: OcApiProductDetail) {
        productDetail.sizeChartId?.let { productSizeChartId ->
            showLoading()
            // Results are moved to the main thread because the handlers use setValue, which
            // LiveData allows only there.
            getProductSizeChart.fetchText(productSizeChartId)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(
                            this::handleSizeDataSuccess,
                            { handleError(it) }
                    )
        }
    }

    private fun handleSizeDataSuccess(result: String) {
        _state.value = DataState.Success(result)
    }

    private fun handleError(e: Throwable) {
        // The error is posted before Loading(false), so after a failure the state's last value is
        // Loading(false).
        _state.value = DataState.Error(e)
        hideLoading()
    }

    private fun hideLoading() {
        _state.value = DataState.Loading(false)
    }

    private fun showLoading() {
        _state.value = DataState.Loading(true)
    }

    class Factory(
            private val getProductSizeChart: SizeChartFetcher
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The factory returns this view model whatever class is requested.
            return SizeChartViewModel(getProductSizeChart) as T
        }
    }

}
