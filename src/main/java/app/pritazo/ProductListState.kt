/*
 * Pairs the live paged list of view items with the live state of the request that loads it.
 */
package app.pritazo

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.adapter.ViewTypeProvider
import app.checkout.state.DataState

data class ProductListState(val pagedList: LiveData<PagedList<ViewTypeProvider>>,
                            val requestResultState: LiveData<DataState<*>>)
