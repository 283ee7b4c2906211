/*
 * Supplies default header logic under V6_TARGET: the stored access token, plus a Bearer
 * Authorization header when a JWT was obtained. Being open, subclasses can change only the target.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.network.OkHttpClientParameters
import okhttp3.Request

open class DRTCommonInterceptor(params: OkHttpClientParameters) : GoogleAuthInterceptor(params.sessionValuesStore, params.googleJWTClient) {

    override fun getTarget(): String {
        return V6_TARGET
    }

    override fun addHeaders(request: Request, token: String?): Request.Builder {
        val oneIDAccessToken = sessionValuesStore.oneIDAccessToken

        val requestBuilder = request.newBuilder()
        // This adds the header for any non-null token, including an empty one.
        oneIDAccessToken?.let {
            requestBuilder.addHeader("x-access-token", oneIDAccessToken)
        }

        if (!token.isNullOrEmpty()){
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }
        return requestBuilder
    }


}
