/*
 * Adds three fixed headers to every request and rewrites the URL so its query parameters appear
 * sorted by name, with the q value cut to at most 50 decoded characters. intercept calls
 * getURIWithOrderedParams, which parses the raw query with getQueryMap, a TreeMap keyed by
 * parameter name, and reassembles scheme, authority, path, sorted query and fragment. When the
 * rebuilt URI cannot be parsed, the request keeps its original URL. Values stay in their encoded
 * form throughout except q, which is decoded only to measure and trim it and is then encoded
 * again.
 */
package com.evtetec.tdstoo.network;

import android.net.Uri;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.utils.StringUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for all OCAPI API Adapter for injecting common parameters
 * into each API request.
 *
 */
@Instrumented
public class OCAPIParametersInterceptor implements Interceptor {

    /**
     * Header that carries the client id from EnvironmentConfiguration.
     */
    private static final String OCAPI_CLIENT_ID_KEY = "x-dw-client-id";

    /**
     * Q string parameter used by OCAPI.
     */
    private static final String Q_PARAM = "q";

    private static final int Q_LIMIT = 50;

    private final EnvironmentConfiguration environmentConfiguration;

    public OCAPIParametersInterceptor(EnvironmentConfiguration environmentConfiguration) {
        this.environmentConfiguration = environmentConfiguration;
    }

    /**
     * Example: raw query "b=2&a=1&b=3" yields {a=1, b=3}, since TreeMap sorts keys and a repeated
     * key keeps only its last value; a null query yields an empty map.
     */
    private TreeMap<String, String> getQueryMap(String query) {
        TreeMap<String, String> orderedMap = new TreeMap<>();
        if (query != null) {
            String[] queryArray = query.split("&");
            for (String s : queryArray) {
                String[] keyValue = s.split("=");
                String key = keyValue[0];
                // A parameter with no "=" such as "flag" gets an empty value and is written back
                // as "flag=".
                StringBuilder keyBuilder = new StringBuilder(keyValue.length > 1 ? keyValue[1] : "");

                //Get url parameter value
                if (keyValue.length > 1) {
                    // Splitting on "=" also splits inside a value, so the later pieces are
                    // rejoined; "x=a=b" restores the value "a=b".
                    if (keyValue.length > 2) {
                        for (int i = 2; i < keyValue.length; i++) {
                            keyBuilder.append("=");
                            keyBuilder.append(keyValue[i]);
                        }
                    }

                    // Trim 'q' so it will be at most 50 characters long, counted on the decoded value
                    if (Q_PARAM.equals(key) && Uri.decode(keyBuilder.toString()).length() > Q_LIMIT) {
                        keyBuilder = new StringBuilder(Uri.encode(StringUtil.trimString(Uri.decode(keyBuilder.toString()), Q_LIMIT)));
                    }
                }

                orderedMap.put(key, keyBuilder.toString());
            }
        }
        return orderedMap;
    }

    /**
     * Pairs are joined in the map's sorted key order, so two requests with the same parameters in
     * a different order end up with the same URL.
     */
    private URI getURIWithOrderedParams(URI uri) {
        TreeMap<String, String> map = getQueryMap(uri.getRawQuery());
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            stringBuilder.append("&");
        }

        // The loop leaves an "&" after the last pair, and this call is used to drop it.
        StringUtil.removeLastChar(stringBuilder, "&");

        try {
            // The query is built from the raw, still encoded parts, so it is used as is. On a syntax
            // error null is returned, and intercept then keeps the original URL.
            return new URI(uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath()
                    + "?" + stringBuilder
                    + (uri.getRawFragment() != null ? "#" + uri.getRawFragment() : ""));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addHeader appends, so a header of the same name already on the request gets a second
        // value instead of being replaced.
        Request.Builder builder = original.newBuilder()
                .addHeader(OCAPI_CLIENT_ID_KEY, environmentConfiguration.getClientId())
                .addHeader("Content-Type", "application/json")
                .addHeader("type", "guest");

        URI uriWithOrderedParams = getURIWithOrderedParams(original.url().uri());
        // toURL can throw MalformedURLException, an IOException, which then propagates out of
        // intercept.
        if (uriWithOrderedParams != null)
            builder.url(uriWithOrderedParams.toURL());

        // Builds through the instrumentation library's wrapper instead of builder.build().
        Request request = OkHttp3Instrumentation.build(builder);

        return chain.proceed(request);
    }
}
