/*
 * Builds a paged product search: the repository makes a data source factory, which feeds both the
 * paged list LiveData and a second LiveData of request results, returned together as
 * ProductListState.
 */
package app.pritazo

import androidx.lifecycle.switchMap
import app.product2.ProductRepository
import app.session.AuthenticationChecker
import app.wishlist2.WishListItems
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import javax.inject.Inject
import androidx.paging.PagedList.Config as PagingConfig
import androidx.paging.PagedList.Config.Builder as PagingConfigBuilder
import androidx.paging.LivePagedListBuilder as SearchLiveDataBuilder
import product.list.paging.ProductListDataSource as ProductItemsDataSource
import product.list.paging.ProductListDataSourceFactory

class ProductSearchSource @Inject constructor(
    private val productRepository: ProductRepository,
    private val wishListProductIds: WishListItems,
    private val loggedInUser: AuthenticationChecker,
    private val textLabelColors: BadgeLabelMapper
) {

    private fun search(
        productSearchBuilder: ProductSearchBuilder,
        labels: BadgeLabelMapper,
        productListResponse: ProductListResponse?
    ): ProductListDataSourceFactory {
        return productRepository.createProductSearch(
            productSearchBuilder,
            wishListProductIds,
            loggedInUser,
            labels,
            productListResponse
        )
    }

    /**
     * The first load asks for about 35 items, later pages 25, and a page is fetched once the user
     * is within 20 items of the end; without placeholders the list holds loaded items only.
     */
    private fun createPagingConfig(): PagingConfig {
        val configSearch =
            PagingConfigBuilder()
                .setInitialLoadSizeHint(35)
                .setPageSize(25)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(20)
        return configSearch.build()
    }

    private fun createLiveData(
        factory: ProductListDataSourceFactory,
        config: PagingConfig
    ) = SearchLiveDataBuilder(factory, config).build()

    /**
     * switchMap follows whichever data source the factory currently emits, so results come from
     * the newest one; a null data source throws.
     */
    private fun mapResults(factory: ProductListDataSourceFactory) =
        factory.getLiveData().switchMap { x: ProductItemsDataSource? -> x!!.getLiveData() }

    fun load(
        productSearchBuilder: ProductSearchBuilder,
        productListResponse: ProductListResponse?
    ): ProductListState {
        // Sets the expand fields on the caller's builder before the factory is created, so the
        // search requests them.
        productSearchBuilder.withExpand("availability, images, prices, variations")

        val factory = search(productSearchBuilder, textLabelColors, productListResponse)
        // Both LiveData values share one factory.
        val pagedList = createLiveData(factory, createPagingConfig())
        val requestResultState = mapResults(factory)
        return ProductListState(pagedList, requestResultState)
    }
}
