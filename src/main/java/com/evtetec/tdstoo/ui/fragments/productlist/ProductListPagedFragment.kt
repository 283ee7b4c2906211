package com.evtetec.tdstoo.ui.fragments.productlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RegistrationState
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.Refinements
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ItemType
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductListItemViewType
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.compound_views.SquareProductListItemView
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail
import com.evtetec.tdstoo.ui.models.productlistpage.EmptyItem
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.evtetec.tdstoo.ui.models.productlistpage.ProductListHeaderData
import com.evtetec.tdstoo.ui.models.productlistpage.QuickRefinementsInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.toolbar.BrowseToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.utils.animation.SearchAnimationUtils
import com.evtetec.tdstoo.utils.search.ProductSearchUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.interaction.DeviceUtils2
import app.ui.interaction.MainActivityNavigator
import app.ui.binding.ProductListPageBinding
import app.ralreno.BottomMarginDecoration
import app.extensions.hide
import app.extensions.navigateSafely
import app.extensions.navigateSafelyWithExtras
import app.extensions.show
import kotlinx.coroutines.launch
import navargs.BreadcrumbItem
import app.fragments.ProductListPagedFragmentArgs
import app.fragments.args.ProductDetailNavigator
import productlist2.ProductActionCallback
import productlist2.ProductListAdapter
import app.checkout.state.DataState
import app.checkout.ProductListViewModel
import javax.inject.Inject

