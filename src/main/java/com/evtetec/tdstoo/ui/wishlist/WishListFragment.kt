/*
 * Displays the signed-in user's wish list in a grid with a header and a recommendations module,
 * and routes item taps to the edit-options drawer, the bag or product detail. onAttach captures
 * the host activity as toolbar, bottom-navigation and add-to-bag callbacks. onActivityCreated
 * injects dependencies, builds the adapter and starts observers. Each wish-list state the view
 * model emits is handed to dispatchTo with this fragment, whose OrderEventListener overrides react
 * to it. If the user is not authenticated at resume, pendingRefresh defers the sync until the
 * one-id state reports a registered user. The last valid recommendations are cached and re-applied
 * after every new item list.
 */
package com.evtetec.tdstoo.ui.wishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RemoteConfigState
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.SchedulableAssetKind
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleImpl
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.viewtypes.recommendations.WishListRecommendationsViewType
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListHeaderViewType
import com.evtetec.tdstoo.ui.compound_views.WishListItemView
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.DialogDrawerWidget
import com.evtetec.tdstoo.ui.wedgits.toolbar.ExtendedToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.ui.wedgits.wishlist.WishListLayoutManager
import com.google.common.collect.Lists
import javax.inject.Inject
import app.adapter.WishListAdapter
import app.model.WishListItem
import app.content.ScheduledAssetResolver
import bag.AddToBagListener
import app.ui.binding.WishListBinding
import decorations.GridSpacingItemDecoration
import app.ui.interaction.DeviceUtils2
import drawer.config.DrawerFactory
import app.mybag.drawer.BaseDrawerFragment
import app.bottomdrawer.BottomDrawerNavigator
import app.bottomdrawer.DrawerFragmentType
import app.drawers.BagEditOptionsTabletDrawerConfig
import editoptions.EditOptionsListener
import app.extensions.hide
import app.extensions.navigateSafely
import app.extensions.show
import app.fragment.FragmentHelper
import app.events.OrderDetailListenerRegistry
import app.mappers.RecommendationsModuleMapper
import app.fragments.NavigationListener as BottomNavigationVisibility
import app.wishlist3.WishlistPageConfig
import app.fragments.args.ProductDetailNavigator
import app.mybag.drawer.SizeChartFragment as ProductSizeFragment
import app.checkout.state.DataState
import app.checkout.state.OrderEventListener
import app.tracking.wishlist.AddToBagEvent
import app.tracking.wishlist.EditWishlistEvent
import app.tracking.wishlist.RemoveFromWishlistEvent

