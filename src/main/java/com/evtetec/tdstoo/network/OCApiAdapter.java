/*
 * Declares the Retrofit endpoints for catalog data: categories, product search, product details,
 * promotions, content assets and search suggestions, each returning an RxJava 1 Observable that
 * runs its call on subscribe. Paths are relative to the base URL, and requests from this interface
 * go through whatever interceptors the client has, such as OCAPIParametersInterceptor, which sorts
 * the query and trims q. Five methods, the category and product ones, carry the IncludeSiteDate
 * marker; the rest do not. Path values are substituted into the templates and query arguments
 * become URL parameters.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.managers.models.WarningData;
import com.evtetec.tdstoo.network.interceptors.IncludeSiteDate;
import com.evtetec.tdstoo.network.models.Category;
import com.evtetec.tdstoo.network.models.ShopResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse;
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList;
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductFlavor;
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.SearchSuggestions;
import com.evtetec.tdstoo.ui.models.bag.TodaySavingsModel;

import androidx.annotation.Nullable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OCApiAdapter {

    /**
     * levels is sent as a query parameter alongside the ids placed in the path.
     */
    @IncludeSiteDate
    @GET("categories/{ids}")
    Observable<Category> getShopList(@Path("ids") String ids,
                                     @Query("levels") int levels);

    /**
     * Each map entry becomes its own query parameter; the interceptor later reorders them by name.
     */
    @IncludeSiteDate
    @GET("product_search")
    Observable<ProductListResponse> searchForProductsWithParams(@QueryMap Map<String, String> params);

    /**
     * OCAPI -> OCAPI.
     * @param promoCode coupon promo code
     * @return coupon details
     */
    @GET("promotions/{promoCode}")
    Observable<OcapiCouponPromotion> addPromotion(@Path("promoCode") String promoCode);

    /**
     * The id is wrapped in literal parentheses in the path, unlike getFlavor, which uses
     * content/{id} directly.
     */
    @GET("content/({id})")
    Observable<WarningData> getWarningData(@Path("id") String id);

    @GET("content/cart-todays-savings-modal-text")
    Observable<TodaySavingsModel> getTodaySavings();

    /**
     * Gets flavor content by id.
     * @return ProductFlavor
     */
    @GET("content/{id}")
    Observable<ProductFlavor> getFlavor(@Path("id") String id);

    @GET("search_suggestion")
    Observable<SearchSuggestions> getSearchSuggestions(@Query("q") String query,
                                                       @Nullable @Query("count") Integer count,
                                                       @Nullable @Query("currency") String currency,
                                                       @Nullable @Query("locale") String locale);

    /**
     * getProducts and getProduct use the same products/{…} path shape with expand; they differ
     * only in the type the body is parsed into.
     */
    @IncludeSiteDate
    @GET("products/{products_id}")
    Observable<ProductsDetailList> getProducts(@Path("products_id") String productIds,
                                               @Query("expand") String expand);

    @IncludeSiteDate
    @GET("products/{product_id}")
    Observable<OcApiProductDetail> getProduct(@Path("product_id") String productIds,
                                              @Query("expand") String expand);

    /**
     * levels sets how many category levels below the root are requested.
     */
    @IncludeSiteDate
    @GET("categories/root")
    Observable<ShopResponse> getCategoriesByLevel(@Query("levels") int levels);
}
