/*
 * Displays a product's detail sections in a RecyclerView hosted in a bottom drawer, and keeps them
 * in step with a shared view model. onActivityCreated injects dependencies and then either clears
 * observers, when restoring with a "nav_state" key, or starts the recommendation and detail
 * fetches and subscribes to their states. A product-detail success binds the adapter. A variant
 * success rebinds it and refetches recommendations. Recommendation errors retry through the page
 * counter. Clicking a recommendation dismisses the drawer, and the collapse callback then
 * navigates to that product, while accessibility state and drawer expansion together decide
 * whether the close button shows.
 */
package app.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.extensions.parsePrice
import app.fragments.args.ProductDetailSection
import app.checkout.state.DataState
import app.mappers.RecommendationsModuleMapper
import app.pritazo.BadgeLabelMapper
import app.product.CartStateSource
import app.product.ProductDetailAdapter
import app.product.ProductDetailListener
import app.resources.StringResources
import app.resources.ViewIds
import app.review.ProductDetailBaseFragment
import app.ui.binding.FragmentMoreDetailsBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleImpl
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PDPRecommendationsViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerStateListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import com.evtetec.tdstoo.utils.Util
import com.google.common.collect.Lists
import decoration.MoreDetailsItemDecoration
import navigation.NavControllerFinder
import app.promotion.PromotionConfig
import shop.product.view.ErrorView
import java.math.BigDecimal

/**
 * Acts as the adapter's listener, the recommendation item click listener, the drawer state
 * listener and the price error view all at once.
 */
