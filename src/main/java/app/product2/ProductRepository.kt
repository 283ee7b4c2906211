/*
 * Gives callers one entry point for product data over two API clients. Most calls go straight to
 * the OCAPI adapter and return its Observable unchanged. The size chart lookup uses the other
 * client. The only logic here is building the parenthesized, comma-separated id string that the
 * multi-product lookup takes, either from raw ids or from recommendation results.
 */
package app.product2

import app.pritazo.BadgeLabelMapper
import app.session.AuthenticationChecker
import app.wishlist2.WishListItems
import com.evtetec.tdstoo.managers.models.WarningData
import com.evtetec.tdstoo.network.DisneyStoreApi
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendation
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductFlavor
import com.evtetec.tdstoo.ui.models.bag.TodaySavingsModel
import product.list.paging.ProductListDataSourceFactory
import rx.Observable

class ProductRepository(
        private val ocApiAdapter: OCApiAdapter,
        private val disneyStoreApi: DisneyStoreApi
) {

    /**
     * Each id is converted with toString. For example, ids [12, 34] give "(12,34)" and an empty
     * list gives "()".
     */
    private fun wrapIdsInParens(ids: List<Any>): String {
        return "(" + ids.joinToString(",") + ")"
    }

    /**
     * A null list gives an empty string with no parentheses, and an empty list gives "()". A null
     * entry or a null id leaves an empty slot, so [a, null, b] gives "(a,,b)".
     */
    private fun joinRecommendationIds(recommendations: List<EinsteinRecommendation?>?): String {
        return recommendations
                ?.joinToString(",", "(", ")") { it?.id ?: "" } ?: ""
    }

    fun getProduct(id: String, expand: String): Observable<OcApiProductDetail> {
        return this.ocApiAdapter.getProduct(id, expand)
    }

    fun getFlavor(id: String): Observable<ProductFlavor> {
        return this.ocApiAdapter.getFlavor(id)
    }

    /**
     * Builds the paging factory only. The adapter, search builder, wishlist, login check, label
     * mapper and optional initial response are handed to it unchanged.
     */
    internal fun createProductSearch(productSearchBuilder: ProductSearchBuilder, getWishListProductIds: WishListItems, isLoggedInUser: AuthenticationChecker,
                            getProductTextLabelColors: BadgeLabelMapper, response: ProductListResponse?): ProductListDataSourceFactory {
        return ProductListDataSourceFactory(this.ocApiAdapter, productSearchBuilder, getWishListProductIds, isLoggedInUser,
                getProductTextLabelColors, response)
    }

    fun searchProducts(productSearchParams: ProductSearchBuilder): Observable<ProductListResponse> {
        return this.ocApiAdapter.searchForProductsWithParams(productSearchParams.buildParams())
    }

    /**
     * The only call routed through the second API client rather than the OCAPI adapter.
     */
    fun getProductSizeChart(sizeChartID: String) = disneyStoreApi.getProductSizeChartInfoBy(sizeChartID)

    fun getProductsByIds(ids: List<Any>, expand: String): Observable<ProductsDetailList> {
        return this.ocApiAdapter.getProducts(this.wrapIdsInParens(ids), expand)
    }

    /**
     * Ids come from joinRecommendationIds, so a null list sends an empty string as the id
     * argument.
     */
    fun getProductsByRecommendations(productList: List<EinsteinRecommendation?>?, expand: String): Observable<ProductsDetailList> {
        return this.ocApiAdapter.getProducts(this.joinRecommendationIds(productList), expand)
    }

    fun getTodaySavings(): Observable<TodaySavingsModel> {
        return this.ocApiAdapter.todaySavings
    }

    fun getWarningData(id: String): Observable<WarningData> {
        return this.ocApiAdapter.getWarningData(id)
    }
}
