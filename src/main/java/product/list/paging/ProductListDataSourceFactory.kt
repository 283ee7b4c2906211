/*
 * Gives the paging library a new ProductListDataSource each time it asks, built from the same
 * constructor arguments. Each new source is posted to a LiveData so observers can reach the
 * current source and its load-state LiveData.
 */
package product.list.paging

import androidx.lifecycle.MutableLiveData
import app.adapter.ViewTypeProvider
import app.pritazo.BadgeLabelMapper
import app.session.AuthenticationChecker
import app.wishlist2.WishListItems
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.network.models.ocapimodels.ProductSearchBuilder
import androidx.paging.DataSource

/**
 * Creates [ProductListDataSource] instances and posts each new one to [getLiveData].
 */
internal class ProductListDataSourceFactory(
    private val apiAdapter: OCApiAdapter,
    private val searchBuilder: ProductSearchBuilder,
    private val wishListIds: WishListItems,
    private val isLoggedInUser: AuthenticationChecker,
    private val textLabelColors: BadgeLabelMapper,
    private val initialResponse: ProductListResponse? = null
) : DataSource.Factory<Int, ViewTypeProvider>() {

    private val liveData =
        MutableLiveData<ProductListDataSource>()

    /**
     * Called again when the previous source is invalidated; each new source also gets
     * initialResponse, so its first page again comes from that response.
     */
    override fun create(): DataSource<Int, ViewTypeProvider> {
        val newInstance = ProductListDataSource(
            apiAdapter,
            searchBuilder,
            wishListIds,
            isLoggedInUser,
            textLabelColors,
            initialResponse
        )

        // Observers see only the latest source, and they must switch to its state LiveData because
        // each source owns its own.
        liveData.postValue(newInstance)

        return newInstance
    }

    fun getLiveData(): MutableLiveData<ProductListDataSource> {
        return liveData
    }
}
