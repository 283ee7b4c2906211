package com.evtetec.tdstoo.utils.search

import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse

/**
 * This class is used to store search results, when a search result is returned.
 */
object ProductSearchUtil {
    /**
     * One holder shared across the whole process. It stays null until a search response is stored.
     */
    var searchResponse: ProductListResponse? = null
}
