/*
 * Stores each response cookie as a pair, one per API domain, in a map that is read from the
 * session store and written back whole on every save. Loads filter the stored cookies by expiry
 * and URL. Both overrides are synchronized on this jar, so a save's read-modify-write cannot
 * interleave with another save or a load.
 */
package com.evtetec.tdstoo.network.okhttpclient

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.data.local.model.QueueItCookie
import com.evtetec.tdstoo.data.local.model.CookieStore
import com.evtetec.tdstoo.data.local.model.CookieStoreMap
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.okhttpclient.mapper.QueueItCookieMapper
import javax.inject.Inject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the session's cookies in the session store, per domain and name, so they outlive the
 * client and the app's process. A cookie set by either commerce API is kept for the other one too.
 */
class ShopDisneyCookieJar @Inject constructor(
    private val sessionValuesStore: SessionValuesStore,
    environmentConfiguration: EnvironmentConfiguration
) : CookieJar {

    private val cookieMapper = QueueItCookieMapper(environmentConfiguration)

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Starts from an empty map when nothing is stored yet.
        val storeMap = sessionValuesStore.cookieStore ?: CookieStoreMap()
        cookies.forEach { cookie ->
            val (ocapiCookie, dcapiCookie) = cookieMapper.apply(cookie)
            put(storeMap, ocapiCookie)
            put(storeMap, dcapiCookie)
        }
        sessionValuesStore.cookieStore = storeMap
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Expired stored cookies are skipped here but not removed; they leave the store only when
        // a later save replaces or expires them.
        return sessionValuesStore.cookieStore?.cookieItems?.values.orEmpty()
            .flatMap { it.cookieSet.values }
            .map { it.toCookie() }
            .filter { it.expiresAt > now && it.matches(url) }
    }

    private fun put(storeMap: CookieStoreMap, cookie: Cookie) {
        val store = storeMap.cookieItems.getOrPut(cookie.domain) { CookieStore(HashMap()) }
        // An expiry at or before now means deletion: a Set-Cookie with a past expiry drops the
        // stored cookie of that name on that domain.
        if (cookie.expiresAt <= System.currentTimeMillis()) {
            store.cookieSet.remove(cookie.name)
        } else {
            store.cookieSet[cookie.name] = QueueItCookie.from(cookie)
        }
    }
}
