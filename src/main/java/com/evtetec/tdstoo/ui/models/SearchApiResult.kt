/*
 * Closed set of outcomes a search flow can emit: suggestions or category results paired with their
 * term, a failure, completion, or a barcode scan error.
 */
package com.evtetec.tdstoo.ui.models

import com.evtetec.tdstoo.network.models.ShopResponse
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.SearchSuggestions

sealed class SearchApiResult {
    data class SuggestionResponse(val response: SearchSuggestions, val searchTerm: String) : SearchApiResult()
    data class CategoryResponse(val response: ShopResponse, val query: String) : SearchApiResult()
    data class ErrorResponse(val error: Throwable) : SearchApiResult()
    object OnComplete : SearchApiResult()
    object OnBarCodeScanError : SearchApiResult()
}
