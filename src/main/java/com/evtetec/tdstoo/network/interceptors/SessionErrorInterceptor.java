/*
 * Inspects each response for session and login errors and retries once after a session error. A
 * response counts as failed when its status is unsuccessful or its JSON body has a fault member;
 * its body text is then matched against error lists from AddressData2. Customer-related session
 * errors and login errors become a LoginOperationException, which switches the session to guest
 * unless it is an invalid-customer or token-refresh error. Other session errors refresh the
 * session, then the baskets, then resend the request.
 */
package com.evtetec.tdstoo.network.interceptors;

import com.evtetec.id.android.TokenCallbackData;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.LoginOperationException;
import com.evtetec.tdstoo.utils.NetworkUtils;
import com.evtetec.tdstoo.utils.OperationRetryFailedException;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import app.resources.AddressData2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@Instrumented
public class SessionErrorInterceptor implements Interceptor {
    private final SyncSessionClient sessionClient;
    private final OneIdSessionManager oneIdSessionManager;
    private UserProfile userProfile;
    /**
     * When null, the retry goes down the current chain instead of through a new call.
     */
    private OkHttpClient okHttpClient;

    public SessionErrorInterceptor(OkHttpClientParameters parameters, OkHttpClient okHttpClient) {
        sessionClient = parameters.getSessionManager();
        oneIdSessionManager = parameters.getOneIdSessionManager();
        userProfile = parameters.getUserProfile();
        this.okHttpClient = okHttpClient;
    }

    /**
     * Blocks on two results in order, the OneId token and then the guest profile update, and
     * fetches the registered SFRA session only when both report success. Any unsuccessful step
     * throws a LoginOperationException, which intercept handles as a login failure.
     */
    private Response fetchLoggedUserSession() throws IOException, InterruptedException {
        TokenCallbackData logInDataCallBack = oneIdSessionManager.getOneIdTokenAsFuture().get();
        if (logInDataCallBack.getSuccess()) {
            boolean isProfileDataFetched = oneIdSessionManager.updateGuestProfile(null, true).get();
            if (isProfileDataFetched) {
                return sessionClient.fetchSFRARegisteredUserSession(true);
            }
        }
        throw new LoginOperationException();
    }

    /**
     * Baskets are fetched only after the session call succeeds; otherwise the failed session
     * response is returned so that handleError can read its error body.
     */
    private Response fetchUserSessionAndBaskets() throws IOException, InterruptedException {
        retrofit2.Response response = null;
        if (userProfile.isLoggedIn()) {
            response = fetchLoggedUserSession();
        } else {
            response = sessionClient.fetchSFRAGuestSession(true);
        }
        if (response.isSuccessful()) {
            return sessionClient.getCustomerBaskets();
        }
        return response;
    }

    /**
     * Returns the first list entry found as a substring of the body, in list order, so the earlier
     * entry wins when several match; returns null when none match.
     */
    private @Nullable String getErrorKey(List<String> list, String jsonResponseBody) {
        for (String error : list) {
            if (jsonResponseBody.contains(error)) {
                return error;
            }
        }
        return null;
    }

    private String getLoginError(String jsonResponseBody) {
        return getErrorKey(AddressData2.loginErrors, jsonResponseBody);
    }

    private String getSessionError(String jsonResponseBody) {
        return getErrorKey(AddressData2.sessionErrors, jsonResponseBody);
    }

    /**
     * Check the type of error and proceed accordingly:
     * - Customer error: propagated as a login error
     * - Session error: refresh the session and baskets, then retry the original request once
     * - Login error: propagated
     * If the retried request fails again, an OperationRetryFailedException is thrown.
     */
    private okhttp3.Response handleError(Chain chain, final okhttp3.Response sourceResponse) throws IOException, JSONException, InterruptedException {
        // The body text is matched as plain substrings, not parsed as JSON.
        String jsonResponseBody = NetworkUtils.cloneResponse(sourceResponse);
        String sessionError = getSessionError(jsonResponseBody);

        if (sessionError != null) {
            // CustomerNotFoundException and InvalidCustomerException go straight to a
            // LoginOperationException without any refresh.
            boolean isCustomerError = isCustomerException(sessionError);
            if (isCustomerError) {
                throw new LoginOperationException("Customer id related issue", sessionError);
            } else {
                Response response = fetchUserSessionAndBaskets();

                if (response.isSuccessful()) {
                    Request request = chain.request();
                    // The failed response is closed before the retry because the new response
                    // replaces it as the result.
                    sourceResponse.close();
                    // With a client supplied, the retry is a new call on that client and runs
                    // through its own interceptors; otherwise chain.proceed sends it only to the
                    // rest of this chain.
                    okhttp3.Response newResponse = (okHttpClient != null) ?
                            (okHttpClient == null ?
                                    okHttpClient.newCall(request) :
                                    OkHttp3Instrumentation.newCall(okHttpClient, request)).execute() :
                                    chain.proceed(request);
                    // One retry only: a failed status or a fault body closes the retry response
                    // and throws OperationRetryFailedException naming the URL.
                    if (!newResponse.isSuccessful() || responseContainsFault(newResponse)) {
                        newResponse.close();
                        throw new OperationRetryFailedException("Request retry failed: " + chain.request().url());
                    }

                    return newResponse;
                } else {
                    // The error body is read once as text; if it holds no login error, the code
                    // falls through and the original failed response is returned.
                    String errorBody = response.errorBody().string();
                    String loginError = getLoginError(errorBody);
                    if (loginError != null) {
                        throw new LoginOperationException("Failed to refresh the session", loginError);
                    }
                }
            }
        } else {
            // Without a session error, only a login error is thrown; any other failure passes
            // through unchanged.
            String loginError = getLoginError(jsonResponseBody);
            if (loginError != null) {
                throw new LoginOperationException("Failed to get the session", loginError);
            }
        }
        return sourceResponse;
    }

    private boolean isCustomerException(String exceptionName){
        return exceptionName.equals("CustomerNotFoundException") ||
                exceptionName.equals("InvalidCustomerException");
    }

    /**
     * The body must be JSON object text, otherwise JSONException is thrown, which intercept
     * catches before returning the response as it is.
     */
    private boolean responseContainsFault(okhttp3.Response response) throws IOException, JSONException {
        String clone = NetworkUtils.cloneResponse(response);
        JSONObject responseAsJSONObject = new JSONObject(clone);
        return responseAsJSONObject.has("fault");
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);

        try {
            // The || short-circuits, so the body is parsed for a fault only when the status is
            // successful; a failed status goes to handleError directly.
            if (!response.isSuccessful() || responseContainsFault(response))
                return handleError(chain, response);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // An interruption closes the response, restores the thread's interrupt flag and is
            // rethrown as InterruptedIOException, since intercept may only throw IOException.
            e.printStackTrace();
            response.close();
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        } catch (LoginOperationException exception) {
            // Revert to guest mode.
            if (!exception.isCustomerInvalidError() && !exception.isTokenRefreshError()) {
                // Invalid-customer and token-refresh errors keep the logged-in state; every other
                // login failure calls changeFromLoggedUserToGuest before the exception is
                // rethrown.
                sessionClient.changeFromLoggedUserToGuest();
            }
            response.close();
            throw exception;
        }
        return response;
    }
}
