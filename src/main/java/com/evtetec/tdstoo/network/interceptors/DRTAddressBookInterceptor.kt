/*
 * Builds address-book requests for GoogleAuthInterceptor, which caches and fetches JWTs under
 * ADDRESS_TARGET. Each request gets the access token, the OneID swid and a Bearer JWT, each only
 * when non-empty.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.id.android.OneID
import com.evtetec.tdstoo.network.OkHttpClientParameters
import okhttp3.Request

class DRTAddressBookInterceptor(val params: OkHttpClientParameters) : GoogleAuthInterceptor(params.sessionValuesStore, params.googleJWTClient) {

    override fun getTarget(): String {
        return ADDRESS_TARGET
    }

    override fun addHeaders(request: Request, token: String?): Request.Builder {
        val oneIDAccessToken = sessionValuesStore.oneIDAccessToken
        val swid = OneID.shared().swid
        val clientId = params.environmentConfiguration.getOidClientId()

        val requestBuilder = request.newBuilder()
        if (!oneIDAccessToken.isNullOrEmpty()){
            requestBuilder.addHeader("x-access-token", oneIDAccessToken)
        }
        if (!swid.isNullOrEmpty()){
            requestBuilder.addHeader("x-swid", swid)
        }
        if (!token.isNullOrEmpty()){
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }
        // The client id from getOidClientId() is added without any empty check.
        return requestBuilder.addHeader("x-oid-client-id", clientId)
    }
}
