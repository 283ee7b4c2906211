/*
 * Declares builders that turn product data and recommendation identifiers into Einstein request
 * bodies for add-to-cart, recommendation view, recommendation click and product view events.
 */
package com.evtetec.tdstoo.network.models.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct

interface EinsteinBodyRequestFactory {
    fun buildAddToCartRequest(
        productList: EinsteinRequestProduct
    ): EinsteinRequestSendAddToCart
    fun buildViewRecommendationRequest(
        recommendationData: EinsteinRequestProduct,
        recoUUID: String,
        recommenderName: String
    ): EinsteinRequestSendViewReco
    /**
     * Receives only a product id, while the click body it returns holds a full product.
     */
    fun buildClickRecommendationRequest(
        recommendedProductId: String,
        recoUUID: String,
        recommenderName: String
    ): EinsteinRequestSendClickReco
    fun buildViewProductRequest(originalProductId: String): EinsteinRequestSendViewProduct
}
