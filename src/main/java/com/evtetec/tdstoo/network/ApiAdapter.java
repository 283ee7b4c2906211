/*
 * Declares Retrofit endpoints for promotions, payments, reviews, feedback and size charts, each
 * returning an RxJava 1 Observable that performs the HTTP call when subscribed. Relative paths
 * resolve against the Retrofit base URL; the other methods take a full address.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.managers.models.SizeInfo;
import com.evtetec.tdstoo.network.models.FeedbackResponse;
import com.evtetec.tdstoo.network.models.PaymentResponse;
import com.evtetec.tdstoo.network.models.PromotionsResponse;
import com.evtetec.tdstoo.network.models.ReviewResponse;
import com.evtetec.tdstoo.network.models.request.AddPaymentRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiAdapter {

    @Deprecated
    @GET("espot/Bag_CurrentPromos")
    Observable<PromotionsResponse> getPromotions();

    @Deprecated
    @DELETE("payments/{paymentId}")
    Observable<PaymentResponse> deletePayment(@Path("paymentId") long paymentId);

    @Deprecated
    @PUT("payments/{paymentId}")
    Observable<PaymentResponse> updatePayment(@Body AddPaymentRequest addPaymentRequest,
                                              @Path("paymentId") long paymentId);

    @GET
    Observable<ReviewResponse> getReviews(@Url String requestUrl);

    @POST
    Observable<FeedbackResponse> submitFeedback(@Url String requestUrl);

    @GET("https://cdn-ssl.img.shop.example/content/ds/sizecharts/{chartName}.json")
    Observable<SizeInfo.Section> getProductSizeChartInfo(@Path("chartName") String chartName);
}
