/*
 * Shows one browse tab as a grid: a view model's screen state fills a recycler adapter, and clicks
 * from that adapter become navigation and analytics events. onCreateView inflates the binding, and
 * onViewCreated builds the adapter, layout manager and tablet grid decoration, then registers the
 * back stack listener. onActivityCreated injects dependencies, reads the selected tab from the
 * arguments, starts observing the screen and passes the user profile. Each Success state goes to
 * the adapter, then the adapter is attached and a margin decoration is added once. Injection must
 * come before any use of viewModel, because its lazy initializer reads the injected factory.
 */
package app.browse2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.adapter.BrowseTabAdapter
import app.checkout.state.DataState
import app.decorations.BrowseGridDecoration
import app.extensions.navigateSafely
import app.fragments.args.ProductDetailNavigator
import app.ui.backstack.BackStackChangeListener
import app.resources.R
import app.model2.ListItem as ViewPagerTab
import app.ui.binding.FragmentBrowseCategoryBinding
import analytics.navigation.CategoryParams
import analytics.navigation.FranchiseParams
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.models.browsescreen.BrowseTabScreen
import com.evtetec.tdstoo.ui.wedgits.categories.CategoriesLayoutManager
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView
import javax.inject.Inject
import navigation.NavigationDirections

class BrowseTabFragment :
    AppBaseFragment(),
    ShopTabModuleItemView.ClickBehavior {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    private var binding: FragmentBrowseCategoryBinding? = null

    @Inject
    lateinit var factory: BrowseTabViewModel.BrowseTabViewModelFactory
    private lateinit var browseAdapter: BrowseTabAdapter
    /**
     * Built on first access, which must come after inject in onActivityCreated, since reading an
     * unset lateinit factory throws.
     */
    private val viewModel: BrowseTabViewModel by lazy {
        ViewModelProvider(this, factory).get(BrowseTabViewModel::class.java)
    }
    /**
     * Lazy so the same instance is added in onViewCreated and removed in onDestroyView; each back
     * stack change re-runs observeCategories.
     */
    private val backStackListener by lazy { BackStackChangeListener(parentFragmentManager, ::observeCategories) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must precede applyFilterFromArguments, which is the first access to viewModel.
        AndroidApplication.applicationComponent.inject(this)
        applyFilterFromArguments()
        observeCategories()
        initUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBrowseCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // Reload the categories whenever the back stack changes, until the view is destroyed
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun applyFilterFromArguments() {
        // Only when the key exists; otherwise viewPagerTabSelected keeps the view model's own
        // value.
        arguments?.takeIf {
            it.containsKey(
                "filter_tab_selected",
            )
        }?.let {
            viewModel.viewPagerTabSelected = it.getFilterTab()
        }
    }

    private fun setupViews() {
        setupBrowseAdapter()
        setupLayoutManager()
        addGridDecoration()
    }

    /**
     * Casts the stored Serializable to the tab type that this file imports as ViewPagerTab.
     */
    private fun Bundle.getFilterTab() = getSerializable("filter_tab_selected") as ViewPagerTab

    private fun initUserProfile() {
        viewModel.setUserProfile(userProfile)
    }

    /**
     * The tab subtitle is what analytics receives as categoryHeader.
     */
    private fun getCurrentTabId() = viewModel.viewPagerTabSelected.subtitle

    private fun observeCategories() {
        // Clears earlier observers first, so calls repeated by the back stack listener leave one
        // observer, not one per change.
        viewModel.loadScreen().removeObservers(viewLifecycleOwner)
        viewModel.loadScreen().observe(viewLifecycleOwner) { screen ->
            when (screen) {
                is DataState.Loading -> {
                    // Ignored
                }

                is DataState.Success -> bindBrowseTabScreen(screen)
                is DataState.Error -> Unit
            }
        }
    }

    /**
     * Runs on every Success emission, so the adapter is re-attached each time while
     * addItemDecoration guards against stacking margins.
     */
    private fun bindBrowseTabScreen(browseTabScreen: DataState.Success<BrowseTabScreen>) {
        submitTabScreen(browseTabScreen.data)
        attachAdapter()
        addItemDecoration()
    }

    private fun attachAdapter() {
        binding?.browseRecycler?.adapter = browseAdapter
    }

    private fun setupBrowseAdapter() {
        val onCategorySelected = createCategoryPairHandler()
        val onFranchiseSelected = createCategorySelectionHandler()
        val onRecentSelected = createRecentlyViewedHandler()
        browseAdapter = BrowseTabAdapter(onCategorySelected, onFranchiseSelected, this, onRecentSelected)
    }

    /**
     * The pair is (categoryId, shouldNavigate): ("12", true) opens the CLP screen and tracks only
     * if CLP is enabled, otherwise nothing happens; ("12", false) opens the product list with the
     * current tab id and tracks.
     */
    private fun createCategoryPairHandler(): (Pair<String, Boolean>) -> Unit = { (categoryId, shouldNavigate) ->
        if (shouldNavigate) {
            if (isClpEnabled()) {
                navigateToHomeClp(categoryId)
                trackCategoryView(categoryId)
            }
        } else {
            navigateToProductList(categoryId, viewModel.viewPagerTabSelected.id)
            trackCategoryView(categoryId)
        }
    }

    private fun trackCategoryView(categoryId: String) {
        // Reports the resolved category name with the current tab subtitle as header.
        checkoutAnalyticsManager.track(
            CategoryParams(
                categoryName = resolveCategoryId(categoryId),
                categoryHeader = getCurrentTabId(),
            ),
        )
    }

    /**
     * Always navigates, while tracking depends on whether the view model resolves a franchise
     * name.
     */
    private fun createCategorySelectionHandler(): (String) -> Unit = { franchiseId ->
        navigateToProductList(franchiseId, viewModel.viewPagerTabSelected.id)
        trackFranchiseView(franchiseId)
    }

    private fun trackFranchiseView(franchiseId: String) {
        // Nothing is tracked when the view model returns null for this id.
        getFranchiseName(franchiseId)?.let { franchiseName ->
            checkoutAnalyticsManager.track(
                FranchiseParams(
                    franchiseName = franchiseName,
                    categoryHeader = getCurrentTabId(),
                ),
            )
        }
    }

    private fun getFranchiseName(franchiseId: String): String? = viewModel.getFranchiseName(franchiseId)

    /**
     * Navigates by the item's link type, then records the recommendation click with the view
     * model's recoUUID.
     */
    private fun createRecentlyViewedHandler(): (RecentlyViewedModuleItem) -> Unit = { moduleItem ->
        handleLinkTarget(moduleItem.getLinkTargetType(), moduleItem.getLinkTarget())
        viewModel.trackClickRecommendation(moduleItem.getLinkTarget(), viewModel.recoUUID)
    }

    private fun handleLinkTarget(
        targetType: String,
        target: String,
    ) {
        // Any other target type is ignored; category links open the product list under the "All"
        // tab.
        when (targetType) {
            "category" -> navigateToProductList(target, "All")
            "product" -> navigateToProduct(target)
        }
    }

    private fun navigateToProduct(productId: String) {
        ProductDetailNavigator.navigateToProductDetail(
            findNavController(),
            shopDisneyDataStore,
            productId,
        )
    }

    override fun onLinkClicked(
        linkTargetType: String,
        linkTarget: String,
        title: String,
    ) {
        // Navigation is attempted before the title is reported through trackShopItemTitle.
        handleLinkTarget(linkTargetType, linkTarget)
        setScreenTitle(title)
    }

    private fun setScreenTitle(title: String) {
        viewModel.trackShopItemTitle(title)
    }

    private fun addGridDecoration() {
        // Tablet layouts only; called once from setupViews.
        if (isTablet()) {
            binding?.browseRecycler?.addItemDecoration(
                BrowseGridDecoration(browseAdapter),
            )
        }
    }

    /**
     * Treated as disabled when the remote configuration has no shop tab config.
     */
    private fun isClpEnabled() = remoteConfigurationManager.remoteConfiguration.shopTabConfig()?.isCLPEnabled ?: false

    private fun isTablet() = resources.getBoolean(R.bool.isTablet)

    private fun isShopAllCategory(categoryId: String) = categoryId == "-1"

    /**
     * "-1" becomes "shopall" only for analytics; navigation still passes the raw id.
     */
    private fun resolveCategoryId(categoryId: String) =
        if (isShopAllCategory(categoryId)) {
            "shopall"
        } else {
            categoryId
        }

    private fun navigateToProductList(
        categoryId: String,
        selectedTab: String,
    ) {
        // The title comes from the adapter's lookup for this id, and "browse" is passed as the
        // final argument.
        val action =
            NavigationDirections.toProductList(
                categoryId,
                selectedTab,
                browseAdapter.getCategoryTitle(categoryId),
                "browse",
            )
        navigateSafely(action)
    }

    private fun navigateToHomeClp(contextId: String) {
        val action = NavigationDirections.toHomeClp(contextId)
        navigateSafely(action)
    }

    private fun submitTabScreen(tab: BrowseTabScreen) {
        browseAdapter.bindBrowseTab(tab)
    }

    private fun setupLayoutManager() {
        // The span count is a resource value, so it can differ by device configuration; the layout
        // manager also receives the adapter.
        val spanCount = resources.getInteger(R.integer.category_grid_span_count)
        binding?.browseRecycler?.layoutManager = CategoriesLayoutManager(context, spanCount, browseAdapter)
    }

    private fun addItemDecoration() {
        binding?.browseRecycler?.apply {
            // Counts every decoration already on the recycler, so a margin decoration is added at
            // most once across repeated Success emissions.
            if (itemDecorationCount == 0) {
                addItemDecoration(BrowseMarginDecoration(context))
            }
        }
    }

    companion object
}
