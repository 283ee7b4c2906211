/*
 * Mirrors a cookie between the OCAPI and DCAPI hosts: given a cookie from one side, it builds a
 * copy scoped to the other and returns both as a pair, OCAPI first. Both host prefixes are worked
 * out once, when the object is built, from the configured URLs. apply picks the side with a
 * substring check on the cookie domain, and getDuplicate rebuilds the cookie for the other host.
 */
package com.evtetec.tdstoo.network.okhttpclient.mapper

import app.functional.CategoryMapper
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import okhttp3.Cookie

class QueueItCookieMapper(
    environmentConfiguration: EnvironmentConfiguration
) : CategoryMapper<Cookie, Pair<Cookie, Cookie>> {

    private val domainOCAPI =
        environmentConfiguration.ocapiUrl
            .substringAfter(HTTPS)
            .split(DOMAIN_SPLIT)
            .first()

    private val domainDCAPI =
        environmentConfiguration.dcapiUrl
            .substringAfter(HTTPS)
            .split(DOMAIN_SPLIT)
            .first()

    /**
     * Returns the cookie for the OCAPI domain first and the one for the DCAPI domain second.
     */
    override fun apply(cookie: Cookie): Pair<Cookie, Cookie> = if (cookie.domain.contains(domainOCAPI)) {
        // Appending ".com" back gives the full host, so a prefix of "shop.example" yields
        // "shop.example.com".
        cookie to getDuplicate("$domainDCAPI$DOMAIN_SPLIT", cookie)
    } else {
        getDuplicate("$domainOCAPI$DOMAIN_SPLIT", cookie) to cookie
    }

    /**
     * Copies the name, value, expiry, path, secure flag and httpOnly flag. It keeps the host-only
     * versus domain scoping of the original cookie, and only the host changes.
     */
    private fun getDuplicate(cookieHost: String, originalCookie: Cookie): Cookie {
        return Cookie.Builder()
            .name(originalCookie.name)
            .value(originalCookie.value)
            .expiresAt(originalCookie.expiresAt)
            .path(originalCookie.path)
            .apply {
                if (originalCookie.secure) {
                    secure()
                }
                if (originalCookie.httpOnly) {
                    httpOnly()
                }
                if (originalCookie.hostOnly) {
                    hostOnlyDomain(cookieHost)
                } else {
                    domain(cookieHost)
                }
            }
            .build()
    }
}

private const val HTTPS = "https://"
private const val DOMAIN_SPLIT = ".com"
