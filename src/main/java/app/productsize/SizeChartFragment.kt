/*
 * Shows a product's size chart as HTML in a WebView. In onActivityCreated, injection sets
 * productSizeFactory, then the fragment observes the size chart view model's state, sets the
 * header title and drawer callback, and asks that view model to load the chart for the product
 * detail held by the shared viewModel. Only Success states are rendered, so Loading and Error
 * leave the WebView unchanged.
 */
package app.productsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.checkout.SizeChartViewModel
import app.checkout.state.DataState
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import app.ui.binding.SizeBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

class SizeChartFragment : ProductDetailBaseFragment() {

    private val sizeChartTitle: String get() = getString(StringResources.guestservices_size_charts)

    /**
     * Must be set by the injection before productSizeViewModel is first read, or the lazy lookup
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productSizeFactory: SizeChartViewModel.Factory
    private val productSizeViewModel by lazy {
        ViewModelProvider(this, productSizeFactory).get(SizeChartViewModel::class.java)
    }

    /**
     * Cleared in onDestroyView so the views are not held after they are destroyed. Later results
     * then skip rendering through the safe call.
     */
    private var bindingFragment: SizeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingFragment = SizeBinding.inflate(inflater, container, false)
        return bindingFragment?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        observeSizeChart()
        setupView()
        loadProductDetail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingFragment = null
    }

    override fun loadProductDetail() {
        bindProductDetail(viewModel.getProductDetail())
    }

    override fun setupView() {
        setHeaderTitle(sizeChartTitle)
        bindDrawerCallback()
    }

    private fun bindProductDetail(productDetail: OcApiProductDetail?) {
        // A null product detail loads no chart.
        productDetail?.let {
            productSizeViewModel.loadSizeChart(it)
        }
    }

    private fun observeSizeChart() {
        productSizeViewModel.state.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Loading -> Unit
                is DataState.Error -> Unit
                is DataState.Success -> loadSizeChartHtml(dataState.data as String)
            }
        }
    }

    private fun loadSizeChartHtml(sizeChartResponse: String) {
        // The HTML string is loaded directly as UTF-8 text with no base URL and no history URL.
        bindingFragment?.webView?.loadDataWithBaseURL(
            null,
            sizeChartResponse,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

}
