/*
 * Tags each request with the custom-controller client id and, for logged-in users, checks the
 * session header on the response against the local profile. The x-sf-cc-session-data header is
 * Base64-decoded into a LoginControllerResponse. If the customer id, customer number, registered
 * flag or authenticated flag disagree with the profile, a new SFRA session is fetched
 * synchronously. A failed fetch posts a forced-logout LoginOperationException on the EventBus
 * instead of throwing, and the server's response is passed on as received.
 */
package com.evtetec.tdstoo.network.interceptors;

import android.text.TextUtils;
import android.util.Base64;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.LoginOperationException;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import app.queue.EventBus;
import app.queue.ErrorEvent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class ContentInterceptor implements Interceptor {
    private static final String USER_NOT_SYNCHRONIZED = "User values are not synchronized";
    private static final String UNABLE_TO_COMPLETE = "Unable to complete the request";
    private static final String CUSTOM_CONTROLLER_CLIENT_ID_KEY = "x-cc-client-id";
    private static final String SFCC_SESSION_HEADER_KEY = "x-sf-cc-session-data";
    private static final String EXCLUDED_URL_PLP = "shop/content/plp";
    /**
     * Responses whose URL contains this path are never checked against the profile.
     */
    private UserProfile userProfile;
    private SyncSessionClient sessionClient;
    private final EnvironmentConfiguration environmentConfiguration;

    public ContentInterceptor(OkHttpClientParameters parameters) {
        userProfile = parameters.getUserProfile();
        sessionClient = parameters.getSessionManager();
        environmentConfiguration = parameters.getEnvironmentConfiguration();
    }

    private Response interceptResponse(Response response) {
        // Guests skip the check, and so does a response with a missing or empty session header, so
        // only logged-in responses that carry session data can cause a refresh.
        if (userProfile.isLoggedIn()) {
            String sessionData = response.header(SFCC_SESSION_HEADER_KEY);
            String url = response.request().url().toString();
            if (!TextUtils.isEmpty(sessionData) && !url.contains(EXCLUDED_URL_PLP)) {
                boolean isLoggedUserSynced = isLoggedUserSynced(sessionData);
                validateUserState(isLoggedUserSynced);
            }
        }
        return response;
    }

    private boolean isLoggedUserSynced(String sessionData) {
        // Base64.DEFAULT decoding, with the bytes turned into text using the platform default
        // charset; the result must be JSON that maps to LoginControllerResponse.
        String decodedSessionData = new String(Base64.decode(sessionData, Base64.DEFAULT));
        LoginControllerResponse loginControllerResponse = GsonInstrumentation.fromJson(new Gson(), decodedSessionData, LoginControllerResponse.class);
        final boolean userEquals = loginControllerResponse.getCustomerID().equals(userProfile.getCustomerId());
        final boolean customerNumberEquals = userProfile.getCustomerNumber().equals(loginControllerResponse.getCustomerNumber());
        final boolean registeredUserSession = loginControllerResponse.isRegisteredUserSession();
        final boolean authenticatedCustomerID = loginControllerResponse.isAuthenticated();
        // All four must hold. For example, a header with matching ids but isAuthenticated false
        // returns false and causes a session refresh.
        return userEquals && registeredUserSession && customerNumberEquals && authenticatedCustomerID;
    }

    private void refreshSession() {
        try {
            // The refresh runs on the interceptor thread, so the current call waits for it before
            // its response is returned.
            retrofit2.Response<?> sessionResponse = sessionClient.fetchSFRASession(true);
            if (!sessionResponse.isSuccessful()) {
                // A failed refresh is reported only through the event bus, and the current
                // response still reaches the caller.
                EventBus.getInstance().post(new ErrorEvent(new LoginOperationException(USER_NOT_SYNCHRONIZED, "FORCED_LOGOUT", true)));
            }
        } catch (IOException e) {
            // An IOException during the refresh is only printed; no event is posted and the user
            // state is left as it is.
            e.printStackTrace();
        }
    }

    private void validateUserState(boolean isLoggedUserSynced) {
        if (!isLoggedUserSynced) {
            refreshSession();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().addHeader(CUSTOM_CONTROLLER_CLIENT_ID_KEY, environmentConfiguration.getCustomControllerClientId());
        Response response = chain.proceed(builder == null ? builder.build() : OkHttp3Instrumentation.build(builder));
        // The profile check runs after the server responds, on the same thread, before the
        // response goes back up the chain.
        return interceptResponse(response);
    }
}
