/*
 * Wraps an OkHttp Cookie so that equality and hashing use only its name, domain, path, secure flag
 * and host-only flag, ignoring value and expiry; decorateAll wraps whole collections and getCookie
 * unwraps.
 */
package com.welvilin.ee.ra.rahybrid.server.PersistenceCookieJar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {
    private Cookie cookie;

    IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Keeps the input order; an empty collection yields an empty list.
     */
    static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie otherCookie = (IdentifiableCookie) other;
        // Cookies differing only in value or expiry compare equal, so they match the same hash-set
        // or map entry.
        return otherCookie.cookie.name().equals(this.cookie.name())
                && otherCookie.cookie.domain().equals(this.cookie.domain())
                && otherCookie.cookie.path().equals(this.cookie.path())
                && otherCookie.cookie.secure() == this.cookie.secure()
                && otherCookie.cookie.hostOnly() == this.cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // Each boolean adds 0 when true and 1 when false; hashing equals' fields keeps hashes
        // consistent with equality.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }

    Cookie getCookie() {
        return cookie;
    }
}
