package com.evtetec.tdstoo.ui.fragments

import analytics.LandingContent
import analytics.LandingContentFactory
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.state.CategorySyncEvent
import app.checkout.state.PageSyncEvent
import app.events.ListingListenerRegistry
import app.events.SearchListenerRegistry
import app.extensions.navigateSafely
import app.fragments.args.ProductDetailNavigator
import app.homepage.HomeViewModel
import app.resources.HomepageTracker
import app.resources.StringResources
import app.resources.ViewIds
import app.ui.binding.FeaturedBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.network.ErrorListener
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.ui.adapters.HomepageAdapter
import com.evtetec.tdstoo.ui.models.ContentViewModel
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.toolbar.DefaultToolbarProperties
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.utils.Util
import content.landing.CategoryLandingContent
import content.landing.HomeLandingContent
import controllers.FeatureListController
import fragments.FeaturedFragmentArgs
import rx.Subscription
import tracking.FeatureTracker
import validation.isValid
import app.analytics.tabs.HomeTab

/**
 * Fragment that shows a list of home or category landing modules from the shared HomeViewModel,
 * handles module clicks by navigating and sending analytics, and reacts to session and sync events
 * through the interfaces it implements.
 */
class FeaturedFragment : AppBaseFragment(),
    SessionHelper.OptionalSessionManagerCallback,
    SearchListenerRegistry,
    ListingListenerRegistry {

    /**
     * Taken from the host context in onAttach; onViewCreated sets default toolbar properties
     * through it, so it must already be assigned by then.
     */
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener
    /**
     * Unsubscribed in onDestroyView when one is held.
     */
    private var subscription: Subscription? = null
    /**
     * Kept so that attachScrollListener can remove the previous listener before adding a new one,
     * because it runs on every onResume.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Created in onViewCreated and given to FeatureListController; it is null before that.
     */
    private var tracker: FeatureTracker? = null

    /**
     * Copied from the navigation arguments in onViewCreated and shown by showPendingMessage only
     * when it is not empty.
     */
    private var errorMessage: String = ""
    private val navArgsErrorMessage: String
        get() {
            return navArgs.errorMessage
        }
    private val categoryId: String?
        get() {
            return navArgs.categoryId
        }

    private var binding: FeaturedBinding? = null
    private lateinit var notificationDrawer: BottomDrawerListener
    /**
     * Assigned only in setupFeatureList, which runs only for a non-empty page list;
     * clearFeatureListState checks isInitialized before using it.
     */
    private lateinit var featureListAdapter: HomepageAdapter

    /**
     * Both positions stay at -1 until the first scroll event, and autoScrollOffscreen does nothing
     * while either one is negative.
     */
    private var firstVisiblePosition: Int = -1
    private var lastVisiblePosition: Int = -1
    /**
     * Makes sure only one of the two fetch paths, syncIfSessionEstablished or fetchIfNotSynced,
     * starts the first home page load.
     */
    private var sessionStarted: Boolean = false

    private val navArgs by navArgs<FeaturedFragmentArgs>()

    /**
     * The factory producer below returns this value, so it must be assigned before viewModel is
     * first read.
     */
    lateinit var homePageFactory: HomeViewModel.Factory

    /**
     * Scoped to the homeTab navigation graph, so every fragment in that graph shares one instance;
     * it is created lazily on first access.
     */
    private val viewModel: HomeViewModel by navGraphViewModels(
        navGraphId = ViewIds.homeTab,
        factoryProducer = { homePageFactory }
    )

    private val userSettingsStore: UserSettingsStore
        get() {
            return shopDisneyDataStore.userSettingsStore
        }

    /**
     * Example: with first=2 and last=5, if neither early case applies, indices 2, 3 and 4 go
     * through autoScrollItem. If first equals last and that one visible module is not yet
     * auto-scrollable, it is enabled and the method stops.
     */
    private fun autoScrollVisibleItems(firstItem: Int, lastItem: Int) {
        val firstHomepage = featureListAdapter.getHomepage(firstItem)
        if (firstItem == lastItem && firstHomepage != null && !firstHomepage.isAutoScrollable) {
            featureListAdapter.setAutoScroll(firstItem, true)
            return
        }

        val lastHomepage = featureListAdapter.getHomepage(lastItem)
        // A missing last homepage counts as scrollable, so the final-item case is skipped for it.
        val lastIsScrollable = lastHomepage?.isAutoScrollable ?: true
        if (lastItem == featureListAdapter.itemCount - 1 && !lastIsScrollable) {
            featureListAdapter.setAutoScroll(lastItem, true)
            return
        }

        // The range excludes lastItem, so the last visible module is handled only by the
        // final-item case above.
        for (index in firstItem until lastItem) {
            autoScrollItem(index)
        }
    }

    /**
     * Does nothing for a missing homepage, one that is already auto-scrollable, or one whose
     * shouldScroll() is false.
     */
    private fun autoScrollItem(index: Int) {
        val homepage = featureListAdapter.getHomepage(index)
        val isAutoScrollable = homepage?.isAutoScrollable ?: false
        if (isAutoScrollable) {
            return
        }
        val shouldScroll = homepage?.shouldScroll() ?: false
        if (!shouldScroll) {
            return
        }
        featureListAdapter.setAutoScroll(index, true)
    }

    private fun fetchHomePages() {
        viewModel.loadHomePages()
    }

    /**
     * Runs on every onResume, so an established session reloads pages on each resume. Setting
     * sessionStarted also stops a later sessionEstablished callback from fetching again.
     */
    private fun syncIfSessionEstablished() {
        val sessionEstablished = sessionHelper.isSessionEstablished
        if (sessionEstablished) {
            sessionStarted = true
            fetchHomePages()
        }
    }

    /**
     * A null content has a null layout type, which is not 16, so null is still passed on to the
     * analytics manager.
     */
    private fun trackModuleAnalytics(analyticsModuleTrack: LandingContent?) {
        val layoutType = analyticsModuleTrack?.layoutType
        // modules with layout type 16 are not tracked
        if (layoutType == 16) {
            return
        }
        adobeAnalyticsManager.modulesAnalyticsTrack(analyticsModuleTrack)
    }

    private fun trackCategoryPages(pages: List<Homepage>, categoryId: String) {
        checkoutAnalyticsManager.track(CategoryLandingContent(pages, categoryId))
    }

    /**
     * Builds a featured-tile content from the parent's homepage, the category id and the item's
     * asset id; any of them may be null, e.g. a button click passes no module item.
     */
    private fun trackHomepageAnalytics(
        parent: HomepageViewModel?,
        categoryId: String?,
        moduleItemViewModel: ModuleItemViewModel?,
    ) {
        val analyticsTrack = LandingContentFactory.createFeaturedTile(
            parent?.homepage,
            categoryId,
            moduleItemViewModel?.assetId
        )
        trackModuleAnalytics(analyticsTrack)
    }

    /**
     * The suppression flag works once: when it is set, it is cleared and this resume skips
     * tracking, so the next resume tracks as usual. A categoryId that passes isValid sends a
     * category landing view; otherwise a home page view and a HomeTab event are sent.
     */
    private fun handleHomeAction() {
        val shouldSuppressHomeActionAnalytics = userSettingsStore.getSuppressHomeActionAnalytics()
        if (shouldSuppressHomeActionAnalytics) {
            userSettingsStore.setSuppressHomeActionAnalytics(false)
            return
        }

        val activity = requireActivity()
        val hasCategory = categoryId.isValid()

        if (hasCategory) {
            viewModel.trackCategoryLandingView(activity)
        } else {
            viewModel.trackHomePageView(activity)
            checkoutAnalyticsManager.track(HomeTab())
        }
    }

    /**
     * Uses the same one-shot suppression as handleHomeAction, with its own flag.
     */
    private fun trackHomeState(homepageList: List<Homepage>) {
        val shouldSuppressHomeStateAnalytics = userSettingsStore.getSuppressHomeStateAnalytics()
        if (shouldSuppressHomeStateAnalytics) {
            userSettingsStore.setSuppressHomeStateAnalytics(false)
            return
        }

        val homeLandingContent = HomeLandingContent(homepageList)
        checkoutAnalyticsManager.track(homeLandingContent)
    }

    /**
     * On each scroll, the new visible range first drives autoScrollVisibleItems and
     * autoScrollOffscreen and only then is stored. autoScrollOffscreen compares the new range with
     * the stored one, so storing first would stop it from detecting anything.
     */
    private fun attachScrollListener() {
        val recyclerView = binding?.featuredListView
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstPosition: Int? = layoutManager?.findFirstVisibleItemPosition()
                val lastPosition: Int? = layoutManager?.findLastVisibleItemPosition()
                // Both are null when the RecyclerView has no layout manager, and nothing is
                // updated then.
                if (firstPosition != null && lastPosition != null) {
                    autoScrollVisibleItems(firstPosition, lastPosition)
                    autoScrollOffscreen(firstPosition, lastPosition)
                    firstVisiblePosition = firstPosition
                    lastVisiblePosition = lastPosition
                }
            }
        }
        scrollListener = listener
        recyclerView?.addOnScrollListener(listener)
    }

    private fun queueItValidation(triggerQueueIt: Boolean) {
        if (triggerQueueIt) {
            sessionHelper.triggerQueueItValidation()
        }
    }

    /**
     * Replaces both the adapter and the layout manager on each render. The first module gets
     * auto-scroll only when its flag is exactly false.
     */
    private fun setupFeatureList(homepageList: List<Homepage>, categoryId: String?) {
        val featureAdapter = createFeatureAdapter(homepageList, categoryId)
        featureListAdapter = featureAdapter
        binding?.featuredListView?.adapter = featureListAdapter
        binding?.featuredListView?.layoutManager = LinearLayoutManager(activity)

        val firstItem = featureListAdapter.getHomepage(0)
        val isAutoScrollable = firstItem?.isAutoScrollable
        // Comparing with false keeps a missing first item, where the flag is null, from being
        // enabled.
        if (isAutoScrollable == false) {
            featureListAdapter.setAutoScroll(0, true)
        }
    }

    /**
     * handles the item that has just scrolled off screen
     *
     * @param currentFirstItemVisible first item position
     * @param currentLastItemVisible last item position
     */
    private fun autoScrollOffscreen(currentFirstItemVisible: Int, currentLastItemVisible: Int) {
        if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
            return
        }

        // Example: with stored 3..6 and new 4..6, module 3 left the top and is marked seen. With
        // stored 3..6 and new 3..5, module 6 left the bottom. Only one side is checked per event.
        if (currentFirstItemVisible > firstVisiblePosition) {
            featureListAdapter.setModuleSeen(firstVisiblePosition, true)
        } else if (currentLastItemVisible < lastVisiblePosition) {
            featureListAdapter.setModuleSeen(lastVisiblePosition, true)
        }
    }

    /**
     * shows what's new if it is enabled and has not been shown yet
     */
    private fun showWhatsNewDrawer() {
        // Shows the screen only when remote config allows it, it has not been shown before, and
        // the drawer is not dismissable.
        val shouldShowWhatsNew = shouldShowWhatsNew()
        if (shouldShowWhatsNew) {
            val dismissable = notificationDrawer.isDismissable
            if (!dismissable) {
                showWhatsNew()
            }
        }
    }

    private fun showWhatsNewIfLoggedOut() {
        val loggedIn = userProfile.isLoggedIn
        if (!loggedIn) {
            showWhatsNewDrawer()
        }
    }

    /**
     * Both attach helpers throw ClassCastException when the host does not implement the needed
     * interface, so the lateinit listeners are set before any view callback uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachToolbarListener(context)
        attachBottomDrawer(context)
    }

    /**
     * The error listener sends non-null throwables to messageListener and ignores null ones.
     */
    private fun createFeatureListController(): FeatureListController {
        val errorListener = ErrorListener { errorThrowable ->
            if (errorThrowable != null) {
                messageListener.showError(errorThrowable)
            }
        }

        val listController =
            FeatureListController(tracker, featureAdapter, featureListAdapter, errorListener)
        return listController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeaturedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.unsubscribe()
    }

    /**
     * The order is session sync and possible fetch first, then a fresh scroll listener, then
     * page-view analytics.
     */
    override fun onResume() {
        super.onResume()
        syncIfSessionEstablished()
        attachScrollListener()
        handleHomeAction()
    }

    /**
     * Wraps the pages in HomepageTracker to get the view models. The listener sends link, button
     * and item clicks to their handlers using the categoryId captured here, and sends analytics
     * callbacks to trackModuleAnalytics.
     */
    private fun createFeatureAdapter(
        homepageList: List<Homepage>,
        categoryId: String?,
    ): HomepageAdapter {
        val tracker = HomepageTracker(homepageList)
        val viewModels = tracker.viewModels
        val featureAdapter =
            HomepageAdapter(viewModels, promoBannerListener, categoryId, object : HomepageAdapter.HomepageEventListener {
                override fun onLinkClick(
                    parent: HomepageViewModel,
                    navigationInfo: Bundle?,
                    moduleItemViewModel: ModuleItemViewModel?,
                ) {
                    handleModuleItemClickWithBundle(parent, navigationInfo, categoryId, moduleItemViewModel)
                }

                override fun onButtonClick(
                    parent: HomepageViewModel,
                    navigationInfo: Bundle?,
                ) {
                    handleModuleClick(parent, navigationInfo, categoryId)
                }

                override fun onItemClick(
                    parent: HomepageViewModel,
                    moduleItemViewModel: ModuleItemViewModel?,
                ) {
                    handleModuleItemClick(parent, moduleItemViewModel, categoryId)
                }

                override fun onAnalyticsTrack(landingContent: LandingContent?) {
                    trackModuleAnalytics(landingContent)
                }
            })
        return featureAdapter
    }

    /**
     * The local copy lets the smart cast to String work after the null-or-empty check; an empty id
     * loads the home page.
     */
    private fun loadCategoryOrHomePage() {
        val categoryId = categoryId
        if (!categoryId.isNullOrEmpty()) {
            loadCategory(categoryId)
        } else {
            loadHomePage()
        }
    }

    /**
     * A missing config or a missing flag counts as disabled.
     */
    private fun isClpEnabled(): Boolean {
        val featureTabConfig = remoteConfiguration.featureTabConfig()
        val clpEnabled = featureTabConfig?.isCLPEnabled
        return clpEnabled ?: false
    }

    /**
     * Compares ignoring case. A null bundle or a missing key gives null, and null.equals("CLP",
     * true) is false.
     */
    private fun isClpTarget(navigationInfo: Bundle?): Boolean {
        val targetType = navigationInfo?.getString("TARGET_TYPE")
        return targetType.equals("CLP", true)
    }

    /**
     * The observer is registered before the load is requested.
     */
    private fun loadCategory(categoryId: String) {
        observeCategoryState()
        viewModel.loadCategory(categoryId)
    }

    /**
     * Only registers observers. The load itself is started by fetchHomePages through the session
     * paths.
     */
    private fun loadHomePage() {
        observeHomePageState()
        observeHomePages()
    }

    /**
     * fetches data only if session has not already been established.
     */
    private fun fetchIfNotSynced() {
        if (!sessionStarted) {
            fetchHomePages()
            sessionStarted = true
        }
    }

    /**
     * The callback is registered only while the fragment is started, and onStop clears it.
     */
    override fun onStart() {
        super.onStart()
        sessionHelper.setOptionalSessionManagerCallback(this)
    }

    /**
     * Hides the loader so that it does not stay visible after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        loaderListener.hideLoading()
        sessionHelper.setOptionalSessionManagerCallback(null)
    }

    /**
     * Injection runs first. The error message is then read from arguments, Queue-it validation
     * runs if asked, loading starts, and the session callback is registered here as well as in
     * onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        errorMessage = navArgsErrorMessage
        queueItValidation(shouldQueueIt())
        loadCategoryOrHomePage()
        onToolbarTypeChange.onPropertiesChanged(DefaultToolbarProperties())
        sessionHelper.setOptionalSessionManagerCallback(this)
        tracker = FeatureTracker()
        showPendingMessage()
    }

    /**
     * Fetches only if onResume has not already done so.
     */
    override fun sessionEstablished() {
        fetchIfNotSynced()
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
     */
    private fun observeHomePages() {
        viewModel.homePages.observe(viewLifecycleOwner) { homePages ->
            updateHomePages(homePages)
        }
    }

    private fun observeCategoryState() {
        // Each emitted state is dispatched with this fragment; the category and page event
        // overrides below take those events.
        viewModel.categoryState.observe(viewLifecycleOwner) { categoryState ->
            categoryState.dispatch(this@FeaturedFragment)
        }
    }

    private fun observeHomePageState() {
        viewModel.homePageState.observe(viewLifecycleOwner) { homePageState ->
            homePageState.dispatch(this@FeaturedFragment)
        }
    }

    /**
     * Navigation is tried first; analytics are sent only when navigation is allowed, with no
     * module item and so no asset id.
     */
    private fun handleModuleClick(
        parent: HomepageViewModel,
        navigationInfo: Bundle?,
        categoryId: String?,
    ) {
        handleNavigationInfo(navigationInfo)

        val navigationAllowed = isNavigationAllowed(navigationInfo)
        if (navigationAllowed) {
            trackHomepageAnalytics(parent, categoryId, moduleItemViewModel = null)
        }
    }

    /**
     * A non-CLP target is always allowed; a CLP target is allowed only when CLP is enabled.
     * Example: a CLP target with the flag off gives false.
     */
    private fun isNavigationAllowed(navigationInfo: Bundle?): Boolean {
        val clpEnabled = isClpEnabled()
        val clpTarget = isClpTarget(navigationInfo)
        return !clpTarget || clpEnabled
    }

    /**
     * PRODUCT_ID wins when both keys are present; a bundle with neither key, or a null bundle,
     * does nothing.
     */
    private fun handleNavigationInfo(navigationInfo: Bundle?) {
        navigationInfo?.also {
            when {
                navigationInfo.containsKey("PRODUCT_ID") -> navigateToProductDetail(
                    it
                )
                navigationInfo.containsKey("CATEGORY_ID") -> navigateToCategory(
                    it
                )
            }
        }
    }

    private fun navigateToProductDetail(navigationInfo: Bundle) {
        // Returns early when the bundle has no PRODUCT_ID string.
        val productId = navigationInfo.getString("PRODUCT_ID") ?: return
        if (productId != null) {
            ProductDetailNavigator.selectProductDetailDestination(
                findNavController(),
                productId,
                shopDisneyDataStore
            )
        }

        val deepLinkDirection = HomeFragmentDirections.actionHomeToProductDetail(productId)
        findNavController().navigate(deepLinkDirection)
    }

    /**
     * A CLP target never reaches the product list: it opens the CLP screen only when that is
     * enabled, and otherwise does nothing.
     */
    private fun navigateToCategory(navigationInfo: Bundle) {
        val clpTarget = isClpTarget(navigationInfo)
        val categoryCode = navigationInfo.getString("CATEGORY_ID")

        if (clpTarget) {
            val clpEnabled = isClpEnabled()
            if (clpEnabled) {
                val direction = HomeFragmentDirections.actionHomeToCLP(categoryCode)
                navigateSafely(direction)
            }
            return
        }

        // Writes the source and target keys into the given bundle itself, so they stay on the
        // caller's bundle.
        navigationInfo.apply {
            putString("source_type", "featured")
            putString("target_navigation", categoryCode)
        }
        findNavController().navigate(ViewIds.productListNavigation, navigationInfo)
    }

    private fun showWhatsNew() {
        val directions = HomeFragmentDirections.actionHomeToWhatsNew()
        findNavController().navigate(directions)
    }

    /**
     * A category page shows a generic message resource, while the home page shows the error
     * itself. Either way, app-loaded analytics run once the load context is ready.
     */
    private fun showError(error: Throwable?) {
        loaderListener.hideLoading()
        val hasCategory = !categoryId.isNullOrEmpty()
        if (hasCategory) {
            messageListener.showMessageResource(StringResources.oops_error_message)
        } else {
            messageListener.showError(error)
        }
        loadContext.runWhenReady {
            adobeAnalyticsManager.onAppLoaded(loadContext)
        }
    }

    /**
     * Reads navigation data from the module item. Homepages with layout type 1 are tracked as
     * featured content, flagged by whether the item is a ContentViewModel. All other homepages are
     * tracked as featured tiles.
     */
    private fun handleModuleItemClick(
        parent: HomepageViewModel?,
        moduleItemViewModel: ModuleItemViewModel?,
        categoryId: String?,
    ) {
        val navigationInfo = moduleItemViewModel?.navigationInfo
        handleNavigationInfo(navigationInfo)

        val navigationAllowed = isNavigationAllowed(navigationInfo)
        if (!navigationAllowed) {
            return
        }

        val isContentVM = (moduleItemViewModel is ContentViewModel)
        val homepage = parent?.homepage
        if (homepage != null && homepage.layoutType == 1) {
            val createFeaturedContent = LandingContentFactory.createFeaturedContent(
                homepage,
                categoryId,
                moduleItemViewModel?.assetId,
                isContentVM
            )
            trackModuleAnalytics(createFeaturedContent)
            return
        }

        trackHomepageAnalytics(parent, categoryId, moduleItemViewModel)
    }

    private fun handleModuleItemClickWithBundle(
        parent: HomepageViewModel?,
        navigationInfo: Bundle?,
        categoryId: String?,
        moduleItemViewModel: ModuleItemViewModel?,
    ) {
        handleNavigationInfo(navigationInfo)

        val navigationAllowed = isNavigationAllowed(navigationInfo)
        if (navigationAllowed) {
            trackHomepageAnalytics(parent, categoryId, moduleItemViewModel)
        }
    }

    private fun updateHomePages(homePages: List<Homepage>) {
        renderHomePages(homePages)
    }

    /**
     * Throws unless the context implements BottomDrawerListener.
     */
    private fun attachBottomDrawer(context: Context) {
        if (context is BottomDrawerListener) {
            notificationDrawer = context
        } else {
            throw ClassCastException("$context must implement BottomDrawerBehavior interface")
        }
    }

    /**
     * Throws unless the context implements MainToolBar.PropertiesListener.
     */
    private fun attachToolbarListener(context: Context) {
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    /**
     * Skipped until an adapter exists; otherwise a new controller is built and given null items.
     */
    private fun clearFeatureListState() {
        val featureListAdapterInitialized = ::featureListAdapter.isInitialized
        if (featureListAdapterInitialized) {
            val listController = createFeatureListController()
            listController.updateItems(null)
        }
    }

    private fun shouldShowWhatsNew(): Boolean {
        return remoteConfiguration.isCustomIconsEnabled() && !userSettingsStore.hasShownWhatsNewToUser()
    }

    private fun shouldQueueIt(): Boolean {
        return navArgs.triggerQueueIt
    }

    /**
     * An empty message shows nothing.
     */
    private fun showPendingMessage() {
        if (errorMessage.isNotEmpty()) {
            messageListener.showMessage(errorMessage)
        }
    }

    private fun setLoaderVisible(showLoader: Boolean) {
        if (showLoader) {
            loaderListener.showLoading()
        } else {
            loaderListener.hideLoading()
        }
    }

    override fun onPageLoading(state: PageSyncEvent.PageLoadingEvent) {
        setLoaderVisible(state.showLoader)
    }

    override fun onCategoryLoading(state: CategorySyncEvent.LoadingEvent) {
        setLoaderVisible(state.showLoader)
    }

    /**
     * Uses the category id carried by the event rather than the navigation argument.
     */
    override fun onSyncSuccess(state: CategorySyncEvent.SyncSuccessEvent) {
        trackCategoryPages(state.pages, state.categoryId)
        renderHomePages(state.pages, state.categoryId)
    }

    override fun onPageSyncError(state: PageSyncEvent.PageSyncErrorEvent) {
        showError(state.error)
    }

    /**
     * After the error, it falls back to home page observers, so home data can still arrive through
     * the session fetch.
     */
    override fun onCategorySyncError(state: CategorySyncEvent.SyncErrorEvent) {
        showError(state.error)
        loadHomePage()
    }

    /**
     * Does not render pages itself; rendering comes from the homePages observer. Here it tracks
     * state, reports app loaded, clears list state and may show What's New to logged-out users.
     */
    override fun onPageSyncSuccess(state: PageSyncEvent.PageSyncSuccessEvent) {
        Log.i("FeaturedFragment", "HomePageState.SyncSuccessful")
        trackHomeState(state.pages)
        loadContext.runWhenReady {
            adobeAnalyticsManager.onAppLoaded(loadContext)
        }
        clearFeatureListState()
        showWhatsNewIfLoggedOut()
    }

    /**
     * Defaults to the navigation category id. An empty list leaves the current adapter in place,
     * but the loader is hidden either way.
     */
    private fun renderHomePages(pagesList: List<Homepage>, categoryId: String? = this.categoryId) {
        val isArrayNullOrEmpty = Util.isArrayNullOrEmpty(pagesList)
        if (!isArrayNullOrEmpty) {
            setupFeatureList(pagesList, categoryId)
        }
        loaderListener.hideLoading()
    }

    companion object
}
