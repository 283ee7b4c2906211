/*
 * Declares Retrofit calls for storefront content: home features, bag promotions, category landing
 * and hero content, the promotion header, product recommendations and address verification. Calls
 * that return ResponseBody leave parsing to the caller, and the others map to typed models. Most
 * content calls carry IncludeSiteDate; the recommendation and address verification calls do not.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.interceptors.IncludeSiteDate
import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.heroimage.HeroSlotResponse
import com.evtetec.tdstoo.network.models.ocapimodels.promotion.PromotionHeader
import com.evtetec.tdstoo.network.models.product.recomendation.ProductRecommendationResponse
import com.evtetec.tdstoo.network.models.request.AddressRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface ContentCustomControllerAdapter {
    @GET("shop/content/home")
    @IncludeSiteDate
    fun getFeatures(): Observable<ResponseBody>

    @GET("shop/content/bag")
    @IncludeSiteDate
    fun getBagPromos(): Observable<BagPromoResponse>

    @GET("shop/content/category")
    @IncludeSiteDate
    fun getCategoryLandingPage(@Query("cgid") categoryId: String): Observable<ResponseBody>

    @GET("shop/content/header")
    @IncludeSiteDate
    fun getPromotionHeader(): Observable<PromotionHeader>

    /**
     * Both query values use non-null types, so Retrofit always sends pid and visitor_id.
     */
    @GET("shop/content/product")
    fun getProductsMoreLikeThis(@Query("pid") productId: String, @Query("visitor_id") visitorId: String): Observable<ProductRecommendationResponse>

    /**
     * The assert=true query is fixed in the path, so every verification request sends it along
     * with the address body.
     */
    @POST("addresses?assert=true")
    fun verifyAddress(@Body addressRequest: AddressRequest): Observable<AddressesResponse>

    @GET("shop/content/plp")
    @IncludeSiteDate
    fun getHeroDetails(@Query("cgid") categoryId: String): Observable<HeroSlotResponse>
}
