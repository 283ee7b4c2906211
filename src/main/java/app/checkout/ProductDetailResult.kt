package app.checkout

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail

/**
 * Exactly one of three outcomes of a product detail fetch, so a when over it can be exhaustive.
 */
sealed class ProductDetailResult {
    /**
     * Holds the fetched product detail
     */
    data class ProductResponse(val product: OcApiProductDetail) : ProductDetailResult()

    /**
     * Result that carries no product
     */
    object EmptyResult : ProductDetailResult()

    /**
     * Holds the throwable the product detail fetch failed with
     */
    data class ErrorResponse(val error: Throwable) : ProductDetailResult()
}
