/*
 * Retrofit endpoint that posts wallet token ids as the JSON body to the relative "token" path and
 * returns the token response as an RxJava 1 Observable, which sends the request when subscribed.
 */
package com.evtetec.tdstoo.network.wallethybrid

import com.evtetec.tdstoo.network.models.wallethybrid.WalletHybridTokenResponse
import com.evtetec.tdstoo.network.models.wallethybrid.WalletTokenIds
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface WalletHybridApi {
    @POST("token")
    fun getToken(
        @Body walletTokenIds: WalletTokenIds
    ): Observable<WalletHybridTokenResponse>
}
