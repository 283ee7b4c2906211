/*
 * Adds an AuthZ token as the Authorization header of each outgoing request and recovers once from
 * an authentication fault. With no stored token, it fetches one before sending. When a response
 * fails and its body has a fault with hasFault true and key FAILED_TO_AUTHENTICATE, it fetches a
 * new token and resends the request. After a successful fetch the header value is read back from
 * SessionValuesStore, so the retry depends on the fetch having stored the new token there.
 */
package com.evtetec.tdstoo.network.interceptors;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.clients.AuthZClient;
import com.evtetec.tdstoo.network.models.AuthResponse;
import com.evtetec.tdstoo.utils.NetworkUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AuthorizationInterceptor implements Interceptor {

    private final AuthZClient authZClient;
    private SessionValuesStore sessionValuesStore;
    public AuthorizationInterceptor(AuthZClient authZClient, SessionValuesStore sessionValuesStore) {
        this.authZClient = authZClient;
        this.sessionValuesStore = sessionValuesStore;
    }

    /**
     * The token call returns a retrofit2.Response directly, so it runs synchronously and the
     * request being intercepted waits for it.
     */
    private Response executeRequestWithTokenRefresh(Chain chain) throws IOException {
        // Fetch a new AuthZ token and retry the failed request
        retrofit2.Response<AuthResponse> authZTokenResponse = authZClient.fetchAuthZToken();

        if (authZTokenResponse.isSuccessful()) {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // header sets a single Authorization value and replaces any the request already
            // carried.
            builder.header("Authorization", sessionValuesStore.getAuthZAccessToken());
            return chain.proceed(OkHttp3Instrumentation.build(builder));
        }
        // If the token fetch fails, the request is sent as it is and its own response is returned.
        return chain.proceed(chain.request());
    }

    /**
     * The body text is parsed as a JSON object; a body that is not JSON throws JSONException,
     * which intercept catches before returning the original response.
     */
    private Response handleError(Chain chain, Response response) throws JSONException, IOException {
            String clone = NetworkUtils.cloneResponse(response);
            JSONObject responseAsJSONObject = new JSONObject(clone);
            if (responseAsJSONObject.has("fault")) {
                JSONObject fault = responseAsJSONObject.getJSONObject("fault");
                boolean hasFault = fault.optBoolean("hasFault");
                String faultMessageKey = fault.optString("faultMessageKey");
                // Only this exact key triggers the retry, and optBoolean treats a missing hasFault
                // as false. Any other fault returns the failed response unchanged, and the retried
                // response is not checked again, so each request gets at most one refresh.
                if (hasFault && faultMessageKey.equals("FAILED_TO_AUTHENTICATE")) {
                    return executeRequestWithTokenRefresh(chain);
                }
            }
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authZToken = sessionValuesStore.getAuthZAccessToken();
        // Only a null token triggers a fetch before the first send; an empty string is sent as it
        // is.
        if (authZToken == null) {
            // No AuthZ token stored yet. Fetch a new token and proceed.
            return executeRequestWithTokenRefresh(chain);
        }
        Request.Builder builder = request.newBuilder().addHeader("Authorization", authZToken);
        Response response = chain.proceed(builder == null ? builder.build() : OkHttp3Instrumentation.build(builder));

        if (!response.isSuccessful()) {
            try {
                return handleError(chain, response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
