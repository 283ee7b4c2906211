/*
 * Builds the commerce OkHttpClient. On top of the factory's prepared builder it adds queueing,
 * kill-switch and commerce interceptors, then authorization, then a session-error interceptor. The
 * session-error interceptor receives the factory's own client, captured before the new builder is
 * set up.
 */
package com.evtetec.tdstoo.network.okhttpclient.commerceclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.AuthorizationInterceptor
import com.evtetec.tdstoo.network.interceptors.CommerceInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.SessionErrorInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetCommerceClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters
) {
  fun invoke(): OkHttpClient {
    okHttpClientFactory.run {
      // Read before initBuilder is called. The return inside the inline run leaves invoke
      // directly.
      val sessionErrorClient = this.okHttpClient

      // AuthorizationInterceptor runs before SessionErrorInterceptor on the way out, so the
      // authorization interceptor has already processed each request when the session-error step
      // sees it.
      return this.initBuilder(params).builder
        .addInterceptor(params.queueItInterceptor)
        .addInterceptor(WebvanInterceptor(params, null))
        .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
        .addInterceptor(CommerceInterceptor(params.environmentConfiguration))
        .addInterceptor(AuthorizationInterceptor(params.authZClient, params.sessionValuesStore))
        .addInterceptor(SessionErrorInterceptor(params, sessionErrorClient))
        .build()
    }
  }
}
