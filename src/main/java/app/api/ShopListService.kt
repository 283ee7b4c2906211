/*
 * Fetches shop-list categories through the OCAPI adapter for a category id string and a paging
 * offset.
 */
package app.api

import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.models.Category
import rx.Observable

class ShopListService(
    private val ocApiAdapter: OCApiAdapter
) {

    fun fetchShopList(categoryIds: String, offset: Int): Observable<Category> =
        ocApiAdapter.getShopList(categoryIds, offset)
}