class ProductDetailFragment2 : ProductDetailBaseFragment(),
    ProductDetailListener,
    WishListItemDisplay.ItemClickListener,
    BottomDrawerStateListener,
    ErrorView{

    /**
     * Assigned only through setDrawerWidget, so every drawer call here is null-safe and does
     * nothing until a drawer is supplied.
     */
    var drawerWidget: BottomDrawerWidget? = null
        private set
    /**
     * Badge colour mapper, set by injection in onActivityCreated and passed to the adapter on
     * every bind.
     */
    lateinit var getProductTextLabelColors: BadgeLabelMapper
    /**
     * Assigned only inside setupRecyclerView, which runs after a product-detail success, so
     * callers must check isInitialized before using it.
     */
    private lateinit var moreDetailsRecyclerView: RecyclerView
    private var binding: FragmentMoreDetailsBinding? = null
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * Kept as one instance so that onPause can remove exactly the listener that setupAccessibility
     * added on resume.
     */
    private val accessibilityStateListener =
        AccessibilityManager.AccessibilityStateChangeListener { isEnabled ->
            setDrawerVisibility(isEnabled)
        }
    /**
     * Stays empty until a recommendation is clicked, and is sent as "product_id" when the drawer
     * collapses.
     */
    private var productId: String = ""
    private val adapter = ProductDetailAdapter()
    /**
     * Exposes the same adapter instance under the CartStateSource type.
     */
    val adapterCopy: CartStateSource = adapter
    /**
     * Retry counter for failed recommendation requests, starting at 1 and reset by
     * resetRecommendationState.
     */
    private var recommendationPage = 1
    /**
     * Cleared only when mapping a response yields at least one item, and an error triggers a retry
     * only while this stays true.
     */
    private var recommendationsEmpty = true

    /**
     * After scrolling to the top, it registers a listener that refreshes adapter state whenever
     * the list is no longer at the top.
     */
    val scrollToTopAction: () -> Unit = {
        if (::moreDetailsRecyclerView.isInitialized) {
            moreDetailsRecyclerView.apply {
                smoothScrollToPosition(0)
                addOnScrollListener(createScrollListener())
            }
        }
    }

    /**
     * Used instead of setupObservers when the saved state carries "nav_state", so a restored view
     * does not resubscribe.
     */
    private fun clearObservers() {
        viewModel.run {
            getVariantsState().removeObservers(viewLifecycleOwner)
            getProductState().removeObservers(viewLifecycleOwner)
            getSelectionState().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Requests recommendations for the selected SKU, and does nothing when no SKU is selected.
     */
    private fun refreshSelectedState() {
        viewModel.getSelectedSku()?.let { sku ->
            viewModel.run {
                fetchRecommendations(sku)
            }
        }
    }

    // Retries the recommendations request up to three times while none have been shown.
    private fun loadMoreRecommendations() {
        if (recommendationsEmpty && recommendationPage <= 3) loadNextPage()
    }

    /**
     * Fetches first, then advances the counter: errors seen at pages 1, 2 and 3 each refetch and
     * leave the counter at 4, so a fourth error stops. The counter advances even when no SKU is
     * selected.
     */
    private fun loadNextPage() {
        refreshSelectedState()
        recommendationPage++
    }

    /**
     * Starts a product-details fetch for the selected SKU, and its result arrives through
     * observeProductDetail.
     */
    private fun persistSelection() {
        viewModel.getSelectedSku()?.let { sku ->
            viewModel.run {
                fetchProductDetails(sku)
            }
        }
    }


    /**
     * Makes the close button run the base fragment's back action, if one is set.
     */
    private fun setupRootClickListener() = getActionButton()?.setOnClickListener {
        getBackAction()?.invoke()
    }

    /**
     * Shows the close button only when the flag is true and the drawer is expanded; with
     * accessibility on and the drawer collapsed it is GONE. It does nothing after the view is
     * destroyed, because binding is null.
     */
    private fun setDrawerVisibility(isVisible: Boolean) = with(getActionButton()) {
        this?.visibility = if (isVisible && isDrawerOpen()) View.VISIBLE else View.GONE
    }

    private fun updatePriceText(price: String) {
        viewModel.run {
            updatePersonalizedPrice(price)
        }
    }

    /**
     * Replaces any drawer listener, including this fragment set by onProductSelected. Expanding
     * shows the close button only with accessibility enabled, and collapsing hides it.
     */
    private fun setupDrawerListener() {
        drawerWidget?.setDrawerStateListener(object : BottomDrawerStateListener {
            override fun onCollapse() {
                setDrawerVisibility(false)
            }

            override fun onExpand() {
                setDrawerVisibility(accessibilityManager?.isEnabled == true)
            }

        })
    }


    /**
     * Passing null clears the personalized price in the view model.
     */
    private fun clearPrice() {
        viewModel.run {
            updatePersonalizedPrice(null)
        }
    }


    /**
     * Runs on each resume. It re-adds the accessibility listener that onPause removes and
     * reinstalls the drawer listener.
     */
    private fun setupViews() {
        setupAccessibility()
        setupDrawerListener()
        setupRootClickListener()
    }

    /**
     * Passed to the recommendation mapper so that each shown item reports a view event tagged with
     * the given recoUUID.
     */
    private fun trackViewRecommendation(productId: String, recoUUID: String) {
        viewModel.sendViewRecommendation(EinsteinRequestProduct(productId), recoUUID)
    }


    /**
     * Scrolls to the top only if the adapter reports that it collapsed expanded details for this
     * section.
     */
    private fun handleFragmentNavigation(fragmentType: ProductDetailSection) {
        if (adapter.collapseExpandedDetails(fragmentType)) scrollToTopAction()
    }


    /**
     * Shipping and product detail sections are handled in place by collapsing them. Every other
     * section goes to the navigation action from the base fragment.
     */
    private fun onClickAction(fragmentType: ProductDetailSection) {
        if (isNavigableFragment(fragmentType)) handleFragmentNavigation(fragmentType) else getFragmentNavigationAction()?.invoke(
            fragmentType
        )
    }

    /**
     * Called by the adapter when no variant is selected. With personalization, a base price of
     * 20.00 and pzPrice 5.00 give the formatted 25.00; without it the personalized price is
     * cleared.
     */
    private fun onNoVariantSelected(
        isPersonalizationAdded: Boolean,
        pzPrice: BigDecimal
    ) {
        if (isPersonalizationAdded) {
            updatePriceText(viewModel.formatPrice(viewModel.getBasePrice().add(pzPrice)))
        } else {
            clearPrice()
        }
    }

    /**
     * Joins the environment's website link with the product's storefront path to build the shared
     * URL.
     */
    private fun buildShareUrl(productDetail: OcApiProductDetail): String {
        return Util.mWebSiteURLLinkWithCanonicalPath(
            environmentConfiguration,
            productDetail.productStoreFrontUrl
        )
    }

    private fun buildRecommendationsModule(response: EinsteinRecommendationsResponse): RecommendationsModule {
        // A null or empty recommender title falls back to the local string resource.
        val title = response.recommenderTitle?.takeIf { it.isNotEmpty() }
            ?: getString(StringResources.pdp_recommendations_title)
        val items = buildRecommendationItems(response.productsDetail)
        return RecommendationsModuleImpl(title, items)
    }

    private fun buildRecommendationItems(
        einsteinRecommendationsList: List<OcApiProductDetail>?
    ): List<RecommendationsModuleItem> {
        // A null product list yields an empty list, which also marks recommendations as empty
        // below.
        var items: List<RecommendationsModuleItem> = Lists.newArrayList()
        einsteinRecommendationsList?.let {
            // The mapper receives this fragment, the view model's recoUUID and the view-tracking
            // callback, and keeps only the products it considers valid.
            items = RecommendationsModuleMapper(
                this,
                viewModel.recoUUID,
                ::trackViewRecommendation
            ).mapValidRecommendations(
                it
            ) as ArrayList<RecommendationsModuleItem>
        }
        // Updates the retry flag as a side effect, so a response whose products all fail mapping
        // still counts as empty.
        return items.also {
            recommendationsEmpty = it.isEmpty()
        }
    }


    private fun getActionButton(): ImageButton? =
        binding?.closeButton

    /**
     * Makes this fragment the drawer listener before dismissing it, so onCollapse navigates to the
     * clicked product.
     */
    private fun onProductSelected(productId: String) {
        drawerWidget?.setDrawerStateListener(this)
        drawerWidget?.dismiss()
        this.productId = productId
    }

    /**
     * Fetches start before the observers are attached, and the retry budget is reset at the end so
     * each setup begins at page 1.
     */
    private fun setupObservers() {
        refreshSelectedState()
        persistSelection()
        observePrices()
        observeProductDetail()
        observeRecommendations()
        observeVariants()
        resetRecommendationState()
    }

    private fun resetRecommendationState() {
        recommendationsEmpty = true
        recommendationPage = 1
    }


    /**
     * Skips null or empty product lists, leaving any earlier recommendations in the adapter.
     */
    private fun showRecommendations(response: EinsteinRecommendationsResponse) {
        response.productsDetail
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let {
                val module = buildRecommendationsModule(response)
                adapter.setRecommendations(PDPRecommendationsViewType(module))
            }
    }

    /**
     * The decorator flag is true only on a product-detail success and false on variant reloads.
     * Each call re-binds the adapter with the fresh product and all callbacks, and adds a drawer
     * scroll listener.
     */
    private fun setupRecyclerView(productDetail: OcApiProductDetail, addDecorator: Boolean) {
        binding?.moreDetailsRecyclerView?.let { moreDetailsRecyclerView = it }
        adapter.bind(
            requireContext().applicationContext,
            productDetail,
            this,
            getProductTextLabelColors,
            viewModel.getBasicProductDetail()?.firstProductInfoBadge,
            ::onClickAction,
            ::allVariantsSelected,
            this,
            ::onNoVariantSelected
        )
        moreDetailsRecyclerView.apply {
            this.adapter = this@ProductDetailFragment2.adapter
            // Keeps up to 10 off-screen item views cached instead of rebinding them.
            setItemViewCacheSize(10)
            addOnScrollListener(createDrawerScrollListener())
            if (addDecorator) addItemDecoration(MoreDetailsItemDecoration())
        }
    }

    /**
     * Treated as collapsed when no drawer has been set.
     */
    private fun isDrawerOpen(): Boolean = drawerWidget?.isExpanded() ?: false

    private fun isNavigableFragment(fragmentType: ProductDetailSection): Boolean =
        fragmentType in setOf(
            ProductDetailSection.SHIPPING_DETAIL,
            ProductDetailSection.PRODUCT_DETAIL
        )

    private fun observeRecommendations() =
        with(viewModel.getRecommendationsState()) {
            observe(viewLifecycleOwner) {
                when (it) {
                    is DataState.Success -> showRecommendations(it.data as EinsteinRecommendationsResponse)
                    is DataState.Error -> loadMoreRecommendations()
                    is DataState.Loading -> Unit
                }
            }
        }

    private fun observePrices() =
        with(viewModel.getPersonalizationInfoState()) {
            observe(viewLifecycleOwner) {
                // Loading shows the loader, and both error and success hide it.
                when (it) {
                    is DataState.Success -> onPersonalizationInfo(it.data as String)
                    is DataState.Error -> loaderListener.hideLoading()
                    is DataState.Loading -> loaderListener.showLoading()
                }
            }
        }

    private fun observeVariants() = with(viewModel.getVariantsState()) {
        observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Success -> {
                    // A successful variant change rebuilds the list from the current product and
                    // resets personalization.
                    reloadProduct()
                }
                is DataState.Error -> Unit
                is DataState.Loading -> Unit
            }
        }
    }

    private fun observeProductDetail() =
        with(viewModel.getProductDetailState()) {
            observe(viewLifecycleOwner) {
                when (it) {
                    is DataState.Success -> setupRecyclerView(
                        it.data as OcApiProductDetail,
                        true
                    )
                    is DataState.Error -> Unit
                    is DataState.Loading -> Unit
                }
            }
        }

    private fun createScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only while the list can still scroll up, meaning it is not at the top.
                if (recyclerView.canScrollVertically(-1)) adapter.refreshState()
            }
        }

    private fun onPersonalizationInfo(personalizationInfo: String) {
        loaderListener.hideLoading()
        adapter.updatePersonalizationInfo(personalizationInfo)
    }

    /**
     * Does nothing if the view model has no current product. Otherwise it rebinds without adding
     * another decoration, zeroes the personalization price and refetches recommendations.
     */
    private fun reloadProduct() {
        viewModel.getCurrentProductDetail()?.apply {
            setupRecyclerView(this, false)
            viewModel.run {
                setPersonalizationAdded(false)
                setPersonalizationPrice(BigDecimal.ZERO)
            }
            refreshSelectedState()
        }
    }


    private fun createDrawerScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward content scrolls, where dy is positive, refresh the drawer layout.
                if (dy > 0) drawerWidget?.refreshLayout()
            }
        }


    private fun setupAccessibility() {
        accessibilityManager =
            (activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).apply {
                addAccessibilityStateChangeListener(accessibilityStateListener)
                setDrawerVisibility(isEnabled)
            }
    }

    /**
     * The adapter reports the selections once every variant attribute is chosen, and the matching
     * variant of the current product becomes the selected one.
     */
    private fun allVariantsSelected(selectedVariants: HashMap<String, String>) {
        viewModel.getCurrentProductDetail()?.let {
            viewModel.run {
                selectVariant(findVariant(it, selectedVariants))
            }
        }
    }


    /**
     * Opens the product detail destination for the stored productId and marks it as coming from a
     * recommended item.
     */
    override fun onCollapse() {
        NavControllerFinder
            .findNavController(requireActivity(), ViewIds.main_nav_host_fragment)
            .navigate(
                ViewIds.productDetailNavigation,
                Bundle().apply {
                    putString("product_id", productId)
                    putBoolean("is_from_recommended_item", true)
                })
    }

    override fun onExpand() {
    }

    /**
     * Stores the promotion in the view model before navigating, so the destination can read it.
     */
    override fun onErrorLoading(fragmentType: ProductDetailSection, promotion: PromotionConfig) {
        viewModel.setSelectedPromotion(promotion)
        getFragmentNavigationAction()?.invoke(fragmentType)
    }

    /**
     * Records a share event, then opens a system chooser with no title for a plain-text message
     * holding the storefront URL and the product name as the title extra.
     */
    override fun onProductDetailLoaded(productDetail: OcApiProductDetail) {
        viewModel.trackShare(requireActivity())
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                buildShareUrl(productDetail)
            )
            putExtra(Intent.EXTRA_TITLE, productDetail.getName())
            type = "text/plain"
            startActivity(Intent.createChooser(this, null))
        }
    }


    /**
     * Both the image and the name report a click event and then open the same product.
     */
    override fun onImageClicked(wishListIProductItem: IWishListProduct) {
        viewModel.sendClickRecommendation(wishListIProductItem.id)
        onProductSelected(wishListIProductItem.id)
    }

    override fun onNameClicked(wishListIProductItem: IWishListProduct) {
        viewModel.sendClickRecommendation(wishListIProductItem.id)
        onProductSelected(wishListIProductItem.id)
    }

    /**
     * The drawer's header view is set up by the base fragment.
     */
    fun setDrawerWidget(bottomDrawer: BottomDrawerWidget?) {
        this.drawerWidget = bottomDrawer
        setDrawerHeaderView(bottomDrawer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        // A restored state with "nav_state" clears observers instead of subscribing again.
        if (savedInstanceState?.containsKey("nav_state") == true) clearObservers()
        else setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoreDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the view is not held after destruction, and getActionButton returns null
        // from then on.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Partner devices skip the accessibility and drawer setup, so there the close button has
        // no click handler from this fragment.
        if (!DeviceUtils2.isPartner()) setupViews()
    }

    override fun onPause() {
        super.onPause()
        accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityStateListener)
    }

    /**
     * Stores the parsed price as an added personalization. A base of 20.00 with a price of "5.00"
     * shows 25.00, while a zero base clears the personalized price.
     */
    override fun showError(price: String) {
        with(viewModel) {
            setPersonalizationAdded(true)
            setPersonalizationPrice(parsePrice(price))
            if (getBasePrice().signum() != 0) {
                updatePriceText(
                    viewModel.formatPrice(viewModel.getBasePrice().add(parsePrice(price)))
                )

            } else {
                clearPrice()
            }
        }
    }

    /**
     * Resets personalization, then shows the view model's display price, or clears it when the
     * base price is zero.
     */
    override fun dismissError() {
        with(viewModel) {
            setPersonalizationAdded(false)
            setPersonalizationPrice(BigDecimal.ZERO)

            if (getBasePrice().signum() != 0) {
                updatePriceText(
                    viewModel.getDisplayPrice()
                )
            } else {
                clearPrice()
            }
        }
    }
}
