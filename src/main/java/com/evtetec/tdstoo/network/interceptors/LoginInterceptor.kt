package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.utils.LoginOperationException
import com.evtetec.tdstoo.utils.NetworkUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.resources.AddressData2

class LoginInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        try {
            // A successful status can still carry a "fault" field in its body, so both cases go to
            // handleError. For a failed status, the body is not parsed here.
            if (!response.isSuccessful || responseContainsFault(response)) {
                response = handleError(response)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return response
    }

    @Throws(JSONException::class, InterruptedException::class, IOException::class)
    private fun responseContainsFault(response: Response): Boolean {
        //we need to duplicate the body
        val responseJson = NetworkUtils.cloneResponse(response)
        val jsonObject = JSONObject(responseJson)

        return jsonObject.has("fault")
    }

    /**
     * This function checks if there is an error on the response body. If so, validate if such an
     * error corresponds to a token error to throw a LoginOperationException. No error is thrown
     * if the error does not correspond to a token error.
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun handleError(response: Response): Response {
        //we need to duplicate the body
        val responseJson = NetworkUtils.cloneResponse(response)
        val errorKey = getErrorKey(responseJson)
        if (errorKey != null) {
            if (isTokenException(errorKey)) {
                // Only LC_1 and LC_2 become a LoginOperationException. Any other matched key
                // returns the response unchanged.
                response.close()
                throw LoginOperationException("log-in token related error", errorKey)
            }
        }

        return response
    }

    /**
     * This function check if a json response contains the token error into it
     *
     * @param errorResponse, the error response as String
     * @return String with the token error found. Null otherwise
     */
    private fun getErrorKey(errorResponse: String): String? {
        // Keys are matched as plain substrings anywhere in the body. The first match in errorKeys
        // order wins.
        for (key in AddressData2.errorKeys) {
            if (errorResponse.contains(key)) {
                return key
            }
        }

        return null
    }

    /**
     * Validates if a specific session error corresponds to a token error
     * @param sessionError, the String with to session error
     * @return boolean. True is the session error corresponds to a token error. False otherwise
     */
    private fun isTokenException(sessionError: String): Boolean {
        return sessionError == "LC_1" ||
               sessionError == "LC_2"
    }
}
