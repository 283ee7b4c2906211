/*
 * Shows one static text section of a product in a drawer, chosen by the ProductDetailSection the
 * host sets. The host calls attachDrawerHeader or setFragmentType before the activity is created.
 * onCreateView inflates the binding, then onActivityCreated sets the header title from the section
 * type and renders the section text as HTML through ProductDetailInfoComposer. When the view model
 * has no product detail, the header is still set but no text is rendered.
 */
package app.productsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.ActionListener
import app.extensions.setHtmlText
import app.fragments.args.ProductDetailSection
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import app.review.ProductDetailInfoComposer
import app.ui.binding.GenericDrawerBinding
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

/**
 * Drawer fragment for static section views:
 * product details, shipping details, and personalization details.
 */
class ProductInfoDrawerFragment : ProductDetailBaseFragment() {

    private var fragmentType: ProductDetailSection? = null
    private var binding: GenericDrawerBinding? = null

    /**
     * All section-specific formatting is left to ProductDetailInfoComposer, which gets the section
     * type, its dataText and the application context, which is null if the fragment is not
     * attached.
     */
    private fun buildTitle(productDetail: OcApiProductDetail): String {
        val formatter = ProductDetailInfoComposer()
        return formatter.formatTitle(
            sectionType = fragmentType,
            productDetail = productDetail,
            customText = fragmentType?.dataText,
            context = activity?.applicationContext
        )
    }

    private fun resolveTitle(): String {
        // A null section type, or any other value, gives an empty header title.
        return when (fragmentType) {
            ProductDetailSection.PRODUCT_DETAIL -> resources.getString(StringResources.product_details)
            ProductDetailSection.SHIPPING_DETAIL -> resources.getString(StringResources.shipping_info)
            ProductDetailSection.PERSONALIZATION_DETAIL -> resources.getString(StringResources.personalization)
            else -> ""
        }
    }

    private fun bindDescription(productDetail: OcApiProductDetail) {
        val title = buildTitle(productDetail)
        // binding is null outside the view's lifetime, so nothing is written then.
        binding?.genericText?.setHtmlText(string = title, accessible = true)
    }

    private fun bindProductDetail() {
        viewModel.getProductDetail()?.let {
            bindDescription(productDetail = it)
        }
    }

    override fun loadProductDetail() {
        bindProductDetail()
    }

    override fun setupView() {
        setHeaderTitle(resolveTitle())
        bindDrawerCallback()
    }

    fun setFragmentType(fragmentType: ProductDetailSection?) {
        this.fragmentType = fragmentType
    }

    /**
     * Call before the activity is created so setupView sees this type and listener.
     */
    fun attachDrawerHeader(fragmentType: ProductDetailSection?, drawerHeaderView: ActionListener?) {
        setFragmentType(fragmentType)
        setDrawerHeaderView(drawerHeaderView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView runs before loadProductDetail, so the header title is set even when there is
        // no product detail to render.
        setupView()
        loadProductDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenericDrawerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held after onDestroyView.
        binding = null
    }
}
