/*
 * Declares bodiless POSTs to shop/login and shop/logout, returning RxJava 1 Observables;
 * SyncCommerceApiAdapter calls the same paths as Retrofit Calls.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.network.models.OperationResultResponse;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;

import retrofit2.http.POST;

import rx.Observable;

public interface SessionCustomControllerAdapter {

    @POST("shop/login")
    Observable<LoginControllerResponse> customControllerLogin();

    @POST("shop/logout")
    Observable<OperationResultResponse> logout();

}
