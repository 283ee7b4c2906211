package orderhistory2

import androidx.lifecycle.e0_2
import app.extensions.getNextPageNumber
import app.extensions.isFirstPage
import app.extensions.isLastPage
import app.orderhistory2.OrderHistoryLoader
import app.orders.model.OrderHistoryItemData
import app.orders.ui.OrderItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.Order
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderResponse
import kotlin.reflect.KFunction1
import kotlinx.coroutines.d1_2
import kotlinx.coroutines.withContext
import l7.g1_2
import l7.h1_2
import paging.PagingState

class OrderHistoryPagingSource(
    private val getPaginatedOrders: OrderHistoryLoader,
    private val pageSize: Int,
    private val onOrderClicked: (order: Order) -> Unit,
    private val pagingStatus: e0_2<PagingState>,
    private val handleError: KFunction1<Exception, Unit>,
) : g1_2<Int, OrderHistoryItemData>() {
    /**
     * Starts true, so a failure on the first load is always passed to handleError.
     */
    private var hasNextPage = true

    // Refresh key derived from the page closest to the anchor position
    override fun e(state: h1_2<Int, OrderHistoryItemData>): Int? {
        val anchorPosition = state.d() ?: return null
        val closestPage = state.c(anchorPosition) ?: return null
        // With i() returning 2 the key is 3; otherwise g() returning 4 gives 3; if both are null
        // there is no key.
        closestPage.i()?.run { return plus(1) }
        closestPage.g()?.run { return minus(1) }
        return null
    }

    override suspend fun g(params: a_2<Int>): b_2<Int, OrderHistoryItemData> = try {
        withContext(d1_2.b()) {
            // Without a key the first page is loaded
            val page = params.a() ?: 1
            val result =
                getPaginatedOrders.getOrderHistory(page, pageSize)

            result?.paginationObject?.isFirstPage?.let { hasNextPage = it }

            postPagingState(result)

            // When the response or its paginationObject is null, no next page number is computed
            // and the order list is empty.
            with(result) {
                b_2.b_3(
                    this?.orders?.map { OrderItem(it, onOrderClicked) } ?: emptyList(),
                    null,
                    this?.paginationObject?.let { getNextPageNumber(it) })

            }
        }
    } catch (exception: Exception) {
        withContext(d1_2.b()) {
            // The error result is returned either way; only the handleError call depends on
            // hasNextPage.
            if (hasNextPage) {
                handleError.invoke(exception)
            }
            return@withContext b_2.a_2(exception)
        }
    }

    /**
     * A null response or null orders posts nothing; an empty list posts DataUnavailable.
     */
    private fun postPagingState(orderResponse: OrderResponse?) {
        orderResponse?.orders?.let {
            if (it.isEmpty()) pagingStatus.postValue(PagingState.DataUnavailable(hasNextPage))
            else pagingStatus.postValue(PagingState.DataAvailable(hasNextPage = hasNextPage,
                    isLastPage = orderResponse.paginationObject?.isLastPage == true))
        }
    }
}
