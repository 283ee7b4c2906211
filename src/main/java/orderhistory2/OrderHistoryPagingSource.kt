/*
 * Loads order history pages by 1-based page number from OrderHistoryLoader on the IO dispatcher,
 * wraps each Order in an OrderItem carrying the click callback, and posts a summary of each
 * response to pagingStatus. Only forward loading is supported: prevKey is always null, and the
 * next key comes from the response's pagination object. hasNextPage is shared between successful
 * and failed loads. It is set from each response's first-page flag and decides whether failures
 * reach handleError.
 */
package orderhistory2

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import app.extensions.getNextPageNumber
import app.extensions.isFirstPageFlag
import app.extensions.isLastPageFlag
import app.orderhistory2.OrderHistoryLoader
import app.orders.model.OrderHistoryItemData
import app.orders.ui.OrderItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.Order
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderResponse
import kotlin.reflect.KFunction1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paging.PagingState

class OrderHistoryPagingSource(
    private val getPaginatedOrders: OrderHistoryLoader,
    private val pageSize: Int,
    private val onOrderClicked: (order: Order) -> Unit,
    private val pagingStatus: MutableLiveData<PagingState>,
    private val handleError: KFunction1<Exception, Unit>,
) : PagingSource<Int, OrderHistoryItemData>() {
    /**
     * Starts as true, so a failure on the very first load is passed to handleError.
     */
    private var hasNextPage = true

    // Refresh key derived from the page closest to the anchor position
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, OrderHistoryItemData>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition) ?: return null
        // With prevKey 2 the key is 3; otherwise nextKey 4 gives 3; if both are null there is no
        // key.
        closestPage.prevKey?.run { return plus(1) }
        closestPage.nextKey?.run { return minus(1) }
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderHistoryItemData> = try {
        withContext(Dispatchers.IO) {
            // Without a key the first page is loaded
            val page = params.key ?: 1
            val result =
                getPaginatedOrders.getOrderHistory(page, pageSize)

            // A null response or a missing pagination object keeps the previous value.
            result?.paginationObject?.isFirstPageFlag()?.let { hasNextPage = it }

            postPagingState(result)

            // A null response becomes an empty page with no next key, which ends appending.
            with(result) {
                LoadResult.Page(
                    this?.orders?.map { OrderItem(it, onOrderClicked) } ?: emptyList(),
                    null,
                    this?.paginationObject?.let { it.getNextPageNumber() })

            }
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.IO) {
            // Failures are still returned as LoadResult.Error below; only the handleError report
            // depends on this flag.
            if (hasNextPage) {
                handleError.invoke(exception)
            }
            return@withContext LoadResult.Error(exception)
        }
    }

    private fun postPagingState(orderResponse: OrderResponse?) {
        orderResponse?.orders?.let {
            // A null orders list posts nothing. isLastPage is true only when the flag is present
            // and true.
            if (it.isEmpty()) pagingStatus.postValue(PagingState.DataUnavailable(hasNextPage))
            else pagingStatus.postValue(PagingState.DataAvailable(isFirstPage = hasNextPage,
                    isLastPage = orderResponse.paginationObject?.isLastPageFlag() == true))
        }
    }
}
