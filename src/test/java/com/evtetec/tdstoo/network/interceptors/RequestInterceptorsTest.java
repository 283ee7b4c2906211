/*
 * Sends requests through OkHttp clients carrying the app's interceptors to a local store server,
 * then inspects each request as it finally went out. Both tests take client ids from a
 * two-environment configuration whose default is prod. Each test instance starts its own server,
 * which is stopped after the test.
 */
package com.evtetec.tdstoo.network.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.configuration.Configuration;
import com.evtetec.tdstoo.configuration.ConfigurationTypeToken;
import com.evtetec.tdstoo.configuration.ConfiguredAppSettings;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.OCAPIParametersInterceptor;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

import server.StoreServer;

/** The headers and query the app's interceptors put on requests to the (loopback) store server. */
public class RequestInterceptorsTest {

    /**
     * defaultEnv selects prod, which is why the headers below carry the prod ids and not the dev
     * ones.
     */
    private static final String CONFIGURATION = "{\"defaultEnv\":\"prod\",\"environments\":["
            + "{\"id\":\"dev\",\"sfccOcapiClientId\":\"dev-ocapi\",\"authClientId\":\"dev-oid\"},"
            + "{\"id\":\"prod\",\"sfccOcapiClientId\":\"prod-ocapi\",\"authClientId\":\"prod-oid\"}]}";

    private final EnvironmentConfiguration settings = new ConfiguredAppSettings(
            (Configuration) new Gson().fromJson(CONFIGURATION, new ConfigurationTypeToken().getType()));
    private final StoreServer server;

    public RequestInterceptorsTest() throws Exception {
        // JUnit 4 builds a new instance for each test method, so each test gets its own server,
        // and stopServer stops it.
        server = StoreServer.start(0, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Adds the interceptors in the given order, executes the call, requires a 200 and returns
     * response.request(), the request after the interceptors rewrote it. try-with-resources closes
     * the response.
     */
    private Request send(Request request, Interceptor... interceptors) throws Exception {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        try (Response response = client.build().newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.request();
        }
    }

    @Test
    public void ocapiRequestGetsClientHeadersAndOrderedTrimmedQuery() throws Exception {
        // This term is longer than the 50 characters the query is trimmed to.
        String longTerm = "unicornplushunicornplushunicornplushunicornplushunicornplus"; // 59 characters
        Request sent = send(new Request.Builder()
                .url(server.baseUrl() + "s/site/dw/shop/v19/product_search?q=" + longTerm + "&expand=prices&count=2")
                .build(), new OCAPIParametersInterceptor(settings));

        assertEquals("prod-ocapi", sent.header("x-dw-client-id"));
        assertEquals("guest", sent.header("type"));
        String q = sent.url().queryParameter("q");
        // For the 59-character term, q must be a prefix of it that is no longer than 50
        // characters.
        assertTrue(q, q.length() <= 50 && longTerm.startsWith(q));
        // The query is rebuilt in key order: count, then expand, then q.
        assertEquals("count=2&expand=prices&q=" + q, sent.url().query());
    }

    @Test
    public void commerceAndBotManagerHeadersSpareTheSessionCallsUserAgent() throws Exception {
        Interceptor[] interceptors = {new CommerceInterceptor(settings), new AkamaiBotManagerInterceptor("StoreApp/1.0")};
        Request catalogue = send(new Request.Builder().url(server.baseUrl() + "s/site/dw/shop/v19/categories/root")
                .header("User-Agent", "okhttp").build(), interceptors);
        assertEquals("prod-oid", catalogue.header("x-oid-client-id"));
        // A single value in the list shows that the caller's "okhttp" user agent was replaced, not
        // joined.
        assertEquals("[StoreApp/1.0]", catalogue.headers("user-agent").toString());

        // The session-establishing call is a POST, so it needs a body, and an empty one with no
        // media type will do.
        Request session = send(new Request.Builder().url(server.baseUrl() + AkamaiBotManagerInterceptor.establishSessionPath)
                .header("User-Agent", "SessionAgent").post(RequestBody.create(new byte[0], null)).build(), interceptors);
        // That path keeps the caller's user agent, while the client id header is still added.
        assertEquals("SessionAgent", session.header("user-agent"));
        assertEquals("prod-oid", session.header("x-oid-client-id"));
    }
}
