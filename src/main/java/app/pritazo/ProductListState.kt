package app.pritazo

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * Pairs the paged product data with the request's result state, each observed separately.
 */
data class ProductListState(val pagedList: LiveData<PagedList<Product2>>,
                            val requestResultState: LiveData<ResultState>)
