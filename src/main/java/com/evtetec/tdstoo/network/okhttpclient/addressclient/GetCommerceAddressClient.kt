/*
 * Builds the OkHttpClient for address-book calls by starting from the factory's prepared builder
 * and stacking a fixed interceptor chain. The chain ends with a session-error interceptor that is
 * handed the factory's existing client rather than the one being built.
 */
package com.evtetec.tdstoo.network.okhttpclient.addressclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.CommerceInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTAddressBookInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.SessionErrorInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetCommerceAddressClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters
) {
  fun invoke(): OkHttpClient {
    okHttpClientFactory.run {
      // Read from the factory before initBuilder is called, and kept apart from the client this
      // method returns. The return inside the inline run exits invoke itself.
      val sessionErrorClient = this.okHttpClient

      // OkHttp runs interceptors in the order added. queueItInterceptor sees each request first,
      // and SessionErrorInterceptor is closest to the network.
      return this.initBuilder(params)
        .builder
        .addInterceptor(params.queueItInterceptor)
        .addInterceptor(WebvanInterceptor(params, null))
        .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
        .addInterceptor(CommerceInterceptor(params.environmentConfiguration))
        .addInterceptor(DRTAddressBookInterceptor(params))
        .addInterceptor(SessionErrorInterceptor(params, sessionErrorClient))
        .build()
    }
  }
}
