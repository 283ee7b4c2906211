package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.managers.account.UserSettingsStore
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Query parameter that asks the content server for its content as of another date.
 */
private const val SITE_DATE_PARAMETER = "__siteDate"

/**
 * Adds the site date chosen in the settings to the requests whose API method is marked
 * [IncludeSiteDate]. With no date chosen the request goes unchanged.
 */
class SiteDateInterceptor(private val userSettingsStore: UserSettingsStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val siteDate = userSettingsStore.getSiteDateTimeStamp()
        val includeSiteDate = request.tag(Invocation::class.java)
            ?.method()
            ?.isAnnotationPresent(IncludeSiteDate::class.java) == true
        if (!includeSiteDate || siteDate.isEmpty()) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .setQueryParameter(SITE_DATE_PARAMETER, siteDate)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
