// Stand-in for the device-intelligence SDK's AFAServerApi (com.belnevio.auth.api; a device SDK Maven Central
// does not serve): the client of the app's passkey (FIDO2) server. A plain stand-in for the vendor's
// protocol: each step POSTs a JSON body to the configured URL + "/start" or "/finish", with the AFA token as
// bearer authorization, over the SDK's OkHttp set-up (HttpClientConfigurer), and returns the server's JSON
// answer. No server is bundled for it: with no inmobile.properties asset the client is never built, and an
// unreachable server fails with an InMobileNetworkException.
package com.belnevio.auth.api

import android.util.Base64
import app.crypto.HttpClientConfigurer
import com.belnevio.InMobileNetworkException
import com.belnevio.InvalidResponseException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AFAServerApi(private val config: AuthenticatorSiteConfig) {

    private val client: OkHttpClient = OkHttpClient.Builder().also(HttpClientConfigurer::applyConfig).build()

    /** The WebAuthn request options (challenge, rpId, allowCredentials, timeout) for a sign-in. */
    suspend fun authenticationStart(token: String, userHandle: ByteArray?): JSONObject =
        post("${config.passkeyAuthenticationURL}/start", token, JSONObject().put("userHandle", userHandle?.let(::b64)))

    /** Sends the signed assertion; the answer names the signed-in user. */
    suspend fun authenticationFinish(token: String, credential: JSONObject): JSONObject =
        post("${config.passkeyAuthenticationURL}/finish", token, credential)

    /** The WebAuthn creation options (challenge, rp, user, pubKeyCredParams, excludeCredentials, timeout). */
    suspend fun registrationStart(
        token: String, userAccountId: ByteArray, username: String, displayName: String, mode: String
    ): JSONObject =
        post(
            "${config.passkeyRegistrationURL}/start", token,
            JSONObject().put("userId", b64(userAccountId)).put("username", username)
                .put("displayName", displayName).put("authenticationMode", mode)
        )

    /** Sends the new passkey's attestation for the server to store. */
    suspend fun registrationFinish(token: String, credential: JSONObject): JSONObject =
        post("${config.passkeyRegistrationURL}/finish", token, credential)

    private suspend fun post(url: String, token: String, body: JSONObject): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        try {
            client.newCall(request).execute().use {
                val text = it.body?.string().orEmpty()
                if (!it.isSuccessful) {
                    throw InMobileNetworkException("SERVER_ERROR", "Invalid response from the server: Code ${it.code}: $text")
                }
                runCatching { JSONObject(text) }.getOrElse {
                    throw InvalidResponseException("INVALID_RESPONSE", "The passkey server's answer is not JSON")
                }
            }
        } catch (e: IOException) {
            throw InMobileNetworkException("NETWORK_ERROR", "The passkey server could not be reached: ${e.message}")
        }
    }

    companion object {
        fun b64(bytes: ByteArray): String =
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
