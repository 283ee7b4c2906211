/*
 * Adds session headers to each outgoing OkHttp request and stores session cookies from each
 * response. intercept first restarts the session countdown. It then reads the conversation id,
 * commerce id and access token from the shared SessionValuesStore, adds fixed JSON headers, and
 * merges in the headers that getAppropriateHeaders picks from the lowercased URL. After the chain
 * proceeds, extractCookiesFromResponse writes any dwsid, anonymous and jwt_token cookie values
 * back to the same store, so the next request's Cookie header is built from them.
 */
package com.evtetec.tdstoo.network.interceptors;

import android.text.TextUtils;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.CookiesBuilder;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor performs the following operations
 * Add Headers as needed for all requests
 * Extracts required cookies from the SFCC Responses to make authenticated calls
 * Restarts the session countdown on every request.
 */
@Instrumented
public class WebvanInterceptor implements Interceptor {
    private static final String setCookie = "Set-Cookie";
    private static final String addressValidationPath = "addresses?assert=true";
    private static final String customControllerCheckoutHandOff = "shop/checkout";
    private static final String CUSTOM_LOGIN_CONTROLLER_PATH = "shop/login";

    /**
     * Read before each request and written after each response, so cookie values from one response
     * feed the next request's Cookie header.
     */
    private SessionValuesStore sessionStore;
    private final EnvironmentConfiguration environmentConfiguration;

    /**
     * May be null, in which case trackSFCCSessionTime does nothing.
     */
    private DRTSessionCountDown drtSessionCountDown;


    public WebvanInterceptor(OkHttpClientParameters okHttpClientParameters, DRTSessionCountDown drtSessionCountDown) {
        this.sessionStore = okHttpClientParameters.getSessionValuesStore();
        this.environmentConfiguration = okHttpClientParameters.getEnvironmentConfiguration();
        this.drtSessionCountDown = drtSessionCountDown;
    }

    /**
     * Retrieve cookies from the response header
     * to make authenticated calls
     */
    private void extractCookiesFromResponse(Response response) {
        // Each value is cut from a fixed offset up to the first ';', so a matching cookie must
        // carry a ';' after that offset. The three checks are independent, so a cookie string that
        // contains several of the names updates each matching store value.
        if (!response.headers(setCookie).isEmpty()) {
            Headers responseHeaders = response.headers();
            for (String cookie : responseHeaders.values(setCookie)) {
                if (cookie.contains("dwsid")) {
                    // Offset 6 is the length of "dwsid=", so this assumes the cookie text starts
                    // with that name and its equals sign.
                    String sfccDwsid = cookie.substring(6, cookie.indexOf(";"));
                    sessionStore.updateStoreFrontDwsId(sfccDwsid);
                    LogInstrumentation.i("Interceptor", "Cookie header : dswid updated");
                }
                if (cookie.contains("dwanonymous_ca51daa3b1c83e95cf912612718c3c38")) {
                    // As with dwsid, the fixed offset assumes the cookie begins with this name
                    // followed by '='.
                    String sfccAnonymousCookie = cookie.substring(45, cookie.indexOf(";"));
                    sessionStore.updateAnonymousCookie(sfccAnonymousCookie);
                    LogInstrumentation.i("Interceptor", "Cookie header : sw_anonymous updated");
                }
                if (cookie.contains("jwt_token")) {
                    // Offset 10 is the length of "jwt_token=".
                    String jwtToken = cookie.substring(10, cookie.indexOf(";"));
                    sessionStore.updateJwtToken(jwtToken);
                    LogInstrumentation.i("Interceptor", "JWT Response : getJwtToken updated");
                }
            }
        }
    }

    private HashMap<String, String> getAppropriateHeaders(String url, String excId, String getOneIDAccessToken) {
        HashMap<String, String> headers = new HashMap<>();
        // The JWT goes into the cookie only for URLs containing "shop/login" or "facade". The URL
        // is already lowercased, so this matching ignores case.
        String salesforceCookie = new CookiesBuilder(sessionStore)
                .withJwtToken(url.contains(CUSTOM_LOGIN_CONTROLLER_PATH) || url.contains("facade"))
                .build();
        if (!TextUtils.isEmpty(excId)) {
            headers.put("commerce_id", excId);
        }
        if (!TextUtils.isEmpty(salesforceCookie)) {
            headers.put("Cookie", salesforceCookie);
        }

        // Unlike the two checks above, an empty token is still sent; only null is skipped.
        if (getOneIDAccessToken != null) {
            headers.put("access_token", getOneIDAccessToken);
        }

        // For example, ".../shop/checkout/begin" gets x-cc-client-id from the environment
        // configuration.
        if (isCustomControllerCall(url)){
            headers.put("x-cc-client-id", environmentConfiguration.getCustomControllerClientId());
        }

        return headers;
    }

    private boolean isCustomControllerCall(String controllerUrl) {
        return controllerUrl.contains(customControllerCheckoutHandOff);

    }

    private void trackSFCCSessionTime(){
        // On each request the timer is created and then reset.
        if (drtSessionCountDown == null) return;
        drtSessionCountDown.createCountDownTimer();
        drtSessionCountDown.resetTime();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        trackSFCCSessionTime();

        String conversationId = sessionStore.getConversationId();
        String excId = sessionStore.getCommerceId();
        String getOneIDAccessToken = sessionStore.getOneIDAccessToken();

        Request request = chain.request();
        String url = request.url().toString().toLowerCase();
        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has Content-Type or
        // Accept keeps its own value as well. OkHttp rejects a null header value, so the store
        // must hold a conversation id.
        requestBuilder.addHeader("conversation_id", conversationId);
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("Accept", "application/json");

        HashMap<String, String> headers = getAppropriateHeaders(url, excId, getOneIDAccessToken);

        for (Map.Entry<String, String> entry : headers.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            // Removing first makes each computed header replace any value the caller set, unlike
            // the fixed headers above.
            requestBuilder.removeHeader(key);
            requestBuilder.addHeader(key, value);
        }
        // Cookies are extracted only once the response arrives, so the store holds the latest
        // server session before the response goes back up the chain.
        Response response = chain.proceed(requestBuilder == null ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder));
        extractCookiesFromResponse(response);
        return response;
    }
}
