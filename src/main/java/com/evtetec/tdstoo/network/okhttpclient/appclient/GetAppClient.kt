/*
 * Builds the general app OkHttpClient from the factory's prepared builder and a fixed chain of
 * content, session and kill-switch interceptors. A bot-manager interceptor is appended only when
 * the configured environment name is one of a fixed list.
 */
package com.evtetec.tdstoo.network.okhttpclient.appclient

import app.useragent.UserAgent
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.APPSessionInterceptor
import com.evtetec.tdstoo.network.interceptors.AkamaiBotManagerInterceptor
import com.evtetec.tdstoo.network.interceptors.ContentInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTCommonInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetAppClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters,
  private val environmentConfiguration: EnvironmentConfiguration
) {

  /**
   * Exact, case-sensitive match on the environment string. Any other value, such as "dev", or "QA"
   * in a different case, returns false.
   */
  private fun isEnvironmentSelectedAllowed(): Boolean {
    return when (environmentConfiguration.getEnvironment()) {
      "pig2-qa",
      "prod2-load",
      "qa",
      "prod",
      "sb21-akamai",
      "prod2-stage",
      "odsb_005" -> true
      else -> false
    }
  }

  fun invoke(): OkHttpClient {

    val builder = okHttpClientFactory.initBuilder(params)
      .builder
      .addInterceptor(params.queueItInterceptor)
      .addInterceptor(ContentInterceptor(params))
      .addInterceptor(WebvanInterceptor(params, null))
      .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
      .addInterceptor(DRTCommonInterceptor(params))
      .addInterceptor(APPSessionInterceptor(params))

    // This check runs on every invoke. When it passes, the bot-manager interceptor goes after
    // APPSessionInterceptor, so it runs last before the network. UserAgent.getUserAgent() is
    // evaluated once here, when the client is built, not on each request.
    if (isEnvironmentSelectedAllowed()) {
      builder.addInterceptor(
        AkamaiBotManagerInterceptor(UserAgent.getUserAgent())
      )
    }

    return builder.build()
  }
}
