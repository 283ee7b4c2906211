package app.fragments.args

import androidx.core.os.bundleOf
import app.pritazo.ProductEligibilityChecker
import app.resources.ViewIds
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore
import h7.p_2
import h7.w_2

fun p_2.navigateToProductDetail(
    shopDisneyDataStore: ShopDisneyDataStore,
    productId: String
) {
    // Must run before S so the graph opens at the start destination chosen for this product.
    selectProductDetailDestination(productId, shopDisneyDataStore)
    S(
        ViewIds.productDetailNavigation,
        bundleOf("product_id" to productId)
    )
}
fun isFlatProductDetailEnabled(shopDisneyDataStore: ShopDisneyDataStore): Boolean {
    return shopDisneyDataStore.userSettingsStore.useFlatProductDetail()
}

// Picks the start destination of the product detail graph before navigating to it.
fun p_2.selectProductDetailDestination(
    productId: String,
    shopDisneyDataStore: ShopDisneyDataStore
) {
    val productDetailNavGraph = G()
        .subscribe(ViewIds.productDetailNavigation) as? w_2

    // Exclusion is checked first and overrides the flat setting; if the node is not a w_2, nothing
    // is set.
    productDetailNavGraph?.N(
        if (ProductEligibilityChecker().isExcluded(productId)) {
            ViewIds.customizableProductDetailFragment
        } else if (isFlatProductDetailEnabled(shopDisneyDataStore)) {
            ViewIds.flatProductDetailFragment
        } else {
            ViewIds.productDetailFragment
        }
    )
}
