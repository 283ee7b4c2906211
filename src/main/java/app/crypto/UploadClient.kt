/*
 * Sends a byte payload over OkHttp as a single-part multipart form POST and returns the response
 * body bytes. A non-success status, a missing or empty body, and transport failures each raise a
 * different exception type. The client uses long timeouts and an interceptor that rebuilds the
 * request URL, and HttpClientConfigurer adjusts the builder before it is built.
 */
package app.crypto

import apistats.CrashReporter
import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InMobileNetworkException
import com.belnevio.InvalidResponseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class UploadClient(private val scope: CoroutineScope) {

    /**
     * This header is attached to the single form part and names its field "payload" and its file
     * "file.txt".
     */
    private val headers: Headers = Headers.Builder()
        .add(FILE_UPLOAD_HEADER_KEY, FILE_UPLOAD_HEADER_VALUE)
        .build()
    /**
     * The whole call may take up to 300 s, with 60 s allowed to connect. Because applyConfig
     * receives the builder through also, its changes take effect before build.
     */
    var client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(300L, TimeUnit.SECONDS)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(300L, TimeUnit.SECONDS)
        .writeTimeout(300L, TimeUnit.SECONDS)
        .addInterceptor(::intercept)
        .also(HttpClientConfigurer::applyConfig)
        .build()
        private set
    companion object {
        private const val FILE_UPLOAD_HEADER_KEY = "Content-Disposition"
        private const val FILE_UPLOAD_HEADER_VALUE = "form-data; filename=\"file.txt\"; name=\"payload\""
        private const val FILE_UPLOAD_MEDIA_TYPE = "application/octet-stream"
    }

    suspend fun upload(url: String, payload: ByteArray): ByteArray =
        withContext(Dispatchers.IO) {
            try {
                val requestBody = MultipartBody.Builder()
                    .apply {
                        addPart(
                            headers,
                            payload.toRequestBody(
                                FILE_UPLOAD_MEDIA_TYPE.toMediaTypeOrNull(),
                                byteCount = payload.size,
                            ),
                        )
                        // Without FORM, OkHttp's multipart builder would send multipart/mixed.
                        setType(MultipartBody.FORM)
                    }
                    .build()
                val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build()
                // use closes the response on the success path and on every throw inside the block.
                client.newCall(request)
                    .execute()
                    .use {
                        if (!it.isSuccessful) {
                            throw InMobileNetworkException(
                                "SERVER_ERROR",
                                "Invalid response from the server: Code ${it.code}: ${it.body?.string()}",
                            )
                        }

                        // A 200 response with a 0-byte body fails here just as a null body does.
                        it.body
                            ?.bytes()
                            ?.takeIf(ByteArray::isNotEmpty)
                            ?: throw InvalidResponseException(
                                "Invalid response from the server, response body is null or empty",
                            )
                    }
            } catch (throwable: Throwable) {
                // Exceptions that are already InMobileException pass through unchanged, without
                // being reported or wrapped again.
                if (throwable is InMobileException) throw throwable
                CrashReporter.report(throwable)
                // For example, a read timeout produces a message like "class
                // java.net.SocketTimeoutException: timeout".
                throw InMobileFailedException(
                    "TRANSPORT_ERROR",
                    "Failed to communicate with the server: ${throwable::class.java}: ${throwable.message}",
                )
            }
        }

    // Re-sends the request with its URL rebuilt unchanged.
    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .url
            .newBuilder()
            .build()
        // The rebuilt request is passed on to the rest of the chain, and its response is returned
        // to the caller.
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .url(request)
                .build(),
        )
    }
}
