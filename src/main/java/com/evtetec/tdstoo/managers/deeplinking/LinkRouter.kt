/*
 * Reads a serialized link-details extra from the intent, removes it and hands it to the matching
 * navigation factory, which calls back one of the overrides here. Each callback becomes a
 * bottom-tab selection, a navController destination, the bag opened through the activity's
 * navigator, or a browser intent. The app-link callbacks mostly delegate to the deep-link ones;
 * category pages, order history and the browser fallback have their own handling.
 */
package com.evtetec.tdstoo.managers.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import app.fragments.args.ProductDetailNavigator
import app.resources.ViewIds
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkDetails
import com.evtetec.tdstoo.managers.deeplinking.utils.DeepLinkNavigationFactory
import com.evtetec.tdstoo.ui.activities.MainActivity
import java.io.Serializable

/**
 * Opens in MainActivity the screen a link names. SplashActivity hands the link on as the
 * DEEP_LINK_DETAILS or APP_LINK_DETAILS extra (what BranchLinkHandler mapped it to); the navigation
 * factories pick the destination and call back here.
 */
class LinkRouter(private val activity: MainActivity) :
    DeepLinkNavigationFactory.Navigation.NavigationCallback,
    AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback {

    /** Routes the link the intent carries, once: the extras are removed. */
    fun route(intent: Intent?) {
        intent ?: return
        // Both extras are checked independently, so an intent carrying both runs the deep-link
        // navigation first and then the app-link one.
        intent.serializable<DeepLinkDetails>(DEEP_LINK_DETAILS)?.let {
            // The extra is removed before navigating, so a later route call with the same intent
            // finds nothing and does not navigate a second time.
            intent.removeExtra(DEEP_LINK_DETAILS)
            DeepLinkNavigationFactory().defineLinkNavigation(it).setDataAndNavigation(this)
        }
        intent.serializable<AppLinkDetails>(APP_LINK_DETAILS)?.let {
            intent.removeExtra(APP_LINK_DETAILS)
            AppLinkNavigationFactory().defineLinkNavigation(it).setDataAndNavigation(this)
        }
    }

    /**
     * From API 33 the typed getSerializableExtra is used; on older versions the deprecated untyped
     * call is cast with as?, so a value of another type yields null instead of throwing.
     */
    private inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, T::class.java)
        else @Suppress("DEPRECATION") (getSerializableExtra(key) as? T)

    private fun selectTab(tabId: Int) {
        activity.binding.bottomNavigationView.selectedItemId = tabId
    }

    /**
     * Every product-list entry uses this one destination, told apart by source_type: search passes
     * a null filter, category deep links pass the sort order and app links the refinements query,
     * both under filter_navigation.
     */
    private fun openProductList(targetNavigation: String, filterNavigation: String?, sourceType: String) =
        activity.navController.navigate(
            ViewIds.productListNavigation,
            bundleOf(
                "target_navigation" to targetNavigation,
                "filter_navigation" to filterNavigation,
                "source_type" to sourceType
            )
        )

    override fun deepLinkToFeatured() = selectTab(ViewIds.homeTab)

    override fun deepLinkToBag() = activity.navigator.openBag(activity)

    override fun deepLinkToAccount() = selectTab(ViewIds.profileTab)

    override fun deepLinkToWishList() = selectTab(ViewIds.wishListTab)

    override fun deepLinkToEditIcon() = activity.navController.navigate(ViewIds.toCustomAppIconFragment)

    override fun deepLinkToSearch(searchQuery: String) = openProductList(searchQuery, null, SOURCE_SEARCH)

    override fun deepLinkToProductDetail(productId: String) =
        ProductDetailNavigator.navigateToProductDetail(activity.navController, activity.shopDisneyDataStore, productId)

    override fun deepLinkToCategory(categoryId: String, sortOrder: String?) =
        openProductList(categoryId, sortOrder, SOURCE_DEEP_LINK)

    /** Links the app has no screen for open in the browser. */
    override fun toWebBrowser(originalUri: String) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(originalUri)))

    override fun toFeatured() = deepLinkToFeatured()

    /**
     * originalUri is not used here; only productId reaches the product detail screen.
     */
    override fun toProductDetail(productId: String, originalUri: String) = deepLinkToProductDetail(productId)

    override fun toProductListSearchPage(searchTerm: String) = deepLinkToSearch(searchTerm)

    override fun toProductListCategoryPage(categoryId: String, refinementsQuery: String) =
        openProductList(categoryId, refinementsQuery, SOURCE_APP_LINK)

    override fun toMyBag() = deepLinkToBag()

    override fun toOrderHistory() = activity.navController.navigate(ViewIds.toOrderHistoryFragment)

    override fun toAccount() = deepLinkToAccount()

    override fun toWishList() = deepLinkToWishList()

    companion object {
        // These two keys are public so the code that puts the extras on the intent uses the same
        // names route reads and removes.
        const val DEEP_LINK_DETAILS = "deep_link_details"
        const val APP_LINK_DETAILS = "app_link_details"
        private const val SOURCE_SEARCH = "search"
        private const val SOURCE_DEEP_LINK = "deeplink"
        private const val SOURCE_APP_LINK = "applink"
    }
}
