/*
 * Declares the Retrofit endpoints that post shopper activity events and fetch recommendations for
 * a site, each returning an RxJava Observable. The four activity calls share the
 * rec/activities/{site_id} path prefix and the EinsteinActivitiesResponse type, and differ only in
 * the final path segment and the body type. getRecommendations uses a separate path that also
 * names the recommender, and it takes the body built by EinsteinRecommendationsSpecifications.
 */
package com.evtetec.tdstoo.network.einstein

import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestRecommendations
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendAddToCart
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendClickReco
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendViewProduct
import com.evtetec.tdstoo.network.models.einstein.EinsteinRequestSendViewReco
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * Stops Kotlin from emitting wildcard types in these signatures, which Retrofit reads through
 * reflection.
 */
@JvmSuppressWildcards
interface EinsteinApi {

    /**
     * Retrofit substitutes siteId into the URL path and URL-encodes it by default.
     */
    @POST("rec/activities/{site_id}/viewReco")
    fun sendViewReco(@Path("site_id") siteId: String,
                     @Body einsteinRequestSendViewReco: EinsteinRequestSendViewReco
    ): Observable<EinsteinActivitiesResponse>

    @POST("rec/activities/{site_id}/clickReco")
    fun sendClickReco(@Path("site_id") siteId: String,
                      @Body einsteinRequestSendClickReco: EinsteinRequestSendClickReco
    ): Observable<EinsteinActivitiesResponse>

    @POST("rec/activities/{site_id}/viewProduct")
    fun sendViewProduct(@Path("site_id") siteId: String,
                        @Body einsteinRequestSendViewProduct: EinsteinRequestSendViewProduct
    ): Observable<EinsteinActivitiesResponse>

    @POST("rec/activities/{site_id}/addToCart")
    fun sendAddToCart(@Path("site_id") siteId: String,
                      @Body einsteinRequestSendAddToCart: EinsteinRequestSendAddToCart
    ): Observable<EinsteinActivitiesResponse>

    /**
     * Both path segments are filled from the arguments, so recommenderName chooses which
     * recommender answers the call.
     */
    @POST("rec/personalization/recs/{site_id}/{recommenderName}")
    fun getRecommendations(@Path("site_id") siteId: String,
                           @Path("recommenderName") recommenderName: String,
                           @Body einsteinRequestRecommendations: EinsteinRequestRecommendations
    ): Observable<EinsteinRecommendationsResponse>

}
