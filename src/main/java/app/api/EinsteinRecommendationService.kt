/*
 * Builds Einstein request bodies and sends each one with environmentConfiguration.apiKey. Every
 * body carries the site id as realm and the anonymous session value from sessionValuesStore. Each
 * public send method pairs the key with a body from its matching builder. Those values are read
 * each time a body is built, so a changed session value shows up in the next request. The builders
 * implement EinsteinBodyRequestFactory, so they can be called on their own without sending
 * anything.
 */
package app.api

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.einstein.EinsteinApi
import com.evtetec.tdstoo.network.einstein.request.EinsteinRecommendationsSpecifications
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestRecommendations
import com.evtetec.tdstoo.network.models.einstein.EinsteinBodyRequestFactory
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendAddToCart
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendClickReco
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendViewProduct
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendViewReco
import rx.Observable

/**
 * Owns Einstein API request-building and calls (getRecommendations, sendAddToCart, etc.).
 */
class EinsteinRecommendationService(
    private val einsteinApi: EinsteinApi,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val sessionValuesStore: SessionValuesStore
) : EinsteinBodyRequestFactory {

    /**
     * When the caller gives specifications, they build the request from the two ids. With null
     * specs the fallback request holds only the anonymous id and the site id.
     */
    private fun buildRecommendationsRequest(
        specs: EinsteinRecommendationsSpecifications?
    ): EinsteinRequestRecommendations {
        // The event builders below pass swAnonymous through as it is. This request instead turns a
        // missing value into an empty string.
        val anonymousId = sessionValuesStore.swAnonymous.orEmpty()
        val siteId = environmentConfiguration.siteId
        return specs?.getEinsteinRequestRecommendations(anonymousId, siteId)
            ?: EinsteinRequestRecommendations(anonymousId, siteId)
    }

    /**
     * The single product is wrapped in a one-element list because the body takes a product list.
     */
    override fun buildAddToCartRequest(
        einsteinRequestProduct: EinsteinRequestProduct
    ) = EinsteinRequestSendAddToCart(
        products = listOf(einsteinRequestProduct),
        cookieId = sessionValuesStore.swAnonymous,
        realm = environmentConfiguration.siteId
    )

    /**
     * Builds a product holding only the id and copies the recommendation UUID and recommender name
     * into the body unchanged.
     */
    override fun buildClickRecommendationRequest(
        productId: String,
        recoUUID: String,
        recommenderName: String
    ) = EinsteinRequestSendClickReco(
        product = EinsteinRequestProduct(id = productId),
        recommenderName = recommenderName,
        recoUUID = recoUUID,
        cookieId = sessionValuesStore.swAnonymous,
        realm = environmentConfiguration.siteId
    )

    /**
     * Like the click body, the product is built from its id alone.
     */
    override fun buildViewProductRequest(productId: String) =
        EinsteinRequestSendViewProduct(
            product = EinsteinRequestProduct(id = productId),
            cookieId = sessionValuesStore.swAnonymous,
            realm = environmentConfiguration.siteId
        )

    /**
     * As in the add-to-cart body, the viewed product goes into a one-element list.
     */
    override fun buildViewRecommendationRequest(
        einsteinRequestProduct: EinsteinRequestProduct,
        recoUUID: String,
        recommenderName: String
    ) = EinsteinRequestSendViewReco(
        recoUUID = recoUUID,
        recommenderName = recommenderName,
        products = listOf(einsteinRequestProduct),
        cookieId = sessionValuesStore.swAnonymous,
        realm = environmentConfiguration.siteId
    )

    /**
     * The recommender name is passed as its own argument to einsteinApi.getRecommendations,
     * separate from the body.
     */
    fun getRecommendations(
        recommenderName: String,
        specifications: EinsteinRecommendationsSpecifications?
    ): Observable<*> =
        einsteinApi.getRecommendations(
            environmentConfiguration.apiKey,
            recommenderName,
            buildRecommendationsRequest(specifications)
        )

    fun sendAddToCart(
        einsteinRequestProduct: EinsteinRequestProduct
    ): Observable<*> =
        einsteinApi.sendAddToCart(
            environmentConfiguration.apiKey,
            buildAddToCartRequest(einsteinRequestProduct)
        )

    /**
     * Argument order matters: productId, recoUUID and recommenderName are forwarded in the same
     * order the builder expects.
     */
    fun sendClickReco(
        productId: String,
        recoUUID: String,
        recommenderName: String
    ): Observable<*> =
        einsteinApi.sendClickReco(
            environmentConfiguration.apiKey,
            buildClickRecommendationRequest(
                productId, recoUUID, recommenderName
            )
        )

    fun sendViewProduct(productId: String): Observable<*> =
        einsteinApi.sendViewProduct(
            environmentConfiguration.apiKey,
            buildViewProductRequest(productId)
        )

    fun sendViewReco(
        einsteinRequestProduct: EinsteinRequestProduct,
        recoUUID: String,
        recommenderName: String
    ): Observable<*> =
        einsteinApi.sendViewReco(
            environmentConfiguration.apiKey,
            buildViewRecommendationRequest(
                einsteinRequestProduct, recoUUID, recommenderName
            )
        )
}
