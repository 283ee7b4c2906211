/*
 * Declares Retrofit calls for the shopping basket: reading it, adding, changing and deleting
 * items, adding and removing coupons, and setting the billing address. It also covers customer
 * profile and basket lookups and the add-on promotion content. Each method returns an RxJava
 * Observable that makes its request on subscription. Calls that change the basket emit the updated
 * OcapiBasket, so callers can replace their copy with the response.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.interceptors.IncludeSiteDate
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBaskets
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponCode
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import com.evtetec.tdstoo.network.models.request.ocapirequests.OrderAddressRequest
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable

/**
 * This annotation keeps the List<OcapiProductItem> body from appearing to Retrofit as a wildcard
 * type in the generated Java signature.
 */
@JvmSuppressWildcards
interface BagApi {

    @GET("shop/content/bagpwp")
    @IncludeSiteDate
    fun getPurchaseWithPurchaseProducts(): Observable<ResponseBody>

    /**
     * Reads the basket by sending a PATCH. The default argument supplies an empty JSON object as
     * the body, so callers can pass only the basket id.
     */
    @PATCH("shop/baskets/{basket_id}")
    @IncludeSiteDate
    fun getBasketById(@Path("basket_id") basketId: String,
                      @Body requestBody: RequestBody =
                              "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    ): Observable<OcapiBasket>


    /**
     * Items go as one JSON array in a single request, so several can be added at once.
     */
    @POST("shop/baskets/{basket_id}/items")
    @IncludeSiteDate
    fun addItemsToBasket(@Body productItems: List<OcapiProductItem>,
                         @Path("basket_id") basketId: String): Observable<OcapiBasket>

    @PATCH("shop/baskets/{basket_id}/items/{item_id}")
    @IncludeSiteDate
    fun updateBasketItem(@Body productItem: OcapiProductItem,
                         @Path("basket_id") basketId: String,
                         @Path("item_id") basketItemId: String): Observable<OcapiBasket>

    @DELETE("shop/baskets/{basket_id}/items/{item_id}")
    @IncludeSiteDate
    fun deleteBasketItem(@Path("basket_id") basketId: String,
                         @Path("item_id") basketItemId: String): Observable<OcapiBasket>

    /**
     * The profile and customer-basket lookups carry no IncludeSiteDate marker, unlike most basket
     * calls here.
     */
    @GET("shop/customers/{customer_id}")
    fun getSFCCCustomerProfile(@Path("customer_id") customerId: String): Observable<OcapiProfile>

    @GET("shop/customers/{customer_id}/baskets")
    fun getCustomerBaskets(@Path("customer_id") customerId: String): Observable<OcapiBaskets>


    @POST("shop/baskets/{basket_id}/coupons")
    @IncludeSiteDate
    fun addCoupon(@Body request: OcapiCouponCode, @Path("basket_id") basketId: String): Observable<OcapiBasket>

    /**
     * Replaces the basket's billing address with the request body; unlike the item and coupon
     * calls, this one has no IncludeSiteDate marker.
     */
    @PUT("shop/baskets/{basket_id}/billing_address")
    fun addingBillingAddressToBasket(@Body request: OrderAddressRequest,
                                     @Path("basket_id") basketId: String): Observable<OcapiBasket>

    @DELETE("shop/baskets/{basket_id}/coupons/{coupon_item_id}")
    @IncludeSiteDate
    fun removeCoupon(@Path("basket_id") basketId: String, @Path("coupon_item_id") couponItemId: String): Observable<OcapiBasket>
}
