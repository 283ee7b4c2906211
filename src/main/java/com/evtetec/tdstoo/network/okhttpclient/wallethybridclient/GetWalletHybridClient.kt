/*
 * Builds the OkHttpClient for wallet hybrid calls. Unlike the other clients, it calls initBuilder
 * with no parameters and adds only a wallet interceptor backed by the session store and a bot
 * manager interceptor.
 */
package com.evtetec.tdstoo.network.okhttpclient.wallethybridclient

import app.useragent.UserAgent
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.interceptors.AkamaiBotManagerInterceptor
import com.evtetec.tdstoo.network.interceptors.WalletHybridInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetWalletHybridClient @Inject constructor(
    private val sessionValuesStore: SessionValuesStore,
    private val okHttpClientFactory: OkHttpClientFactory
) {

    operator fun invoke(): OkHttpClient {
        return okHttpClientFactory.initBuilder().builder
            .addInterceptor(WalletHybridInterceptor(sessionValuesStore))
            .addInterceptor(AkamaiBotManagerInterceptor(UserAgent.getUserAgent()))
            .build()
    }
}
