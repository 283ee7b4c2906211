/*
 * Declares Retrofit calls on a customer's product list: fetch the list, add an item, or delete an
 * item. The list is identified by the customer id and the list type id, both placed in the path.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.sfl.BasketSFL
import com.evtetec.tdstoo.network.models.sfl.ProductListItem

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface ProductListApi {

    /**
     * When a Kotlin caller omits expand, it defaults to "product,images,availability", which is
     * sent as ?expand=product,images,availability.
     */
    @GET("shop/customers/{customer_id}/product_lists/{product_list_type_id}")
    fun getProductListByType(
        @Path("customer_id") customerId: String,
        @Path("product_list_type_id") productListTypeId: String,
        @Query("expand") expand: String = "product,images,availability"
    ): Observable<BasketSFL>

    /**
     * The ProductListItem is serialized as the POST body, and the response is parsed back into a
     * ProductListItem.
     */
    @POST("shop/customers/{customer_id}/product_lists/{product_list_type_id}/items")
    fun addProductToList(
        @Path("customer_id") customerId: String,
        @Path("product_list_type_id") productListTypeId: String,
        @Body productSFL: ProductListItem
    ): Observable<ProductListItem>

    /**
     * Removes a single item, identified by itemId in the last path segment, from the given
     * customer's list.
     */
    @DELETE("shop/customers/{customer_id}/product_lists/{product_list_type_id}/items/{item_id}")
    fun deleteProductFromList(
        @Path("customer_id") customerId: String,
        @Path("product_list_type_id") productListTypeId: String,
        @Path("item_id") itemId: String?
    ): Observable<ProductListItem>

}
