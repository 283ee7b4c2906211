/*
 * Returns the given OkHttp builder unchanged, adding no settings to it.
 */
package app.crypto

import okhttp3.OkHttpClient

object HttpClientConfigurer {
    fun applyConfig(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }
}
