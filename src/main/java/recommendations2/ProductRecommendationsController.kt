/*
 * Fetches product recommendations for a detail screen and exposes them as Compose state.
 * initialize must be called first: after that, each successful detail load requests
 * recommendations for the product's id and reports a page view. Results come back through the view
 * model's wish-list sync state; a non-empty response becomes a titled module, and an error
 * triggers a bounded reload. Clicks on an item's image or name report the click and navigate
 * through the injected callback.
 */
package recommendations2

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import app.checkout.ProductDetailViewModel
import app.checkout.state.DataState
import app.mappers.RecommendationsModuleMapper
import app.resources.StringResources
import app.resources.ViewIds
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleImpl
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModuleItem
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay
import com.google.common.collect.Lists

internal class ProductRecommendationsController(
    private val productDetailViewModel: ProductDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val getStringResource: (Int) -> String,
    private val navigateToProductDetail: (String) -> Unit
) : WishListItemDisplay.ItemClickListener {

    private val recommendationsState: MutableState<RecommendationsModule?> = mutableStateOf(null)
    /**
     * loadMore reloads only while this is at most MAX_LOAD_ATTEMPTS and counts up after each
     * reload, so errors trigger reloads at values 1, 2 and 3 and stop at 4: three retries at most.
     */
    private var loadAttempts: Int = 1
    // True while the last mapped recommendations list was empty; enables retries on error
    private var hasMoreItems = true

    /**
     * Backed by Compose state, so composition that reads it is redrawn when setModule stores a new
     * module; it stays null until the first non-empty response.
     */
    val recommendationsModule: RecommendationsModule?
        get() = recommendationsState.value

    fun initialize() {
        observeState()
        // The product's id is known once its detail has loaded, so each load fetches its recommendations and
        // reports its view.
        productDetailViewModel.getLoadingState().observe(lifecycleOwner, Observer { dataState: DataState<*> ->
            if (dataState is DataState.Success) {
                loadRecommendations()
                trackPageView()
            }
        })
    }

    fun onProductClicked(product: IWishListProduct) {
        val productId = product.getId()
        // Blank ids are dropped before click tracking, so neither tracking nor navigation happens
        // for them.
        if (productId.isBlank()) return
        productDetailViewModel.sendClickRecommendation(productId)
        navigateToProductDetail(productId)
    }

    private fun buildModule(response: EinsteinRecommendationsResponse): RecommendationsModule {
        // A null or empty recommender title falls back to the default string resource.
        val title = response.recommenderTitle
            ?.takeIf { text -> text.isNotEmpty() }
            ?: getStringResource(StringResources.pdp_recommendations_title)
        val items = buildModuleItems(response.productsDetail)
        return RecommendationsModuleImpl(title, items)
    }

    override fun onImageClicked(wishListIProductItem: IWishListProduct) {
        onProductClicked(wishListIProductItem)
    }

    override fun onNameClicked(wishListIProductItem: IWishListProduct) {
        onProductClicked(wishListIProductItem)
    }

    private fun buildModuleItems(productDetails: List<OcApiProductDetail>?): List<RecommendationsModuleItem> {
        // The mapper gets this controller as the click listener for each item, the recommendation
        // UUID and trackViewRecommendation as its view callback.
        val items = if (productDetails == null) Lists.newArrayList<RecommendationsModuleItem>()
        else RecommendationsModuleMapper(
            this,
            productDetailViewModel.getRecoUUID(),
            ::trackViewRecommendation
        ).mapValidRecommendations(productDetails) as ArrayList<RecommendationsModuleItem>
        // Only reached with a non-empty response list, so this stays true when the mapper drops
        // every product and becomes false once any item survives.
        hasMoreItems = items.isEmpty()
        return items
    }

    private fun handleResponse(response: EinsteinRecommendationsResponse) {
        val productDetails = response.productsDetail
        // A null or empty product list keeps the previous module and hasMoreItems unchanged.
        if (productDetails.isNullOrEmpty()) return
        val module = buildModule(response)
        setModule(module)
    }

    private fun observeState() {
        // Loading is ignored; Success data must be an EinsteinRecommendationsResponse for the cast
        // to hold.
        productDetailViewModel.getWishListSyncState().observe(
            lifecycleOwner,
            Observer { dataState: DataState<*> ->
                when (dataState) {
                    is DataState.Success -> handleResponse(dataState.data as EinsteinRecommendationsResponse)
                    is DataState.Error -> loadMore()
                    is DataState.Loading -> Unit
                }
            }
        )
    }

    private fun loadRecommendations() {
        // Does nothing when the detail or its id is null, yet loadMore still counts the attempt.
        productDetailViewModel.getProductDetail()?.getId()?.let { productId ->
            productDetailViewModel.loadRecommendations(productId)
        }
    }

    private fun loadMore() {
        if (!hasMoreItems) return
        if (loadAttempts > MAX_LOAD_ATTEMPTS) return
        loadRecommendations()
        loadAttempts++
    }

    private fun trackPageView() {
        productDetailViewModel.getProductDetail()?.getId()?.let { productId ->
            productDetailViewModel.sendViewProduct(productId)
        }
    }

    private fun setModule(module: RecommendationsModule) {
        recommendationsState.value = module
    }

    /**
     * Wraps the id in a request product before reporting the view with the given UUID.
     */
    private fun trackViewRecommendation(productId: String, recoUuid: String) {
        val trackingProduct = EinsteinRequestProduct(productId)
        productDetailViewModel.sendViewRecommendation(trackingProduct, recoUuid)
    }

    companion object {
        private const val MAX_LOAD_ATTEMPTS = 3

        /**
         * Opens product detail through the activity's main nav host, passing the id under
         * product_id and flagging the visit as coming from a recommended item.
         */
        fun navigateToProductDetail(fragment: Fragment, productId: String) {
            val navController =
                fragment.requireActivity().findNavController(ViewIds.main_nav_host_fragment)
            val bundle = Bundle()
            bundle.putString("product_id", productId)
            bundle.putBoolean("is_from_recommended_item", true)
            navController.navigate(ViewIds.productDetailNavigation, bundle)
        }
    }
}
