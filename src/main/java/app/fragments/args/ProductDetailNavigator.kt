package app.fragments.args

import androidx.core.os.bundleOf
import app.pritazo.ProductEligibilityChecker
import app.resources.ViewIds
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore
import androidx.navigation.NavController
import androidx.navigation.NavGraph

object ProductDetailNavigator {

fun navigateToProductDetail(
    navController: NavController,
    shopDisneyDataStore: ShopDisneyDataStore,
    productId: String
) {
    // Must run before navigate so the graph opens at the start destination chosen for this product.
    selectProductDetailDestination(navController, productId, shopDisneyDataStore)
    navController.navigate(
        ViewIds.productDetailNavigation,
        bundleOf("product_id" to productId)
    )
}
fun isFlatProductDetailEnabled(shopDisneyDataStore: ShopDisneyDataStore): Boolean {
    return shopDisneyDataStore.userSettingsStore.useFlatProductDetail()
}

// Picks the start destination of the product detail graph before navigating to it.
fun selectProductDetailDestination(
    navController: NavController,
    catalogEntryId: String,
    shopDisneyDataStore: ShopDisneyDataStore
) {
    val productId = catalogEntryId
    val productDetailNavGraph = navController.graph
        .findNode(ViewIds.productDetailNavigation) as? NavGraph

    // Exclusion is checked first and overrides the flat setting; if the node is not a NavGraph, nothing
    // is set.
    productDetailNavGraph?.setStartDestination(
        if (ProductEligibilityChecker().isExcluded(productId)) {
            ViewIds.customizableProductDetailFragment
        } else if (isFlatProductDetailEnabled(shopDisneyDataStore)) {
            ViewIds.flatProductDetailFragment
        } else {
            ViewIds.productDetailFragment
        }
    )
}
}