class WishListFragment : AppBaseFragment(), OrderDetailListenerRegistry, BottomDrawerListener,
        AddToBagListener, EditOptionsListener, WishListItemView.WishListItemViewListener {

    /**
     * Builds the view model. It is injected in onActivityCreated, so nothing may read viewModel
     * before that call.
     */
    @Inject
    lateinit var wishListFactory: WishListViewModel.Factory

    /**
     * Looks up the scheduled header-logo asset path used by the header and by the remote-config
     * refresh.
     */
    @Inject
    lateinit var getScheduledAssetPath: ScheduledAssetResolver

    /**
     * Lazy, so the provider is first built after injection has set wishListFactory. Scoping to
     * this fragment keeps the same view model across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, wishListFactory).get(WishListViewModel::class.java) }
    /**
     * The host-activity callbacks below are assigned in onAttach, and every later use relies on
     * that.
     */
    private lateinit var addToBagListener: AddToBagListener
    private lateinit var wishListAdapter: WishListAdapter
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener
    private lateinit var bottomNavigationVisibility: BottomNavigationVisibility
    /**
     * Set in onCreateView and cleared in onDestroyView, so each access goes through a safe call.
     */
    private var binding: WishListBinding? = null

    // Set when the wish list has to be synced once the user has signed in
    private var pendingRefresh = false

    /** The last recommendations shown; the adapter drops them with each new item list. */
    private var recommendations: WishListRecommendationsViewType? = null

    /**
     * Kept in a field so that onStop can remove this exact instance. Only ConfigUpdated states
     * refresh the header logo; other states are ignored.
     */
    private val remoteConfigObserver = Observer<RemoteConfigState> {
        if (it is RemoteConfigState.ConfigUpdated) {
            refreshHeaderImage()
        }
    }

    /**
     * Injection comes first because viewModel and the resolver depend on it. The adapter is
     * created before the state observers, because their callbacks (showRecommendations,
     * updateHeader) use wishListAdapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        setupRecyclerView()
        observeRemoteConfig()
        observeOneIdState()
        setupDrawer()
        observeWishListStates()
        updateUserProfile()
    }

    /**
     * Casts without a type check, so a host that is not a MainToolBar.PropertiesListener throws
     * ClassCastException. It runs after attachToolbarListener has already checked the same
     * context.
     */
    private fun attachToolbarListenerFromContext(context: Context) {
        onToolbarTypeChange = context as MainToolBar.PropertiesListener
    }

    /**
     * Fails at attach time with ClassCastException if the host lacks the interface, rather than
     * later on first use.
     */
    private fun attachToolbarListener(context: Context) {
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    private fun attachBottomNavigationVisibility(context: Context) {
        if (context is BottomNavigationVisibility) {
            bottomNavigationVisibility = context
        } else {
            throw ClassCastException("$context must implement BottomNavigationVisibility interface")
        }
    }

    private fun attachAddToBagListener(context: Context) {
        if (context is AddToBagListener) {
            addToBagListener = context
        } else {
            throw ClassCastException("$context must implement AddToBagListener")
        }
    }

    /**
     * Registered with this fragment as lifecycle owner, so the dispatcher only calls it while the
     * fragment is started and drops it when the fragment is destroyed. It is created enabled, so
     * it takes back presses while active instead of default back handling.
     */
    private fun registerBackPressCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackNavigation()
                    }
                }
        )
    }

    /**
     * The drawer fragments are removed only when closeDrawerIfOpen reports that it dismissed a
     * drawer.
     */
    private fun handleBackNavigation() {
        if (closeDrawerIfOpen()) {
            dismissFragments()
        }
    }

    /**
     * Tablets use the dialog drawer and phones the bottom drawer. Both get the same config
     * listener and this fragment as bottomDrawerBehavior, so setDrawer and dismiss are called back
     * here.
     */
    private fun setupDrawer() {
        if (DeviceUtils2.isTablet()) {
            with(getDialogDrawerWidget()) {
                setupDrawer(createDrawerListener())
                bottomDrawerBehavior = this@WishListFragment
            }
        } else {
            with(getBottomDrawerWidget()) {
                setupDrawer(createDrawerListener())
                bottomDrawerBehavior = this@WishListFragment
            }
        }
    }

    /**
     * Each check throws if the host is missing an interface, so a wrong host fails here before any
     * listener is used. The back callback is registered on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachToolbarListener(context)
        attachBottomNavigationVisibility(context)
        attachAddToBagListener(context)
        attachToolbarListenerFromContext(context)
        registerBackPressCallback()
    }

    /**
     * The refresh listener is wired here because the binding only exists from this point on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WishListBinding.inflate(inflater, container, false)
        activity?.setTheme(R.style.chips_activity_theme)
        setupRefreshListener()
        return binding?.root
    }

    /**
     * Resets the toolbar to a default ExtendedToolBarState each time the view is created. The
     * error view's button opens the search tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onToolbarTypeChange.onPropertiesChanged(ExtendedToolBarState())
        binding?.wishListError?.setButtonListener {
            navigateToSearchTab()
        }
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not retained while the fragment lives
     * on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Refreshes on every resume, not only the first, so returning to the tab re-syncs the list.
     */
    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    /**
     * This pairs with onStop, because the observer is owned by the activity and would otherwise
     * keep receiving updates.
     */
    override fun onStart() {
        super.onStart()
        observeRemoteConfig()
    }

    override fun onStop() {
        super.onStop()
        unobserveRemoteConfig()
    }

    /**
     * The span count comes from resources, so it can differ by device configuration. The adapter
     * is created even if the binding is null, which keeps wishListAdapter initialized for later
     * callbacks.
     */
    private fun setupRecyclerView() {
        wishListAdapter = WishListAdapter()
        val columns = resources.getInteger(R.integer.wish_list_grid_span_count)
        val layoutManager = WishListLayoutManager(context, columns, wishListAdapter)

        binding?.wishListRecyclerView?.run {
            addItemDecoration(GridSpacingItemDecoration(columns))
            binding?.wishListRecyclerView?.layoutManager = layoutManager
            binding?.wishListRecyclerView?.adapter = wishListAdapter
            setAccessibilityDelegate(object : View.AccessibilityDelegate() {})
        }
    }

    /**
     * Removing earlier observers first stops repeated calls from stacking callbacks. The emitted
     * state is cast to BasicOneIdState, and any other type throws ClassCastException.
     */
    private fun observeOneIdState() {
        val liveData = sessionHelper.oneIdStateLiveData
        liveData.removeObservers(viewLifecycleOwner)
        liveData.observe(viewLifecycleOwner, Observer<Any?> { state ->
            if ((state as BasicOneIdState).isRegisteredUserEvent() && pendingRefresh) {
                // The flag is cleared before refreshing, so one pending refresh triggers only one
                // sync.
                pendingRefresh = false
                refreshOnResume()
            }
        })
    }

    /**
     * A pull-to-refresh by an unauthenticated user starts no sync.
     */
    private fun setupRefreshListener() {
        binding?.swipeRefresh?.setOnRefreshListener {
            if (loggedInUser.isUserAuthenticated()) {
                syncWishList()
            }
        }
    }

    /**
     * The activity is used as the lifecycle owner, so this observer would outlive the fragment's
     * view. It is added again in onStart and removed explicitly in onStop.
     */
    private fun observeRemoteConfig() {
        // Observing the same observer again with the same owner is accepted by LiveData, so the
        // call in onActivityCreated and the one in onStart do not conflict.
        remoteConfigurationManager.getRemoteConfigLiveData().observe(requireActivity(), remoteConfigObserver)
    }

    private fun unobserveRemoteConfig() {
        remoteConfigurationManager.getRemoteConfigLiveData().removeObserver(remoteConfigObserver)
    }

    private fun trackPageView() {
        checkoutAnalyticsManager.track(WishlistPageConfig())
    }

    /**
     * Tied to the view lifecycle, so state callbacks stop once the view is destroyed.
     */
    private fun observeWishListStates() {
        viewModel.wishListStates.observe(viewLifecycleOwner) { it.dispatchTo(this) }
    }

    override fun onLoadingChanged(state: OrderEventListener.Loading) {
        // true shows the loader, and false hides it.
        if (state.value) startLoadingState() else hideLoading()
    }

    override fun onEmpty(state: OrderEventListener.Empty) {
    }

    private fun startLoadingState() {
        // Guards against showing the loader again while it is already visible.
        if (!loaderListener.isLoading()) {
            loaderListener.showLoading()
        }
    }

    override fun onContentShown(state: OrderEventListener.ContentShown) {
        showContent()
    }

    override fun onMessage(state: OrderEventListener.Message) {
        // The loader is hidden first, so the message is not covered by a spinner.
        hideLoading()
        messageListener.showMessage(state.value)
    }

    /**
     * Authenticated users get a sync plus page-view and MCP tracking. Otherwise only
     * pendingRefresh is set, and observeOneIdState later replays this method.
     */
    private fun refreshOnResume() {
        optionalListener?.resetContent()
        if (loggedInUser.isUserAuthenticated()) {
            syncWishList()
            trackPageView()
            viewModel.trackMCPWishListAction(requireActivity())
        } else pendingRefresh = true
    }

    /**
     * Every sync started from this fragment clears the view model's sync timestamp before
     * requesting the sync.
     */
    private fun syncWishList() {
        viewModel.resetSyncTimeStamp()
        viewModel.syncWishList()
    }

    private fun updateUserProfile() {
        // Passes the base fragment's userProfile to the view model, once, from onActivityCreated.
        viewModel.userProfile = userProfile
    }

    private fun showContent() {
        binding?.wishListError?.show()
        binding?.wishListRecyclerView?.hide()
        binding?.swipeRefresh?.isRefreshing = false
        binding?.swipeRefresh?.hide()
    }

    private fun showError() {
        binding?.wishListError?.hide()
        binding?.wishListRecyclerView?.show()
    }

    /**
     * The loader is hidden before the new sync starts.
     */
    override fun onSyncRequested(state: OrderEventListener.SyncRequested) {
        hideLoading()
        syncWishList()
    }

    override fun onEditOptionsRequested(state: OrderEventListener.EditOptions) {
        openEditOptions(state.productId, state.editMode)
    }

    override fun onAddToBag(state: OrderEventListener.AddToBag) {
        addToBagListener.onProductDetailLoaded(state.value)
    }

    /**
     * A null response gives a module with a blank title and an empty item list. It reaches the
     * adapter only if that module passes isValid.
     */
    override fun onRecommendationsCleared(state: OrderEventListener.NoRecommendations) {
        showRecommendations(
                buildRecommendationsModule(
                    einsteinRecommendationsResponse = null
                )
        )
    }

    /**
     * Scrolls back to the top and starts observing item lists before requesting recommendations.
     */
    override fun onRecommendationsRefresh(state: OrderEventListener.RecommendationsRefresh) {
        showError()
        scrollToTop()
        observeWishListItems()
        viewModel.syncRecommendations()
    }

    override fun onRecommendationsLoaded(state: OrderEventListener.Recommendations) {
        showRecommendations(
                buildRecommendationsModule(
                    einsteinRecommendationsResponse = state.value
                )
        )
    }

    /**
     * A tap on the image and a tap on the name both record a recommendation click and then load
     * the product.
     */
    override fun onImageClicked(wishListIProductItem: IWishListProduct) {
        viewModel.sendClickRecommendation(wishListIProductItem.getId())
        requestProductAndTrack(wishListIProductItem.getId())
    }

    override fun onEditOptionsClicked(wishListIProductItem: IWishListProduct) {
        openEditOptions(wishListIProductItem.getId(), true)
    }

    override fun onNameClicked(wishListIProductItem: IWishListProduct) {
        viewModel.sendClickRecommendation(wishListIProductItem.getId())
        requestProductAndTrack(wishListIProductItem.getId())
    }

    override fun onAddToBagClicked(wishListIProductItem: IWishListProduct) {
        // Tracked before the product goes to the view model's add-to-bag.
        trackAddToBagClick(wishListIProductItem)
        onProductDetailLoaded(wishListIProductItem)
    }

    override fun onEditWishlist(wishListIProductItem: IProductDetail) {
        trackEditWishlist(wishListIProductItem)
    }

    private fun setBottomNavigationVisible(isVisible: Boolean) {
        // true calls the host's onBack and false calls its onRetry; these are the only two
        // outcomes.
        if (isVisible) bottomNavigationVisibility.onBack() else bottomNavigationVisibility.onRetry()
    }

    override fun onDelivery(state: OrderEventListener.Delivery) {
        hideLoading()
    }

    override fun onHeartClicked(wishListIProductItem: IWishListProduct) {
        // Tracked before removal, while the item's name and prices are still at hand.
        trackRemoveFromWishList(wishListIProductItem)
        viewModel.removeProduct(wishListIProductItem)
    }

    /**
     * Called back by the edit-options drawer, with the previous id so the view model can replace
     * the old entry.
     */
    override fun onProductUpdated(newWishListItem: IProductDetail, previousItemId: String) {
        viewModel.updateProduct(newWishListItem, previousItemId)
    }

    override fun onProductDetailLoaded(iProductDetail: IProductDetail) {
        viewModel.addProductToBag(iProductDetail)
    }

    private fun getDrawerView(): View? {
        return binding?.editOptionsDrawer
    }

    private fun dismissFragments() {
        // Does nothing when detached. Otherwise it removes every size-chart and drawer fragment
        // from the activity's fragment manager.
        val parentActivity = activity ?: return

        parentActivity.supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ProductSizeFragment || fragment is BaseDrawerFragment) {
                FragmentHelper(parentActivity).removeFragment(fragment)
            }
        }
    }

    /**
     * Opening a drawer hides the bottom navigation, and dismiss shows it again and removes the
     * drawer fragments.
     */
    override fun setDrawer(bottomDrawerWidget: BaseBottomDrawer) {
        setBottomNavigationVisible(false)
    }

    override fun dismiss() {
        setBottomNavigationVisible(true)
        dismissFragments()
    }

    /**
     * A valid sale price wins; a sale price that is invalid or null falls back to the regular
     * price. For example, a valid sale of 15 with a regular of 20 gives 15's value, and an invalid
     * sale gives 20's value.
     */
    private fun selectPrice(salePrice: Price?, regularPrice: Price): String {
        return if (salePrice != null) {
            salePrice.takeIf { it.isValid() }?.value() ?: regularPrice.value()
        } else {
            regularPrice.value()
        }
    }

    private fun getHeaderLogoUrl(): String {
        // Falls back to an empty path when no header logo is scheduled.
        return getScheduledAssetPath.findAssetPath(SchedulableAssetKind.headerLogo) ?: ""
    }

    private fun refreshHeaderImage() {
        // The remote-config observer can fire before setupRecyclerView has run, and reading an
        // unset lateinit would throw.
        if (this::wishListAdapter.isInitialized) {
            wishListAdapter.setToolbarTitle(getHeaderLogoUrl())
        }
    }

    private fun scrollToTop() {
        binding?.wishListRecyclerView?.layoutManager?.scrollToPosition(0)
    }

    private fun showRecommendations(recommendationsModule: RecommendationsModule) {
        if (recommendationsModule.isValid()) {
            // Only a valid module is shown, and also stores it in recommendations so each new item
            // list can re-apply it.
            wishListAdapter.setRecommendations(WishListRecommendationsViewType(recommendationsModule).also { recommendations = it })
        }
    }

    /**
     * The header combines the user's first name, the view model's phone and tablet image ids, and
     * the item count, for example 3 for a three-item list.
     */
    private fun updateHeader(numberOfItems: Int) {
        val headerText = shopDisneyDataStore.userInfoStore.getUserFirstName()
        val headerImageId = viewModel.getHeaderImageId()
        val headerTabletImageId = viewModel.getHeaderTabletImageId()
        val headerViewType = WishListHeaderViewType(headerImageId, headerTabletImageId, headerText, numberOfItems)
        wishListAdapter.setHeader(headerViewType, getHeaderLogoUrl())
    }

    private fun observeWishListItems() {
        // Each emitted list updates the header count, replaces the adapter items and stops the
        // pull-to-refresh spinner.
        viewModel.wishListItems.observe(viewLifecycleOwner) { wishListIProductItemList ->
            updateHeader(wishListIProductItemList.size)
            submitWishListItemsToAdapter(wishListIProductItemList)
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    private fun submitWishListItemsToAdapter(wishListIProductItemList: List<WishListItem>) {
        // Passes this fragment as the item listener and the search-tab navigation as the callback
        // for the adapter.
        wishListAdapter.setItems(wishListIProductItemList, this, ::navigateToSearchTab)
        // Re-applied because setItems drops the recommendations.
        recommendations?.let { wishListAdapter.setRecommendations(it) }
    }

    private fun navigateToSearchTab() {
        navigateSafely(WishListDirections.toSearchTab())
    }

    /**
     * A null product list yields an empty list. Otherwise the mapper keeps the valid entries and
     * wires each one to view tracking under the view model's recoUUID.
     */
    private fun mapRecommendedProducts(einsteinRecommendationsList: List<OcApiProductDetail?>?): List<RecommendationsModuleItem> {
        val recommendedProducts = Lists.newArrayList<RecommendationsModuleItem>()

        return if (einsteinRecommendationsList != null) {
            val recommendationsMapper = RecommendationsModuleMapper(this, viewModel.recoUUID, ::trackViewRecommendation)
            recommendationsMapper.mapValidRecommendations(einsteinRecommendationsList)
        } else {
            recommendedProducts
        }
    }

    private fun buildRecommendationsModule(
            einsteinRecommendationsResponse: EinsteinRecommendationsResponse?
    ): RecommendationsModule {
        // An empty title falls back to the default one, a missing title stays blank
        val recommendationsTitle = einsteinRecommendationsResponse?.recommenderTitle?.let {
            if (it.isEmpty()) getString(R.string.wishlist_recommendation_title) else it
        }
        // For example, a response titled "Top picks" with four valid products gives that title and
        // four items.
        return RecommendationsModuleImpl(
                title = recommendationsTitle ?: "",
                itemList = mapRecommendedProducts(einsteinRecommendationsResponse?.productsDetail)
        )
    }

    /**
     * Handed to the mapper as the view callback for recommended items.
     */
    private fun trackViewRecommendation(productId: String, recoUUID: String) {
        viewModel.sendViewRecommendation(
                EinsteinRequestProduct(productId),
                recoUUID
        )
    }

    private fun updateDrawerState() {
        // Tablets only refresh the dialog layout. Phones first attach the layout listener to the
        // bottom drawer, then refresh it.
        if (DeviceUtils2.isTablet()) {
            with(getDialogDrawerWidget()) {
                refreshLayout()
            }
        } else {
            with(getBottomDrawerWidget()) {
                setupLayoutListener()
                refreshLayout()
            }
        }
    }

    private fun closeDrawerIfOpen(): Boolean {

        val drawer = getBottomDrawer()
        // Dismisses when the drawer allows swipe-dismiss or is expanded, and returns whether it
        // did, which decides if handleBackNavigation removes fragments.
        return if (drawer.allowsSwipeDismiss() || drawer.isExpanded()) {
            drawer.dismiss()
            true
        } else {
            false
        }
    }

    private fun getBottomDrawer(): BaseBottomDrawer {
        // Picks the same widget type that setupDrawer configured for this device class.
        return if (DeviceUtils2.isTablet()) getDialogDrawerWidget() else getBottomDrawerWidget()
    }

    private fun getBottomDrawerWidget(): BottomDrawerWidget {
        // The cast throws ClassCastException if the layout's drawer is another widget type, and
        // throws NullPointerException once the binding is null.
        return getDrawerView() as BottomDrawerWidget
    }

    private fun getDialogDrawerWidget(): DialogDrawerWidget {
        return getDrawerView() as DialogDrawerWidget
    }

    private fun createEditOptionsDialog(productId: String, editMode: Boolean): BaseDrawerFragment {
        // The navigator's back and information callbacks do nothing. editMode travels as
        // isFromSaveForLater, this fragment receives the edit-options callbacks and the host
        // activity receives add-to-bag.
        val drawerNavigator = BottomDrawerNavigator(onBackDrawer = {}, onInformationDrawerOpen = {})
        return drawerNavigator.createDrawerFragment(
                fragmentType = DrawerFragmentType.EDIT_OPTIONS,
                fragmentHeightDp = DrawerFactory.drawerContainerId,
                bottomDrawerWidget = getBottomDrawer(),
                editOptionsListener = this,
                productCode = productId,
                isFromSaveForLater = editMode,
                callback = addToBagListener,
        )
    }

    private fun createDrawerListener(): BagEditOptionsTabletDrawerConfig {
        // The config reports a container id, and the fragment in that container is removed from
        // the activity.
        return BagEditOptionsTabletDrawerConfig(requireContext().applicationContext) { containerId ->
            FragmentHelper(activity).removeFragmentById(containerId)
        }
    }

    private fun openEditOptions(productId: String, editMode: Boolean) {
        // The drawer fragment replaces whatever sits in the drawer container, and then the drawer
        // layout is refreshed for the new content.
        val dialog = createEditOptionsDialog(productId, editMode)
        FragmentHelper(activity).replaceFragment(dialog, DrawerFactory.drawerContainerId)
        updateDrawerState()
    }

    private fun selectProductDetailDestination(productId: String) {
        // Hands the nav controller and product id to ProductDetailNavigator, then navigates to
        // product detail through navigateSafely.
        ProductDetailNavigator.selectProductDetailDestination(findNavController(), productId, shopDisneyDataStore)
        navigateSafely(WishListDirections.toProductDetail(productId))
    }

    private fun requestProductAndTrack(productId: String) {
        // Observing before requesting ensures the new result is not missed.
        observeProductResult(productId)
        viewModel.requestProduct(productId)
    }

    /**
     * Success with false data and Error both show the not-found toast. All other states are
     * ignored, as is a result already held before this request.
     */
    private fun observeProductResult(productId: String) {
        // LiveData replays its current value to a new observer. Capturing it lets the identity
        // check skip that replay so only the new result acts. Removing earlier observers stops one
        // tap from navigating several times.
        val previousResult = viewModel.productResultState.value
        viewModel.productResultState.removeObservers(viewLifecycleOwner)
        viewModel.productResultState.observe(viewLifecycleOwner) {
            if (it === previousResult) return@observe
            when (it) {
                is DataState.Success -> when {
                    it.data == true -> selectProductDetailDestination(productId)
                    else -> showProductNotFoundError()
                }

                is DataState.Error -> showProductNotFoundError()
                else -> {}
            }
        }
    }

    private fun showProductNotFoundError() {
        // Shown with the fragment's context for a long duration.
        Toast.makeText(context, R.string.product_detail_not_found_error, Toast.LENGTH_LONG).show()
    }

    private fun hideLoading() {
        loaderListener.hideLoading()
    }

    /**
     * The edit-wishlist, add-to-bag and remove tracking methods share one shape: the item name
     * plus the price pair from getPriceRange.
     */
    private fun trackEditWishlist(wishListIProductItem: IProductDetail) {
        val itemName = wishListIProductItem.getName()
        val priceRange = getPriceRange(wishListIProductItem)

        val eventData = EditWishlistEvent(itemName, priceRange)
        checkoutAnalyticsManager.track(eventData)
    }

    private fun trackAddToBagClick(wishListIProductItem: IWishListProduct) {
        val itemName = wishListIProductItem.getName()
        val priceRange = getPriceRange(wishListIProductItem)

        val eventData = AddToBagEvent(itemName, priceRange)
        checkoutAnalyticsManager.track(eventData)
    }

    private fun trackRemoveFromWishList(wishListIProductItem: IWishListProduct) {
        val itemName = wishListIProductItem.getName()
        val priceRange = getPriceRange(wishListIProductItem)

        val eventData = RemoveFromWishlistEvent(itemName, priceRange)
        checkoutAnalyticsManager.track(eventData)
    }

    /**
     * The pair is (selected price, list price). A valid offer gives (offer value, list value); a
     * missing or invalid offer gives the list value twice; no prices or no list price gives ("",
     * "").
     */
    private fun getPriceRange(wishListIProductItem: IProductDetail): Pair<String, String> {
        val priceRange = wishListIProductItem.getPricesOffered()
        val itemValueMax = priceRange?.offerMax
        val itemValueMin = priceRange?.listMax

        return if (itemValueMin != null) Pair(selectPrice(itemValueMax, itemValueMin), itemValueMin.value())
        else Pair("", "")
    }
}
