package com.evtetec.tdstoo.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.extensions.bindWithTabHistory
import app.fragments.NavigationListener
import bag.AddToBagListener
import com.evtetec.tdstoo.ui.fragments.browsecategories.viewpager.BrowseCategoriesFragment
import com.google.android.material.tabs.TabLayout
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import app.resources.ViewIds
import app.ui.binding.ActivityMainBinding
import app.ui.interaction.IntHistory
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar

/**
 * The main screen: the tabs of main_nav_graph in main_nav_host_fragment, switched by the bottom
 * navigation. It opens on the home tab, or on the tab named by the SELECTED_TAB extra
 * (MainActivityNavigator.openMainTab); madePurchase marks a return from a finished purchase.
 * It hosts the tab fragments: they show loading and messages through it (BaseActivity), set the
 * toolbar's properties and use its bottom drawer.
 */
class MainActivity : BaseActivity(), BottomDrawerListener, MainToolBar.PropertiesListener,
    NavigationListener, AddToBagListener, BrowseCategoriesFragment.CategoryLayoutInterface,
    com.evtetec.tdstoo.managers.SessionHelper.SessionManagerCallback,
    com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback,
    fragments.SignInListener, MainToolBar.NavigationEventsListener,
    com.evtetec.tdstoo.managers.account.ScreenSettingsStore {

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    val tabHistory = IntHistory(ViewIds.homeTab)

    var madePurchase = false
        private set

    private var drawer: BaseBottomDrawer? = null

    private val subscriptions = CompositeSubscription()
    private val wishListViewModel by lazy { ViewModelProvider(this, wishListViewModelFactory).get(WishListViewModel::class.java) }

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getErrorPopUp(): View = binding.errorMessage.container

    override fun getErrorMsgButton(): Button = binding.errorMessage.closeButton

    override fun getProgressContainer(): View = binding.progress.layout

    override fun getShopDisneyLoader(): ShopDisneyLoader = binding.progress.loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager.findFragmentById(ViewIds.main_nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        binding.bottomNavigationView.bindWithTabHistory(navController, tabHistory)
        // The toolbar's bag icon opens the bag screen.
        binding.bagIcon.setBagIconClickListener { getNavigator().openBag(this) }
        // The toolbar's search button and the search bar the tabs show under it open search.
        binding.toolbar.setNavigationEventsListener(this)
        binding.discreetSearchBar.setNavigationListener(this)
        handleIntent(intent)
        // Until answered, the notification opt-in shows in the layout's notification drawer.
        if (savedInstanceState == null && getShowNotificationScreen()) showNotificationOptIn()
    }

    /** NotificationFragment in notification_bottom_drawer (app.drawer.BottomDrawerConfig); answering shows the tabs again. */
    private fun showNotificationOptIn() {
        val optIn = notification.NotificationFragment()
        optIn.setOnClosed { enable ->
            onBack()
            if (enable && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), NOTIFICATIONS_REQUEST)
            }
        }
        binding.notificationBottomDrawer.visibility = View.VISIBLE
        binding.notificationBottomDrawer.setupDrawer(app.drawer.BottomDrawerConfig(this, { containerId ->
            supportFragmentManager.beginTransaction().replace(containerId, optIn).commit()
        }, null))
        binding.notificationBottomDrawer.refreshLayout()
    }

    // NotificationFragment's host: the screens' flags live in the user settings store.
    override fun setShowNotificationScreen(show: Boolean) = shopDisneyDataStore.userSettingsStore.setShowNotificationScreen(show)
    override fun getShowNotificationScreen() = shopDisneyDataStore.userSettingsStore.getShowNotificationScreen()
    override fun setShowWelcomeScreen(show: Boolean) = shopDisneyDataStore.userSettingsStore.setShowWelcomeScreen(show)
    override fun getShowWelcomeScreen() = shopDisneyDataStore.userSettingsStore.getShowWelcomeScreen()

    /** The bag hands back the product tapped in it (MainActivityNavigator.finishWithResult): its detail page opens. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BAG_REQUEST && resultCode == RESULT_OK) {
            data?.extras?.let { navController.navigate(ViewIds.toProductDetailFragment, it) }
        }
        if (requestCode == SEARCH_REQUEST && resultCode == RESULT_OK) {
            data?.extras?.let { openSearchResult(it) }
        }
    }

    /** MainActivityNavigator.openSearch (toolbar search button, search bar): search is opened. */
    override fun onSearchRequested(isForMainMenu: Boolean) {
        if (isForMainMenu) getNavigator().openSearch(this, false, "")
    }

    /** SearchActivity's result: a product it found opens its detail page, else the products found for the query. */
    private fun openSearchResult(result: Bundle) {
        val productId = result.getString("product_id")
        if (productId != null) {
            app.fragments.args.ProductDetailNavigator.navigateToProductDetail(navController, shopDisneyDataStore, productId)
        } else {
            navController.navigate(ViewIds.productListNavigation, result)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        madePurchase = intent?.getBooleanExtra(MADE_PURCHASE, false) ?: false
        tabIdFor(intent?.getStringExtra(SELECTED_TAB))?.let { tab ->
            if (tab != binding.bottomNavigationView.selectedItemId) {
                binding.bottomNavigationView.selectedItemId = tab
            }
        }
        // A link the app was opened with (SplashActivity passes it on) opens the screen it names.
        com.evtetec.tdstoo.managers.deeplinking.LinkRouter(this).route(intent)
    }

    // App links a screen follows (product detail opening its "applinkuri") go through the same
    // router as the link the activity was opened with.
    private val linkRouter by lazy { com.evtetec.tdstoo.managers.deeplinking.LinkRouter(this) }
    override fun toWebBrowser(originalUri: String) = linkRouter.toWebBrowser(originalUri)
    override fun toFeatured() = linkRouter.toFeatured()
    override fun toProductDetail(productId: String, originalUri: String) = linkRouter.toProductDetail(productId, originalUri)
    override fun toProductListSearchPage(searchTerm: String) = linkRouter.toProductListSearchPage(searchTerm)
    override fun toProductListCategoryPage(categoryId: String, refinementsQuery: String) =
        linkRouter.toProductListCategoryPage(categoryId, refinementsQuery)
    override fun toMyBag() = linkRouter.toMyBag()
    override fun toOrderHistory() = linkRouter.toOrderHistory()
    override fun toAccount() = linkRouter.toAccount()
    override fun toWishList() = linkRouter.toWishList()

    /** A screen's sign-in request (product detail's wish list, log in and purchase) opens OneID's login. */
    override fun showSignIn() = sessionHelper.launchLogin()

    /** The search tab's category tabs live in the activity's app bar. */
    override fun getTabLayout(): TabLayout = binding.tabLayout

    override fun onPropertiesChanged(properties: MainToolBar.ToolbarProperties) {
        binding.toolbar.setProperties(properties)
        // The bar shows for the states that show its background (the home and shop tabs), its button,
        // the bag icon, for those that give that button's style as visible: the screens that bring
        // their own toolbar and bag icon (product list and detail, the secondary screens) hide both.
        binding.toolbar.visibility = properties.getBackgroundVisibility()
        binding.bagIcon.visibility = properties.getToolbarButtonStyle()
        // The secondary area under the toolbar is the search bar.
        binding.discreetSearchBar.visibility = properties.getSecondaryVisibility()
    }

    /** The drawer a fragment showed, or else the notification drawer of the layout. */
    override fun setDrawer(drawer: BaseBottomDrawer) {
        this.drawer = drawer
    }

    override fun dismiss() {
        (drawer ?: binding.notificationBottomDrawer).dismiss()
        drawer = null
    }

    /** A product a tab loaded for the bag (the wish list's add to bag) is added to the basket. */
    override fun onProductDetailLoaded(iProductDetail: IProductDetail) {
        showLoading()
        subscriptions.add(
            cartManager.addProduct(iProductDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    getBagBadgeManager().refresh()
                }, { error ->
                    hideLoading()
                    showError(error)
                })
        )
    }

    /**
     * While the screen is in front it owns the session: signed out, SessionHelper opens a guest
     * session, and the tabs waiting for it (the home tab's pages) load once it is established.
     */
    override fun onResume() {
        super.onResume()
        sessionHelper.start(this, subscriptions)
    }

    override fun onPause() {
        sessionHelper.stop(this)
        super.onPause()
    }

    override fun onPreSessionFetch() = Unit

    /** The server's kill switch took the store down: the maintenance screen (SystemStatusActivity) shows until it is back. */
    override fun onRemoteConfigReady() {
        if (!isSystemAvailable()) startActivity(Intent(this, SystemStatusActivity::class.java))
    }

    override fun onSessionEstablished() {
        getBagBadgeManager().refresh()
    }

    override fun onSessionOperationFailed(error: Throwable) {
        showError(error)
    }

    /** Signed in: the customer's wish list is stored locally, where the hearts read it. */
    override fun onLoginCompleted(loginControllerResponse: com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse) {
        getBagBadgeManager().refresh()
        wishListViewModel.syncWishList()
    }

    override fun onLogoutCompleted() {
        getBagBadgeManager().refresh()
        wishListViewModel.flushWishList()
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    /** A full-screen page left: the bottom navigation shows again. */
    override fun onBack() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    /** A full-screen page opened: the bottom navigation hides. */
    override fun onRetry() {
        binding.bottomNavigationView.visibility = View.GONE
    }

    private fun tabIdFor(tab: String?): Int? = when (tab) {
        TAB_FEATURE -> ViewIds.homeTab
        else -> null
    }

    object Navigator {
        fun intentFor(context: Context, tab: String? = null): Intent =
            Intent(context, MainActivity::class.java).apply {
                if (!tab.isNullOrEmpty()) putExtra(SELECTED_TAB, tab)
            }
    }

    companion object {
        const val SELECTED_TAB = "SELECTED_TAB"
        const val MADE_PURCHASE = "madePurchase"
        /** MainActivityNavigator.openBag's request code. */
        const val BAG_REQUEST = 1000
        /** MainActivityNavigator.openSearch's request code. */
        const val SEARCH_REQUEST = 999
        /** The notification opt-in's permission request. */
        const val NOTIFICATIONS_REQUEST = 998
        const val TAB_FEATURE = "tab.feature"
    }
}
