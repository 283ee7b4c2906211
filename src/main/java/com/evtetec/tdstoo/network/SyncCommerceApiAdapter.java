/*
 * Declares a basket lookup by customer id plus the login and logout POSTs, all as Retrofit Calls
 * the caller executes synchronously or enqueues, instead of the Observables
 * SessionCustomControllerAdapter returns for the same two paths.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.network.models.OperationResultResponse;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBaskets;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SyncCommerceApiAdapter {

    /**
     * OCAPI.
     * @return bag content.
     */
    @GET("shop/customers/{customer_id}/baskets")
    Call<OcapiBaskets> getCustomerBaskets(@Path("customer_id") String customerId);

    @POST("shop/login")
    Call<LoginControllerResponse> buildLoginCall();

    @POST("shop/logout")
    Call<OperationResultResponse> logoutUser();
}
