/*
 * Contract for any source that supplies a user agent string.
 */
package com.evtetec.tdstoo.network

interface APPSessionParameters {
    val userAgent: String
}
