/*
 * Attaches a JWT, cached in sessionValuesStore under the subclass's getTarget(), to each request
 * through the subclass's addHeaders. The token is fetched through googleJWTClient when it is
 * missing or older than an hour. When a response fails, its body is parsed as JSON. A 401 whose
 * code field marks an unauthorized error clears the cached token, fetches a new one and resends
 * the request once. Any other JSON error is rebuilt into a new response carrying that JSON.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.clients.GoogleJWTClient
import com.evtetec.tdstoo.network.models.jwt.GCPToken
import com.evtetec.tdstoo.utils.NetworkUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

@Instrumented
abstract class GoogleAuthInterceptor(
    protected val sessionValuesStore: SessionValuesStore,
    private val googleJWTClient: GoogleJWTClient
) : Interceptor {

    companion object {
        private const val TAG = "GoogleAuthInterceptor"

        private const val ERROR_CODE = "code"
        private const val UNAUTHORIZED_CODE_ERROR = 16
        /**
         * Milliseconds, compared with System.currentTimeMillis(); 3600000 ms is one hour.
         */
        private const val EXPIRATION_TIME = 3600000

        const val V6_TARGET = "11"
        const val ADDRESS_TARGET = "33"
        const val FACADE_ORDER_SEARCH = "22"
    }

    abstract fun getTarget(): String

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Null when no fresh token is stored and fetching fails; addHeaders then gets a null
        // token.
        val jwt: GCPToken? = fetchJWTToken()
        val requestBuilder = addHeaders(
            request,
            jwt?.jwtToken
        )

        var response = chain.proceed(requestBuilder.build())

        if (!response.isSuccessful) {
            // Only a JSONException is caught here; it is logged and the response from before
            // handleError is returned.
            try {
                response = handleError(chain, response)
            } catch (e: JSONException) {
                LogInstrumentation.e(TAG, e.message, e)
            }
        }

        return response
    }

    abstract fun addHeaders(request: Request, token: String?): Request.Builder

    private fun fetchJWTToken(): GCPToken? {
        val jwtTokenInfo = sessionValuesStore.getJwtInfo(getTarget())

        return if (needNewToken(jwtTokenInfo)) {
            fetchNewJWTToken()
        } else jwtTokenInfo
    }

    private fun fetchNewJWTToken(): GCPToken? {
        val task = googleJWTClient.fetchToken(getTarget())

        // The result is read back from sessionValuesStore rather than from the task, so it is
        // whatever the store holds after the fetch.
        return if (task.isSuccessful) {
            sessionValuesStore.getJwtInfo(getTarget())
        } else {
           //GCP token fetch call failed
            null
        }
    }

    @Throws(JSONException::class)
    protected fun jwtTokenRefreshNeeded(responseCode: Int, jsonError: JSONObject): Boolean {
        return (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED
                && hasUnauthorizedErrors(jsonError))
    }

    private fun hasUnauthorizedErrors(jsonError: JSONObject): Boolean {
        // True when the code field equals UNAUTHORIZED_CODE_ERROR or 401. If the field is not
        // numeric, getInt throws a JSONException, which intercept catches.
        return jsonError.has(ERROR_CODE) && (
                jsonError.getInt(ERROR_CODE) == UNAUTHORIZED_CODE_ERROR || jsonError.getInt(ERROR_CODE) == HttpURLConnection.HTTP_UNAUTHORIZED)
    }

    @Throws(IOException::class)
    private fun executeRequestWithTokenRefresh(chain: Interceptor.Chain): Response {
        // Nullify the old token
        sessionValuesStore.updateJwtInfo(getTarget(), null)

        // With the stored token nulled, needNewToken sees timestamp 0 and fetches. The return
        // value is ignored, and the store is read next instead.
        fetchJWTToken()

        val request = chain.request()
        val jwtToken: GCPToken? = sessionValuesStore.getJwtInfo(getTarget())
        val requestBuilder = addHeaders(
            request,
            jwtToken?.jwtToken
        )

        // The retried response is returned without a second error check, so each call refreshes at
        // most once.
        return chain.proceed(requestBuilder.build())
    }

    private fun needNewToken(jwtTokenInfo: GCPToken?): Boolean {
        val currentTimeStamp: Long = System.currentTimeMillis()
        val tokenTimeStamp: Long = jwtTokenInfo?.timeStamp ?: 0
        // Example: a token stored at 1,000,000 with now at 4,700,000 gives 3,700,000 > 3,600,000,
        // so it is refreshed. A missing token counts as timestamp 0, and abs also rejects
        // timestamps far in the future.
        return abs(currentTimeStamp - tokenTimeStamp) > EXPIRATION_TIME
    }

    private fun handleError(chain: Interceptor.Chain, response: Response): Response {
        val responseJson = NetworkUtils.cloneResponse(response)
        val jsonError: JSONObject? = try {
            JSONObject(responseJson)
        } catch (e: JSONException) {
            null
        }

        var responseToReturn = response
        // Without parsable JSON, the original response is returned untouched.
        if (jsonError != null && jwtTokenRefreshNeeded(responseToReturn.code, jsonError)) {
            // Call GCP Token refresh and re-execute the failed request.
            response.close()
            responseToReturn = executeRequestWithTokenRefresh(chain)
        } else if (jsonError != null) {
            // Prepare the return Response
            responseToReturn = getResponseDuplicate(responseToReturn, jsonError)
            // The original is closed only after the copy is built, because the copy reads code,
            // protocol and request from it.
            response.close()
        }

        return responseToReturn
    }

    /**
     * The copy keeps the code, protocol and request. Its body and message are the JSON text with
     * no media type, and the original headers are not carried over.
     */
    private fun getResponseDuplicate(response: Response, jsonError: JSONObject?): Response {
        return Response.Builder()
            .body(
                jsonError.toString().toResponseBody(null)
            )
            .message(jsonError.toString())
            .protocol(response.protocol)
            .request(response.request)
            .code(response.code).build()
    }
}
