/*
 * Copies the eight fields of an OkHttp Cookie into a Serializable data class and rebuilds an
 * equivalent Cookie from them, so from followed by toCookie round-trips the same fields.
 */
package com.evtetec.tdstoo.data.local.model

import java.io.Serializable
import okhttp3.Cookie

/**
 * A cookie as the session keeps it between launches: the fields of an OkHttp [Cookie].
 */
data class QueueItCookie(
    val name: String,
    val value: String,
    val expiresAt: Long,
    val domain: String,
    val path: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val hostOnly: Boolean
) : Serializable {

    fun toCookie(): Cookie = Cookie.Builder()
        .name(name)
        .value(value)
        .expiresAt(expiresAt)
        .path(path)
        .apply {
            if (secure) secure()
            if (httpOnly) httpOnly()
            // The hostOnly flag picks the domain setter, so a host-only cookie comes back
            // host-only for that exact domain instead of also matching its subdomains.
            if (hostOnly) hostOnlyDomain(domain) else domain(domain)
        }
        .build()

    companion object {
        @JvmStatic
        fun from(cookie: Cookie) = QueueItCookie(
            cookie.name, cookie.value, cookie.expiresAt, cookie.domain, cookie.path,
            cookie.secure, cookie.httpOnly, cookie.hostOnly
        )
    }
}