@Instrumented
class ProductListPagedFragment :
    AppBaseFragment(),
    SquareProductListItemView.ProductItemActions,
    DialogInterface.OnDismissListener,
    WishListItemDisplay.ItemClickListener {
    /**
     * Scoped to the productListNavigation graph, so the breadcrumb stack and paged data outlive
     * this fragment's view.
     */
    private val productListViewModel: ProductListViewModel by navGraphViewModels(R.id.productListNavigation) { factory }
    private val wishListViewModel: WishListViewModel by lazy {
        ViewModelProvider(this, wishListFactory).get(WishListViewModel::class.java)
    }
    private var hasPushedCategory = false

    private lateinit var gridLayoutManager: GridLayoutManager

    private var savedLayoutState: Parcelable? = null
    private var lastProductListResponse: DataState.Success<ProductListResponse>? = null

    private var isTransitioning: Boolean = false
    private var wasProductOpened: Boolean = false
    private var isCategoryChange: Boolean = false
    private var hasFirstResponse: Boolean = false
    private var needsRefinementTracking = true

    private var pendingProduct: ProductItemDetails? = null
    private var pendingCallback: ProductActionCallback? = null
    private var isPendingSignIn: Boolean = false
    private val searchAnimationActive = mutableStateOf(false)

    private lateinit var binding: ProductListPageBinding

    private val navArgs: ProductListPagedFragmentArgs by navArgs()

    private lateinit var searchAnimationUtils: SearchAnimationUtils

    private val gridSpanCount get() = resources.getInteger(R.integer.product_list_grid_span_count)
    private val gridSpanSize get() = resources.getInteger(R.integer.product_list_grid_span_size)

    @Inject
    lateinit var factory: ProductListViewModel.ProductListViewModelFactory

    @Inject
    lateinit var wishListFactory: WishListViewModel.Factory

    private lateinit var productListPagedAdapter: ProductListAdapter
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener
    private var refinementFragment: ProductListRefinementFragment? = null
    private val selectedRecommendedTerms = HashSet<String>()
    private var allRefinementFlow = true
    private var needsInitialFetch = true
    private var searchAnimationPending = true

    /**
     * Returns the category ID; outside of search the target navigation is preferred when present.
     *
     * @return The category ID string.
     */
    private val categoryId: String?
        get() = if (sourcetype == "search") {
            navArgs.categoryId
        } else {
            navArgs.targetNavigation?.takeIf { it.isNotEmpty() } ?: navArgs.categoryId
        }

    /**
     * Returns the display name of the category.
     *
     * @return The category name string.
     */
    private val categoryName: String
        get() = navArgs.categoryName ?: ""

    /**
     * Returns the source type describing how the list was loaded.
     *
     * @return The source type string.
     */
    private val sourcetype: String
        get() = navArgs.sourceType

    /**
     * Returns the target navigation identifier or search term.
     *
     * @return The target navigation string.
     */
    private val searchTerm: String
        get() = navArgs.targetNavigation ?: ""

    /**
     * Returns the target navigation term unless it is the top-level placeholder.
     *
     * @return The search term or an empty string.
     */
    private val searchTermOrEmpty: String
        get() = if (hasSelectedCategory()) searchTerm else ""

    /**
     * Injection must come first, because the nav-graph view model's factory is a lateinit injected
     * field read on first access. restoreCategory runs before pushRootCategory, so the "All" root
     * is pushed only when no category was pushed, for example when categoryId is null and the
     * stack is empty.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        observeViewModels()
        restoreCategory()
        setupBagIcon()
        refreshData()
        pushRootCategory()
        popPendingCategory()
    }

    /**
     * Binds the toolbar listener, registers back handling and resolves the root category flow.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachToolbarListener(context)
        registerBackHandler()
        initAllRefinementFlow()
    }

    /**
     * Inflates the layout, sets the return transition and creates the search animation helper.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductListPageBinding.inflate(inflater, container, false)
        activity?.setTheme(R.style.chips_activity_theme)

        // Move the shared elements (product images) on back navigation.
        sharedElementReturnTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        searchAnimationUtils =
            SearchAnimationUtils(
                binding.searchAnimationLayout,
                null,
                searchAnimationActive,
                ::onAnimationStart,
                ::onAnimationCanceled
            )
        return binding.root
    }

    /**
     * Shows the content state before the fragment is destroyed.
     */
    override fun onDestroy() {
        stateController.showContent()
        super.onDestroy()
    }

    /**
     * Handles the dismissal of refinement fragments.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Re-registers the list and loading observers when a refinement dialog closes.
        // Observe the products again
        observeProductPages()
        observeLoadingState()
    }

    /**
     * Subscribes to cart events, hides the bag count and tracks the wish list status.
     */
    override fun onResume() {
        super.onResume()
        productListViewModel.subscribeToCartEvents()
        // The count stays hidden until cartEventState delivers a success.
        binding.plpBagIcon.hideBagCount()
        refreshWishList()
    }

    /**
     * Postpones the enter transition when needed and sets up the toolbar, list and click listeners.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The postpone must come before setupRecyclerView, which schedules the start of the
        // transition.
        super.onViewCreated(view, savedInstanceState)
        postponeTransitionIfNeeded()
        onToolbarTypeChange.onPropertiesChanged(BrowseToolBarState())
        // With no data yet, only a promotion source shows the empty view.
        updateEmptyState(null)
        setupRecyclerView()
        setupClickListeners()
    }

    /**
     * Returns the error layout of the binding.
     */
    override fun getErrorLayout() = binding.errorLayout

    /**
     * Toggles the wish list state of a product, asking the user to sign in first when needed.
     */
    override fun toggleWishList(
        productModel: ProductItemDetails?,
        productCard: ProductActionCallback?,
    ) {
        // A null product takes the sign-in branch as well. The pending product and callback are
        // replayed from observeOneIdState after login.
        if (sessionHelper.isUserLoggedIn() && productModel != null) {
            openProductDetail(productModel, productCard)
        } else {
            pendingProduct = productModel
            pendingCallback = productCard
            isPendingSignIn = true
            showSignIn()
        }
    }

    /**
     * Navigates to product details from the grid item.
     *
     */
    override fun onProductImageClick(
        productItem: ProductItemDetails,
        productIconView: View,
    ) {
        /** mark that we have selected a product, so we will know to restore the recycler view on back**/
        isTransitioning = true
        /** save position prior to leaving ; so we can know if need to restore **/
        savedLayoutState = gridLayoutManager.onSaveInstanceState()

        productListViewModel.toBasicProductDetail(context, productItem, productItem.productImageUrl ?: "").let { basicProductDetail ->
            navigateToProductDetail(basicProductDetail, productIconView)
        }

        // Analytics: PLP item click
        productListViewModel.trackProductItemClick(productItem, categoryName, sourcetype)
    }

    /**
     * Opens product detail when a wish list image is tapped.
     *
     */
    override fun onImageClicked(wishListIProductItem: IWishListProduct) {
        trackWishListClick()
        navigateToWishListProduct(wishListIProductItem)
    }

    /**
     * Opens product detail when a wish list title is tapped.
     *
     */
    override fun onNameClicked(wishListIProductItem: IWishListProduct) {
        trackWishListClick()
        navigateToWishListProduct(wishListIProductItem)
    }

    /**
     * Observes wish list updates and syncs adapter state.
     */
    private fun observeWishList() {
        productListViewModel.wishListIds
            .observe(viewLifecycleOwner) {
                productListPagedAdapter.updateWishList(it)
                productListViewModel.setProductItems(it)
            }
    }

    /**
     * Configures the RecyclerView with adapters and layout settings.
     */
    private fun setupRecyclerView() {
        // The adapter outlives the view, so it is created once and re-attached. The layout manager
        // belongs to a single RecyclerView, so it is rebuilt each time.
        if (!::productListPagedAdapter.isInitialized) {
            productListPagedAdapter =
                ProductListAdapter(
                    this,
                    ::onRecommendedTermClicked,
                    this,
                    ::trackViewRecommendation
                )
        }

        setupGridLayout()

        binding.productList.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(BottomMarginDecoration())
            adapter = productListPagedAdapter
        }
        // Must follow attaching the adapter, so the postponed transition starts with the list in
        // place.
        schedulePostponedTransition()
    }

    /**
     * Resolves and applies the search animation configuration for the current category/term.
     */
    private fun maybeStartSearchAnimation() {
        if (canShowSearchAnimation()) {
            // Cleared before the lookup, so the animation is attempted once per fragment instance
            // even when no config is found.
            searchAnimationPending = false
            productListViewModel.getSearchAnimation(searchTermOrEmpty, categoryId ?: "")?.also { config ->
                searchAnimationUtils.setupSearchAnimation(config)
                // The config's search id becomes the source type that onAnimationStart and
                // onAnimationCanceled report.
                productListViewModel.setSourceType(config.searchId)
            }
        }
    }

    /**
     * Initializes and configures the Bag Icon with item count.
     *
     */
    private fun setupBagIcon() {
        binding.plpBagIcon.apply {
            setCount(bagCountProvider.getCount())
            lottieView.setOnClickListener {
                navigateToBag()
            }
        }
    }

    /**
     * Determines whether the product list should auto-click a matching result.
     *
     * @param products The products returned by the list response.
     * @return True when the fragment should auto-click the first product.
     */
    private fun isSingleProductSearch(products: List<Product>?) =
        isSearchSource() &&
            products?.size == 1 &&
            !wasProductOpened &&
            !isEmptySearchResult() &&
            !isCategoryChange

    /**
     * Shows the empty view for promotions or when the paged data has an item of type 2.
     */
    private fun shouldShowEmptyView(products: PagedList<ProductListItemViewType>?): Boolean = isPromotionSource() || containsSearchItem(products)

    /**
     * Handles the product list response flow.
     *
     * @param productListResponse The full product list response.
     */
    private fun handleProductListResponse(productListResponse: DataState.Success<ProductListResponse>) {
        // Kept so that the refinements can be re-applied after a back transition and so that
        // isFromProductList can be computed.
        lastProductListResponse = productListResponse
        productListViewModel.setPendingRefinements(productListResponse.data.products)
        productListViewModel.updateSuggestions(productListResponse.data.searchPhraseSuggestions)
        applyProductListResponse(productListResponse.data)
        showResultCount(productListResponse)
        bindRefineButton()
        applyRefinements(productListResponse)
        trackProductListLoaded(productListResponse)
        trackFirstResponse(productListResponse.data)
        loaderListener.hideLoading()
        maybeStartSearchAnimation()
        // Also cleared here, so a Loading that arrives after a result shows no indicator.
        needsInitialFetch = false
    }

    /**
     * Stores the response in the view model together with its selected category refinement.
     *
     * @param productListResponse The product list response.
     */
    private fun applyProductListResponse(productListResponse: ProductListResponse) {
        productListViewModel.suggestionsLiveData.value = productListResponse
        // A missing "cgid" selection is stored as an empty id.
        val selectedCategoryId = productListResponse.selectedRefinements?.get("cgid") ?: ""
        productListViewModel.setSelectedCategoryId(selectedCategoryId)
    }

    /**
     * Determines whether the search animation should be displayed.
     *
     * @return True when the source is search, the search result isn't empty and the animation is still pending.
     */
    private fun canShowSearchAnimation(): Boolean{
        return isSearchSource()
                && !isEmptySearchResult()
                && searchAnimationPending
    }

    /**
     * Configures the grid layout manager with span sizes and state restoration.
     *
     * @see gridLayoutManager
     */
    private fun setupGridLayout() {
        gridLayoutManager =
            GridLayoutManager(context, gridSpanCount).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Every position gets the same span: gridSpanSize when any item in the
                        // current list has type 2, otherwise 1. The position argument is ignored.
                        // For example, with a span count of 2 and a span size of 2, one type 2
                        // item makes every cell fill a whole row.
                        override fun getSpanSize(position: Int): Int =
                            productListPagedAdapter.currentList
                                ?.firstOrNull {
                                    it.type == ItemType.EMPTY
                                }?.let { gridSpanSize } ?: 1
                    }
                // Restores the scroll position saved when a product was opened.
                savedLayoutState?.let { onRestoreInstanceState(it) }
            }
    }

    /**
     * Hides the loading state and shows the error message.
     *
     * @param errorResult The error result to show.
     */
    private fun handleError(errorResult: DataState.Error) {
        loaderListener.hideLoading()
        showError(errorResult)
    }

    /**
     * Observes the view model state and the OneID state.
     */
    private fun observeViewModels() {
        observeWishList()
        observeSelectedCount()
        observeWishListState()
        observeRecommendationState()
        observeOneIdState(viewLifecycleOwner)
    }

    /**
     * Shows loading once for a fresh fetch.
     */
    private fun showLoadingIfNeeded() {
        // Only the first Loading after a fresh fetch or category change shows the indicator. Later
        // Loading states, such as further pages, do not.
        if (needsInitialFetch) {
            loaderListener.showLoading()
            needsInitialFetch = false
        }
    }

    /**
     * Requires the host to implement the toolbar type change listener and keeps it.
     */
    private fun attachToolbarListener(context: Context) {
        // The host activity must implement the listener. Otherwise attaching fails at once, before
        // onViewCreated uses it.
        if (context !is MainToolBar.PropertiesListener) {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
        onToolbarTypeChange = context
    }

    /**
     * Calculates whether this flow is the root category flow.
     */
    private fun initAllRefinementFlow() {
        // A null categoryId keeps the current value, which starts as true. "" and "-1" count as
        // root.
        allRefinementFlow = categoryId?.let { isRootCategory(it) } ?: allRefinementFlow
    }

    /**
     * Shows the refinement fragment dialog.
     */
    private fun showRefinementFragment() {
        refinementFragment = ProductListRefinementFragment()
        val args =
            Bundle().apply {
                // The refinement dialog reads these bundle keys.
                putString("categoryNameArgument", categoryName)
                putString("browseSourceArgument", sourcetype)
                putString("targetNavigationSourceArgument", searchTerm)
                putString("categoryIdSourceArgument", categoryId)
            }
        refinementFragment?.arguments = args
        refinementFragment?.show(childFragmentManager, "productListRefinementFragmentTag")
    }

    /**
     * Pushes the base category into the breadcrumb stack when the stack is empty.
     */
    private fun pushRootCategory() {
        if (productListViewModel.breadCrumbStack.size == 0) {
            // A null category becomes the "-1" placeholder, which isRootCategory treats as root.
            productListViewModel.breadCrumbStack.push(BreadcrumbItem(categoryId ?: "-1", "All"))
        }
    }

    /**
     * Shows the quick refinement view.
     */
    private fun showQuickRefinement() {
        binding.quickRefinementView.show()
    }

    /**
     * Checks whether the category id refers to a root category.
     */
    private fun isRootCategory(categoryId: String): Boolean = categoryId == "" || categoryId == "-1"

    /**
     * Prompts the user to sign in.
     */
    private fun showSignIn() {
        sessionHelper.launchLogin()
    }

    /**
     * Returns true if the paged data has any item of type 2.
     */
    private fun containsSearchItem(products: PagedList<ProductListItemViewType>?): Boolean = products?.any { it.type == ItemType.EMPTY } ?: false

    /**
     * Hides loading, shows the error and syncs the wish list.
     *
     * @param error The error to display.
     */
    private fun handleWishListError(error: DataState.Error) {
        loaderListener.hideLoading()
        messageListener.showError(error.errorMessage)
        // The wish list is resynced on failure as well as on success.
        wishListViewModel.syncWishList()
    }

    /**
     * Checks whether the product list was opened via a promotion.
     */
    private fun isPromotionSource(): Boolean = sourcetype == "promotion"

    /**
     * Shows success messaging when an item is added to the wish list and syncs the wish list.
     *
     * @param isAddedToWishList Whether the item was added to the wish list.
     */
    private fun handleWishListAdded(isAddedToWishList: Boolean) {
        loaderListener.hideLoading()
        if (isAddedToWishList) {
            messageListener.showMessage(R.string.added_to_wish_list)
        }
        wishListViewModel.syncWishList()
    }

    /**
     * Reads the refinement flag of the navigation arguments.
     */
    private fun isEmptySearchResult(): Boolean = navArgs.isRefinement

    /**
     * Tracks the view of a category without results.
     */
    private fun trackCategoryView() {
        productListViewModel.trackCategoryView(categoryName, isSearchSource())
    }

    /**
     * Checks whether the source type is either search or refinements.
     */
    private fun isSearchOrRefinements(): Boolean = isSearchSource() || navArgs.sourceType == "refinements"

    /**
     * Applies the category selection to the current filter state.
     *
     * @param categoryId The category id to apply.
     */
    private fun applyCategory(categoryId: String) {
        // requireActivity throws if the fragment is not attached.
        productListViewModel.applyRefinementSelection(requireActivity(), categoryId)
    }

    /**
     * Checks whether the source type is search.
     */
    private fun isSearchSource(): Boolean = navArgs.sourceType == "search"

    /**
     * Tracks a wish list item click in analytics.
     */
    private fun trackWishListClick() {
        productListViewModel.trackWishListClick(categoryName, sourcetype)
    }

    /**
     * Determines whether a category id is valid and not the default/empty placeholder.
     */
    private fun isValidCategory(categoryId: String): Boolean = categoryId.isNotEmpty() && categoryId != "-1"

    /**
     * Tracks the selection of a recommended term.
     */
    private fun trackBrowseEvent() {
        productListViewModel.trackRecommendedTermSelected(categoryName, sourcetype)
    }

    /**
     * Pops the breadcrumb stack or navigates back when back is pressed.
     */
    private fun registerBackHandler() {
        // Bound to this fragment as owner, so the callback is removed when the fragment is
        // destroyed. While the fragment is started, every back press goes through the breadcrumb
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackStackOrNavigate()
                }
            }
        )
    }

    /**
     * Checks that the target navigation is not the top-level placeholder.
     */
    private fun hasSelectedCategory(): Boolean = searchTerm != "-1"

    /**
     * Tracks refinement label usage in analytics.
     *
     * @param label The refinement label to track.
     */
    private fun trackRefinementLabel(label: String) {
        // A set, so a repeated label is reported once. Nothing in this class removes labels, so
        // the set grows for the fragment's lifetime.
        selectedRecommendedTerms.add(label)
        productListViewModel.trackFilterApplied(
            categoryName,
            sourcetype,
            label,
            selectedRecommendedTerms
        )
    }

    /**
     * Updates the empty state with recommendations or search suggestions.
     *
     * @param recommendationsResponse Einstein product response (may be null).
     */
    private fun showRecommendations(recommendationsResponse: EinsteinRecommendationsResponse?) {
        // On error a null response is passed, so the suggested phrases are still shown.
        val emptyItem =
            EmptyItem(
                resources.getString(R.string.recommended_terms),
                productListViewModel.suggestedPhrases.toList(),
                recommendationsResponse
            )
        productListPagedAdapter.updateEmptyItem(emptyItem)
    }

    /**
     * Restores the category from the breadcrumb stack and observes the header.
     */
    private fun restoreCategory() {
        // The top of the nav-graph-scoped stack wins when returning to the list. Otherwise the
        // current category is pushed. The id also serves as the chip title.
        val pendingCategory = productListViewModel.breadCrumbStack.elementToPop?.getKey() ?: pushCurrentCategory()
        applyCategoryTitle(pendingCategory, pendingCategory ?: "")
        observeHeaderState()
    }

    /**
     * Tracks product list loading events, including responses without results.
     *
     * @param productListResponse The response to track and handle.
     */
    private fun trackProductListLoaded(productListResponse: DataState.Success<ProductListResponse>) {
        // Only the first response is tracked. A zero count is tracked as a category view, a search
        // goes through handleProductResponse, and any other response is tracked only when the
        // category has a name. The flag is cleared even when no branch applies.
        if (needsRefinementTracking) {
            when {
                productListResponse.data.count < 1 -> trackCategoryView()
                isSearchSource() ->
                    productListViewModel.handleProductResponse(
                        productListResponse,
                        arguments
                    )
                categoryName.isNotEmpty() ->
                    productListViewModel.trackCategoryProducts(
                        categoryName,
                        productListResponse.data.products
                    )
            }
        }
        needsRefinementTracking = false
    }

    /**
     * Resumes a pending wish list action after sign-in, or cancels it when OneID closes.
     *
     */
    private fun observeOneIdState(viewLifecycleOwner: LifecycleOwner) {
        // Existing observers for this owner are removed first, so repeated calls don't stack
        // duplicate handlers.
        val oneIdStateLiveData = sessionHelper.oneIdStateLiveData
        oneIdStateLiveData.removeObservers(viewLifecycleOwner)

        oneIdStateLiveData.observe(viewLifecycleOwner) { oneIdState ->
            when (oneIdState) {
                is BasicOneIdState.OnOneIDClosed -> {
                    pendingCallback?.onCancel()
                    isPendingSignIn = false
                    pendingProduct = null
                    pendingCallback = null
                }
                is BasicOneIdState.OnLoggedIn -> {
                    // The stashed product is replayed only for a registered login while a sign-in
                    // is pending. The pending state is cleared afterwards, so a later login does
                    // not repeat it.
                    if (oneIdState.registeredState is RegistrationState.UserRegistered &&
                        isPendingSignIn
                    ) {
                        toggleWishList(pendingProduct, pendingCallback)
                        isPendingSignIn = false
                        pendingProduct = null
                        pendingCallback = null
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Tracks category browse analytics for every response after the first one.
     * It should skip if the category has zero results
     *
     * @param response The response to track.
     */
    private fun trackFirstResponse(response: ProductListResponse) {
        // The first response is skipped because trackProductListLoaded covers it. For example,
        // responses 1, 2 and 3 track browses for 2 and 3 only, and only when each has results.
        if (hasFirstResponse) {
            if (response.count > 0) productListViewModel.trackCategoryBrowse(categoryName, sourcetype, response.products)
        }
        hasFirstResponse = true
    }

    /**
     * Sends recommendation analytics for a view impression.
     *
     * @param productId The product identifier.
     * @param recoUUID The recommendation uuid.
     */
    private fun trackViewRecommendation(
        productId: String,
        recoUUID: String,
    ) {
        productListViewModel.sendViewRecommendation(
            EinsteinRequestProduct(productId),
            recoUUID
        )
    }

    /**
     * Sets quick refinement values and selected refinement state in the chip view.
     *
     * @param refinements The category refinements from the response.
     * @param selectedValues The selected refinement values.
     */
    private fun updateQuickRefinements(
        refinements: Refinements,
        selectedValues: Map<String, String>?,
    ) {
        val refinementLookup = productListViewModel.getFlatCategoryCache().getCache()

        val initialRefinementData =
            QuickRefinementsInformation(
                refinements,
                selectedValues ?: emptyMap(),
                productListViewModel.getFlatCategoryCache()
            )

        binding.quickRefinementView.apply {
            setRefinements(
                refinementLookup?.cachedCategoryList,
                initialRefinementData,
                productListViewModel.isSearchActive(),
                productListViewModel.lastQuery
            )
            setOnChipButtonClickListener(::onChipButtonClick)
        }
    }

    /**
     * Applies category title and updates header/search state when available.
     *
     * @param categoryId The category id to apply.
     * @param chipTitle The title to display for the chip.
     */
    private fun applyCategoryTitle(
        categoryId: String?,
        chipTitle: String,
    ) {
        // A real id loads the hero slot, whose header arrives through headerDataFlow. The
        // placeholders "" and "-1" get the default header. Any non-null id is applied to the
        // filters.
        if (categoryId != null) {
            if (isValidCategoryId(categoryId)) {
                applyCategoryRefinement(categoryId, allRefinementFlow, chipTitle)
            } else {
                setHeader(buildHeaderData())
            }
            applyCategory(categoryId)
        } else {
            setHeader(buildHeaderData())
        }
    }

    /**
     * Updates the header image and header text.
     *
     * @param header The `ProductListHeaderData` to render.
     */
    private fun setHeader(header: ProductListHeaderData) {
        with(binding) {
            productListHeaderImage.setupHeaderImage(header.backgroundUrl, allRefinementFlow)
            productListHeaderView.setupHeaderContent(header)
        }
    }

    /**
     * Wires the refine button to open refinement UI.
     */
    private fun bindRefineButton() {
        binding.quickRefinementView.setOnRefineButtonClickListener(::onRefineButtonClick)
    }

    /**
     * Restores the search state and observes product data unless a transition is in progress.
     */
    private fun refreshData() {
        if (isTransitioning) return
        needsInitialFetch = true
        restoreSearchState()
        observeProductPages()
        observeLoadingState()
    }

    /**
     * Displays result count text in the header view.
     *
     * @param productListResponse The response containing total results.
     */
    private fun showResultCount(productListResponse: DataState.Success<ProductListResponse>) {
        productListResponse.data.total.let {
            val format =
                String.format(
                    resources.getString(R.string.comma_grouping_format_specifier),
                    it
                )
            val numberOfResults = formatResultCount(format)
            binding.productListHeaderView.setSubText(numberOfResults)
        }
    }

    /**
     * Applies refinements to the quick refinement view and shows it when results exist.
     *
     * @param productListResponse The response containing refinement data.
     */
    private fun applyRefinements(productListResponse: DataState.Success<ProductListResponse>) {
        // Without a "cgid" refinement, empty refinements are passed so the chips still reflect the
        // selected values.
        findCategoryRefinement(productListResponse.data.refinements)?.let { refinement ->
            updateQuickRefinements(refinement, productListResponse.data.selectedRefinements)
        } ?: updateQuickRefinements(Refinements(), productListResponse.data.selectedRefinements)

        // This only shows the view. Hiding happens in updateQuickRefinementVisibility.
        productListResponse.data.products?.takeIf { it.isNotEmpty() }?.let { showQuickRefinement() }
    }

    /**
     * Shows the loading indicator.
     *
     */
    private fun showLoading() {
        loaderListener.showLoading()
    }

    /**
     * Toggles the wish list state of the product through the view model.
     *
     */
    private fun openProductDetail(
        productItem: ProductItemDetails?,
        productCard: ProductActionCallback?,
    ) {
        // A null product does nothing.
        productItem?.let { product ->
            productListViewModel.toggleWishList(
                product,
                productCard,
                categoryName,
                sourcetype,
                requireActivity()
            )
        }
    }

    /**
     * Validates that the category ID is not blank or default.
     *
     * @param categoryId The category ID to validate.
     * @return True if valid, false otherwise.
     */
    private fun isValidCategoryId(categoryId: String) = isValidCategory(categoryId)

    /**
     * If only one product appears in search results, auto-click the first grid item.
     *
     */
    private fun autoClickFirstProduct() {
        val products = productListViewModel.suggestionsLiveData.value?.products
        if (isSingleProductSearch(products)) {
            binding.productList.apply {
                // The view holder for position 0 exists only after the RecyclerView lays out the
                // submitted list, so the click waits for the next layout. The listener removes
                // itself first, so it clicks at most once. If no holder or container is found,
                // nothing happens.
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)

                            binding.productList.findViewHolderForAdapterPosition(0)?.itemView?.apply {
                                findViewById<ConstraintLayout>(R.id.product_container)?.performClick()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Loads recommendations when the paged data has an item of type 2 and updates the empty state and quick refinements.
     */
    private fun handlePagedList(it: PagedList<ProductListItemViewType>) {
        // A type 2 item marks a no-results page, which triggers loading of recommendations.
        if (containsSearchItem(it)) {
            resetPagingState()
        }
        updateEmptyState(it)
        updateQuickRefinementVisibility(it)
    }

    /**
     * Navigates to the bag screen.
     */
    private fun navigateToBag() {
        navigator.openBag(requireActivity() as? BaseActivity)
    }

    /**
     * Postpones the enter transition while returning from a product.
     */
    private fun postponeTransitionIfNeeded() {
        if (isTransitioning) postponeEnterTransition()
    }

    /**
     * Navigates to the product detail screen with shared element transitions.
     *
     * @param basicProductDetail The basic product detail to navigate to.
     * @param productIconView The shared element view for transition.
     */
    private fun navigateToProductDetail(
        basicProductDetail: BasicProductDetail,
        productIconView: View,
    ) {
        val extras =
            FragmentNavigator.Extras
                .Builder()
                .addSharedElements(mapOf(productIconView to productIconView.transitionName))
                .build()

        ProductDetailNavigator.selectProductDetailDestination(
            findNavController(),
            basicProductDetail.productId,
            shopDisneyDataStore
        )

        // False when this navigation comes from the single-result auto-click.
        val isFromProductList: Boolean = !isSingleProductSearch(lastProductListResponse?.data?.products)

        val action: ProductListFragmentDirections.ToProductDetailAction =
            ProductListFragmentDirections
                .toProductDetail(basicProductDetail, basicProductDetail.productId)
                .setSearchedQuery(searchTermOrEmpty)
                .setIsFromProductList(isFromProductList)

        navigateSafelyWithExtras(action, extras)

        // Blocks a repeat auto-click when the list is shown again, and ends the chip-change state.
        wasProductOpened = true
        isCategoryChange = false
    }

    /**
     * Navigates to product detail when a wish list item is tapped.
     *
     * @param wishListIProductItem The wish list product item.
     */
    private fun navigateToWishListProduct(wishListIProductItem: IWishListProduct) {
        val basicProductDetail = productListViewModel.wishListToDetail(wishListIProductItem)

        ProductDetailNavigator.selectProductDetailDestination(
            findNavController(),
            wishListIProductItem.getId(),
            shopDisneyDataStore
        )

        val action =
            ProductListFragmentDirections
                .toProductDetail(basicProductDetail, basicProductDetail.productId)
                .setIsFromProductList(false)
                .setIsTransitionNeeded(true)
        navigateSafely(action)
    }

    /**
     * Observes cart event updates and refreshes the badge count.
     *
     */
    private fun observeSelectedCount() {
        productListViewModel.cartEventState.observe(viewLifecycleOwner) { basketItemState ->
            if (basketItemState is DataState.Success) {
                updateBagCount(basketItemState.data)
            }
        }
    }

    /**
     * Builds the default header data.
     */
    private fun buildHeaderData(): ProductListHeaderData {
        val headerTitle = resolveHeaderTitle()

        return ProductListHeaderData(headerTitle)
    }

    /**
     * Observes the header flow and updates the header UI.
     *
     */
    private fun observeHeaderState() {
        viewLifecycleOwner.lifecycleScope.launch {
            productListViewModel.headerDataFlow.collect { state ->
                when (state) {
                    is DataState.Success -> applyHeaderData(state.data)
                    else -> setHeader(buildHeaderData())
                }
            }
        }
    }

    /**
     * Resolves the header title based on the current navigation state.
     *
     * @return The title that should be displayed for the header.
     */
    private fun resolveHeaderTitle(): String =
        when {
            // Order matters: search or refinements show the term, the root flow shows the category
            // name, and a pushed category shows the breadcrumb value.
            isSearchOrRefinements() -> searchTermOrEmpty
            allRefinementFlow -> categoryName
            hasPushedCategory -> productListViewModel.breadCrumbStack.elementToPop?.getValue() ?: ""
            else -> ""
        }

    /**
     * Observes paged product list updates.
     *
     */
    private fun observeProductPages() {
        productListViewModel.productPagedList.removeObservers(viewLifecycleOwner)
        productListViewModel.productPagedList.observe(viewLifecycleOwner) {
            productListPagedAdapter.submitList(it)
            handlePagedList(it)
            autoClickFirstProduct()
        }
    }

    /**
     * Loads recommendations for empty results.
     */
    private fun resetPagingState() {
        productListViewModel.loadNoResultsRecommendations()
    }

    /**
     * Observes recommendation updates and toggles search data in the empty state.
     */
    private fun observeRecommendationState() {
        // Bound to the view's lifecycle, and updates the adapter, which outlives the view.
        viewLifecycleOwner.lifecycleScope.launch {
            productListViewModel.recommendationsFlow.collect {
                when (it) {
                    is DataState.Success -> showRecommendations(it.data)
                    is DataState.Error -> showRecommendations(null)
                    else -> {}
                }
            }
        }
    }

    /**
     * Formats the result count string for display.
     */
    private fun formatResultCount(searchTotalsCount: String): String = getString(R.string.number_of_results, searchTotalsCount)

    /**
     * Updates the bag icon with the provided basket item count.
     *
     * @param basketItemCount The number of items in the bag.
     */
    private fun updateBagCount(basketItemCount: Int) {
        binding.plpBagIcon.apply {
            // Re-enabled once a cart count has been received.
            isEnabled = true
            setCount(basketItemCount)
        }
        refreshViewState()
    }

    /**
     * Tracks the wish list status once the product list was tracked.
     *
     */
    private fun refreshWishList() {
        // Wish list status is tracked only after the first list response was tracked.
        if (!needsRefinementTracking) productListViewModel.trackWishListStatus()
    }

    /**
     * Loads the hero slot for the category, titled by the category name in the root flow.
     *
     * @param categoryId The category id to apply.
     * @param isAllRefinementFlow Whether the flow was started from the root list.
     * @param chipTitle The title of the selected chip.
     */
    private fun applyCategoryRefinement(
        categoryId: String,
        isAllRefinementFlow: Boolean,
        chipTitle: String,
    ) {
        // In the root flow the hero slot uses the category name, otherwise the chip title.
        val title = if (isAllRefinementFlow) categoryName else chipTitle
        productListViewModel.loadHeroSlot(categoryId, title)
    }

    /**
     * Navigates to the refinement screen.
     */
    private fun navigateToSearch() {
        val action =
            ProductListFragmentDirections
                .toProductListRefinement()
                .setCategoryName(categoryName)
                .setTargetNavigation(searchTerm)
                .setCategoryId(categoryId)
                .setSourceType(sourcetype)
        navigateSafely(action)
    }

    /**
     * Restores the view-model search state after returning from other screens.
     */
    private fun restoreSearchState() {
        // The "refinements" source skips this, leaving the search state as the refinement screen
        // set it.
        if (sourcetype != "refinements") {
            productListViewModel.setSearchActive(true)
            // The shared search response is handed off once and then cleared, so a later refresh
            // cannot apply it again.
            productListViewModel.handleArgsAndResponse(navArgs, ProductSearchUtil.searchResponse)
            ProductSearchUtil.searchResponse = null
            productListViewModel.setLastQuery(searchTerm)
        }
    }

    /**
     * Re-applies the pending breadcrumb category while a transition is in progress.
     */
    private fun popPendingCategory() {
        if (isTransitioning) {
            productListViewModel.breadCrumbStack.elementToPop?.let {
                applyRefinementSelection(it.getKey(), it.getValue())
            }
        }
    }

    /**
     * Updates category filters, refreshes request state, and applies search rules.
     *
     * @param categoryId The category id to apply.
     */
    private fun selectCategoryId(categoryId: String) {
        // A return from a product does not re-arm the full loading indicator.
        if (!isTransitioning) needsInitialFetch = true
        productListViewModel.setCategoryFilter(categoryId)
        observeProductPages()
        observeLoadingState()
        // Search is active only at the root category ("" or "-1").
        productListViewModel.setSearchActive(isRootCategory(categoryId))
    }

    /**
     * Observes product list responses and routes them to loading, result or error handling.
     */
    private fun observeLoadingState() {
        productListViewModel.loadingState.removeObservers(viewLifecycleOwner)
        productListViewModel.loadingState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Loading -> showLoadingIfNeeded()
                is DataState.Success -> handleProductListResponse(dataState)
                is DataState.Error -> handleError(dataState)
                else -> {}
            }
        }
    }

    /**
     * Observes wish list request state and routes it to views and flows.
     */
    private fun observeWishListState() {
        productListViewModel.requestResultState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Loading -> showLoading()
                is DataState.Success -> handleWishListAdded(dataState.data)
                is DataState.Error -> handleWishListError(dataState)
                else -> {}
            }
        }
    }

    /**
     * Tracks analytics when a search animation starts.
     *
     * @param config The animation config that started.
     */
    private fun onAnimationStart(config: SearchAnimationAssetConfig) {
        productListViewModel.trackAnimationStart(
            productListViewModel.getSourceType(),
            config.assetPath.substringAfter("assets/")
        )
    }

    /**
     * Tracks analytics when a search animation is canceled.
     *
     * @param config The animation config that was canceled.
     */
    private fun onAnimationCanceled(config: SearchAnimationAssetConfig) {
        productListViewModel.trackBannerView(
            productListViewModel.getSourceType(),
            config.assetPath.substringAfter("assets/")
        )
    }

    /**
     * Refreshes the view state and applies a category change when an unchecked chip is tapped.
     *
     * @param chipButton The selected chip button.
     * @param refinementId The category id associated with the chip.
     */
    private fun onChipButtonClick(
        chipButton: ChipButton,
        refinementId: String,
    ) {
        refreshViewState()
        // Tapping the checked chip only refreshes the view state. Otherwise the breadcrumb is
        // pushed before selecting, so back returns to the previous category.
        if (!chipButton.isChecked) {
            productListViewModel.breadCrumbStack.push(BreadcrumbItem(refinementId, chipButton.label))
            selectCategory(refinementId, chipButton.label)
        }
    }

    /**
     * Finds the category refinement entry from the refinements list.
     *
     * @param refinementsList The refinements list returned by the API.
     */
    private fun findCategoryRefinement(refinementsList: List<Refinements>): Refinements? {
        // Returns the first "cgid" entry, or null when there is none.
        for (refinement in refinementsList) {
            if (refinement.attributeId == "cgid") return refinement
        }
        return null
    }

    /**
     * Sets the click listener of the back arrow.
     */
    private fun setupClickListeners() {
        binding.apply {
            backArrow.setOnClickListener { onBackButtonClick() }
        }
    }

    /**
     * Opens the search for the recommended term and tracks the selection.
     */
    private fun onRecommendedTermClicked(id: String) {
        navigator.openSearch(
            activity as BaseActivity,
            false,
            id
        )
        trackBrowseEvent()
    }

    /**
     * Opens refinements either as a dialog or navigates to the refinement screen.
     *
     */
    private fun onRefineButtonClick() {
        // Tablets get the dialog. Other devices navigate to the refinement screen with the same
        // arguments.
        if (DeviceUtils2.isTablet()) showRefinementFragment() else navigateToSearch()
        productListViewModel.trackCategoryBrowsed(categoryName, sourcetype)
    }

    /**
     * Applies header data to header image and header view.
     *
     * @param headerState Header state to render.
     */
    private fun applyHeaderData(headerState: ProductListHeaderData) {
        setHeader(headerState)
    }

    /**
     * Pops the breadcrumb stack or pops the navigation back stack when no further pages exist.
     */
    private fun popBackStackOrNavigate() {
        // The top entry is the category being shown, so it is dropped and the new top is selected.
        // Example: with [All, Shirts], back pops Shirts and selects All. The next back pops All,
        // leaving the stack empty, so the screen is left. selectCategory does not push, so the
        // stack only shrinks here.
        val stack = productListViewModel.breadCrumbStack
        stack.pop()
        if (stack.elementToPop != null) {
            popElementFromStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Pops a breadcrumb item and selects its category.
     */
    private fun popElementFromStack() {
        productListViewModel.breadCrumbStack.elementToPop?.let { categoryBreadCrumb ->
            selectCategory(categoryBreadCrumb.getKey(), categoryBreadCrumb.getValue())
        }
    }

    /**
     * Pushes the current category into the breadcrumb stack and marks it for title display.
     */
    private fun pushCurrentCategory(): String? {
        // The breadcrumb label is the id itself. hasPushedCategory lets resolveHeaderTitle show
        // the stack top's value.
        val currentCategoryId = categoryId
        currentCategoryId?.let {
            productListViewModel.breadCrumbStack.push(BreadcrumbItem(it, it))
            hasPushedCategory = true
        }
        return currentCategoryId
    }

    /**
     * Selects a category by id and triggers refinement and title updates.
     *
     * @param refinementId The refinement id to select.
     * @param chipTitle The displayed chip title.
     */
    private fun selectCategory(
        refinementId: String,
        chipTitle: String,
    ) {
        // Marks a chip change so a one-result response is not auto-clicked.
        isCategoryChange = true
        allRefinementFlow = isRootCategory(refinementId)
        productListViewModel.applyGenderFilter()
        applyRefinementSelection(refinementId, chipTitle)
    }

    /**
     * Resolves the refinement label and updates filters and analytics.
     *
     * @param refinementId The refinement id to apply.
     * @param chipTitle The displayed chip title.
     */
    private fun applyRefinementSelection(
        refinementId: String,
        chipTitle: String,
    ) {
        // The view model may return a different id and label than those passed in. Both the
        // filters and the analytics use the returned pair.
        productListViewModel.getCategoryLabel(refinementId, chipTitle).let { (id, label) ->
            applyCategoryTitle(categoryId = id, chipTitle = label)
            selectCategoryId(id)
            trackRefinementLabel(label)
        }
    }

    /**
     * Shows or clears the empty state based on paged data contents.
     */
    private fun updateEmptyState(it: PagedList<ProductListItemViewType>?) {
        // A promotion source always shows the empty state, whatever the data.
        if (shouldShowEmptyView(it)) stateController.showEmptyState() else stateController.showContent()
    }

    /**
     * Shows or hides the quick refinement view based on paged data contents.
     */
    private fun updateQuickRefinementVisibility(it: PagedList<ProductListItemViewType>?) {
        with(binding.quickRefinementView) {
            if (containsSearchItem(it)) hide() else show()
        }
    }

    /**
     * Starts the postponed transition once the view tree is ready and refreshes UI state.
     *
     */
    private fun schedulePostponedTransition() {
        // The start is posted so it runs after the RecyclerView has laid out with the restored
        // state. isTransitioning stays true until then, so refreshData and selectCategoryId still
        // treat this as a return from a product. refreshData is skipped on that return, so the
        // last response's refinements are re-applied here instead.
        if (isTransitioning) {
            binding.productList.post {
                startPostponedEnterTransition()
                isTransitioning = false
            }
            lastProductListResponse?.let {
                bindRefineButton()
                applyRefinements(it)
            }
        }
    }

    /**
     * A null message shows nothing. Loading has already been hidden.
     */
    private fun showError(errorResult: DataState.Error) {
        errorResult.errorMessage.message?.let { message ->
            messageListener.showError(message)
        }
    }

    /**
     * Navigates back and tracks the back navigation.
     */
    private fun onBackButtonClick() {
        // The same path as system back, plus back-navigation tracking.
        popBackStackOrNavigate()
        productListViewModel.trackBackNavigation(categoryName, sourcetype)
    }
}
