/*
 * Fetches static HTML pages by fixed names relative to the base URL, plus one page by full
 * address.
 */
package com.evtetec.tdstoo.network;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * CdnDisneyAdapter is a class for getting Cms data
 */
public interface CdnDisneyAdapter {

    /**
     * Wrapping the body in Response hands back status code and headers too, so a non-2xx page is
     * emitted as a value rather than as an Observable error.
     */
    @GET("shipping.html")
    Observable<Response<ResponseBody>> getShipping();

    @GET("returns-and-exchanges.html")
    Observable<Response<ResponseBody>> getReturns();

    @GET("price.html")
    Observable<Response<ResponseBody>> getPrice();

    @GET("security.html")
    Observable<Response<ResponseBody>> getSecurity();

    @GET("promotions.html")
    Observable<Response<ResponseBody>> getPromotions();

    @GET("subscriptions.html")
    Observable<Response<ResponseBody>> getSubscription();

    @GET
    Observable<Response<ResponseBody>> getContactUsHtml(@Url String url);
}
