/*
 * Fetches content for the given cid query as a raw response body, which the caller must parse.
 */
package com.evtetec.tdstoo.network

import kotlin.jvm.JvmSuppressWildcards
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

@JvmSuppressWildcards
interface DisneyStoreApi {

    @GET("ocapi/cc/content")
    fun getProductSizeChartInfoBy(@Query("cid") sizeChartID: String): Observable<ResponseBody>
}
