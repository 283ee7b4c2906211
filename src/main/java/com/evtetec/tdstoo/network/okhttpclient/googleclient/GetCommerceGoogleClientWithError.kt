/*
 * Builds a commerce OkHttpClient from a builder created once, when this object is constructed.
 * Callers can add a content interceptor to that shared builder before invoke adds the fixed chain,
 * which ends with site-date and session-error interceptors.
 */
package com.evtetec.tdstoo.network.okhttpclient.googleclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.CommerceInterceptor
import com.evtetec.tdstoo.network.interceptors.ContentInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTCommonInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.SessionErrorInterceptor
import com.evtetec.tdstoo.network.interceptors.SiteDateInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetCommerceGoogleClientWithError @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters,
  private val drtSessionCountDown: DRTSessionCountDown
) {

  /**
   * Created at construction and shared by both methods, so interceptors added here build up across
   * calls on the same instance.
   */
  private val okHttpClientBuilder =
    okHttpClientFactory.initBuilder(params).builder

  /**
   * To place ContentInterceptor ahead of the whole chain, call this before invoke. Calling it
   * again adds another instance.
   */
  fun addContentInterceptor() {
    okHttpClientBuilder.addInterceptor(ContentInterceptor(params))
  }

  fun invoke(): OkHttpClient {
    okHttpClientFactory.run {
      // Read at invoke time, after the builder was prepared in the constructor. It is passed to
      // SessionErrorInterceptor, which is added last.
      val sessionErrorClient = this.okHttpClient
      return okHttpClientBuilder
        .addInterceptor(params.queueItInterceptor)
        .addInterceptor(WebvanInterceptor(params, drtSessionCountDown))
        .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
        .addInterceptor(CommerceInterceptor(params.environmentConfiguration))
        .addInterceptor(DRTCommonInterceptor(params))
        .addInterceptor(SiteDateInterceptor(params.userSettingsStore))
        .addInterceptor(SessionErrorInterceptor(params, sessionErrorClient))
        .build()
    }
  }
}
