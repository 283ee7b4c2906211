package com.evtetec.tdstoo.utils

import java.io.IOException
import okhttp3.Response

/**
 * Helpers the interceptors share for reading responses.
 */
object NetworkUtils {

    /**
     * The body of the response as text, read from a copy so the response keeps its own body for
     * the caller further down the chain.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun cloneResponse(response: Response): String = response.peekBody(Long.MAX_VALUE).string()
}
