/*
 * Loads product search results for the paging library and turns each response into list rows
 * marked with whether the product is on the wishlist. loadInitial asks for items from 0 up to the
 * requested size, or reuses the initial response when one was given. It hands back
 * requestedLoadSize as the next key. Each loadAfter then asks from its key onward and returns key
 * plus load size as the following key. Every load posts Loading and then Success or Error to one
 * shared LiveData. Failures only change that state and never reach the paging callback. Nothing is
 * ever loaded before the first page.
 */
package product.list.paging

import androidx.lifecycle.MutableLiveData
import app.adapter.ViewTypeProvider
import app.checkout.state.DataState
import app.pritazo.BadgeLabelMapper
import app.session.AuthenticationChecker
import app.wishlist2.WishListItems
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import com.evtetec.tdstoo.network.models.viewtypes.product.list.EmptyItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.list.ProductItemViewType
import com.evtetec.tdstoo.ui.models.productlistpage.EmptyItem
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper
import androidx.paging.PageKeyedDataSource
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Pages product search results from [OCApiAdapter] and posts the loading state to [getLiveData].
 * When an initial response is given, the first page is served from it instead of a search call.
 */
internal class ProductListDataSource(
    private val apiAdapter: OCApiAdapter,
    private val searchBuilder: ProductSearchBuilder,
    private val wishListIds: WishListItems,
    private val isLoggedInUser: AuthenticationChecker,
    private val textLabelColors: BadgeLabelMapper,
    private val initialResponse: ProductListResponse? = null
) : PageKeyedDataSource<Int, ViewTypeProvider>() {

    /**
     * Holds the latest load state for observers; postValue lets loads that finish on any thread
     * update it.
     */
    private var liveData = MutableLiveData<DataState<*>>()
    /**
     * Collects the subscription of every load started by this source.
     */
    private val disposables = CompositeSubscription()

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ViewTypeProvider>
    ) {
        postState(DataState.Loading())
        val start = params.key
        // The next page key; for example, key 40 with a load size of 20 gives 60, and the
        // following loadAfter starts there.
        val end = start + params.requestedLoadSize
        val temp = buildSearch(params.key, params.requestedLoadSize)

        val builder = temp.buildParams()

        disposables.add(
            apiAdapter.searchForProductsWithParams(builder)
                .subscribe(
                    {
                        postState(DataState.Success(it))
                        // Returning end as the next key chains pages, so each page starts where
                        // the previous one stopped.
                        callback.onResult(mapResponse(it), end)
                    },
                    {
                        // Only the Error state is posted; the callback is not called, so this page
                        // gets no result.
                        onPageError(it)
                    }
                )
        )
    }

    /**
     * loadInitial passes null as the previous key, so there is never an earlier page to fetch
     * here.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ViewTypeProvider>
    ) {
        // empty
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, ViewTypeProvider>
    ) {
        postState(DataState.Loading())
        // The first page always starts at offset 0.
        val builder = buildSearch(0, params.requestedLoadSize).buildParams()

        // With a load size of 60, the first loadAfter receives key 60.
        val end = params.requestedLoadSize
        disposables.add(
            searchProducts(builder)
                .subscribe(
                    {
                        postState(DataState.Success(it))
                        val viewTypes = mapResponse(it)
                        // An empty first page becomes a single empty-item row, so the list shows
                        // an empty state rather than no rows.
                        val adjustedTypes = if (viewTypes.isEmpty()) {
                            listOf(EmptyItemViewType(EmptyItem()))
                        } else {
                            viewTypes
                        }
                        // The null previous key marks this as the start of the list.
                        callback.onResult(adjustedTypes, null, end)
                    },
                    {
                        onPageErrorCallback(it)
                    }
                )
        )
    }

    private fun onPageError(it: Throwable) {
        postState(DataState.Error(it))
    }

    private fun onPageErrorCallback(it: Throwable) {
        // Callback does not handle errors
        postState(DataState.Error(it))
    }

    private fun postState(state: DataState<*>) {
        liveData.postValue(state)
    }

    /**
     * Builds one product row per product in response order; a null product list gives an empty
     * result.
     */
    private fun mapResponse(response: ProductListResponse): MutableList<ViewTypeProvider> {
        val viewTypes = mutableListOf<ViewTypeProvider>()

        // Wishlist ids are read only for authenticated users; otherwise every product is marked as
        // not on the wishlist.
        val wishListItems = when (isLoggedInUser.isUserAuthenticated()) {
            true -> wishListIds.getWishListItems()
            false -> emptyList()
        }

        response.products?.forEach {
            viewTypes.add(
                ProductItemViewType(
                    ProductItemDetails(
                        it,
                        ProductPriceHelper(ProductPriceHelper.LIST),
                        textLabelColors
                    ).apply {
                        // Linear scan of the wishlist per product, matching on productId against
                        // the product's id.
                        isInWishList = wishListItems.any { wish ->
                            wish.productId == id
                        }
                    }
                )
            )
        }
        return viewTypes
    }

    private fun searchProducts(
        builder: MutableMap<String, String>
    ): Observable<ProductListResponse> {
        // A given initialResponse is replayed every time loadInitial runs, and no network call is
        // made for the first page.
        return initialResponse?.let { response ->
            Observable.just(response)
        } ?: apiAdapter.searchForProductsWithParams(builder)
    }

    private fun buildSearch(start: Int, end: Int): ProductSearchBuilder {
        // Both loads build their request from the same injected searchBuilder, with only start and
        // end set per call.
        return searchBuilder.withStart(start).withEnd(end)
    }

    /**
     * Returns the same instance on every call, so observers stay attached across loads.
     */
    fun getLiveData(): MutableLiveData<DataState<*>> {
        return liveData
    }
}
