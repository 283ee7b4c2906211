/*
 * Shows a product's size chart as HTML in a WebView inside the drawer. On activity creation it
 * injects, observes the size chart state, sets the title, then takes the product detail from the
 * shared bag view model and asks its own view model to load the chart. A Success state renders the
 * HTML string; Loading and Error leave the view unchanged.
 */
package app.mybag.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.checkout.SizeChartViewModel
import app.checkout.state.DataState
import app.resources.StringResources
import app.ui.binding.SizeBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import javax.inject.Inject

class SizeChartFragment : BaseDrawerFragment() {

    /**
     * Starts null here instead of the parent's default; attachDrawer sets it to dismiss the widget
     * passed in.
     */
    override var dismissAction: (() -> Unit)? = null

    private val productDetailViewModel: SizeChartViewModel by lazy {
        // Scoped to this fragment rather than the activity, unlike the bag and checkout view
        // models.
        ViewModelProvider(this, productSizeFactory)[SizeChartViewModel::class.java]
    }

    @Inject
    lateinit var productSizeFactory: SizeChartViewModel.Factory
    private var binding: SizeBinding? = null

    override fun attachDrawer(fragmentContainerId: Int, bottomDrawerWidget: BaseBottomDrawer?) {
        super.attachDrawer(fragmentContainerId, bottomDrawerWidget)
        dismissAction = { bottomDrawerWidget?.dismiss() }
    }

    /**
     * Sets only the title and the confirm listener; the buttons, style and close listener are not
     * touched.
     */
    override fun initDrawer() {
        setDrawerTitle(sizeChartTitle)
        bindBackListener()
    }

    private val sizeChartTitle: String
        get() = getString(StringResources.guestservices_size_charts)

    private fun observeSizeChartState() {
        // Using viewLifecycleOwner stops delivery once the view is destroyed, while binding is
        // null.
        productDetailViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Error ,
                is DataState.Loading                  -> {
                }
                is DataState.Success                 -> loadSizeChart(it.data as String)
            }
        }
    }

    private fun loadSizeChart(sizeChartResponse: String) {
        // Passing a null base URL and null history URL loads the string as a standalone page; does
        // nothing while binding is null.
        binding?.webView?.loadDataWithBaseURL(
            null,
            sizeChartResponse,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    private fun submitProductDetail(productDetail: OcApiProductDetail?) {
        // A null detail triggers no load, so the WebView stays empty.
        productDetail?.let {
            productDetailViewModel.loadSizeChart(productDetail)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)

        observeSizeChartState()
        initDrawer()
        loadProductDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SizeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun loadProductDetail() {
        val productDetail = myBagViewModel.productDetailModel
        // Any model that is not an OcApiProductDetail becomes null here and no chart is requested.
        submitProductDetail(productDetail as? OcApiProductDetail)
    }
}
