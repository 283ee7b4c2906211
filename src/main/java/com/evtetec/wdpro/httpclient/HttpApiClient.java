/*
 * Gives each HTTP verb a RequestBuilder that collects path segments, query parameters, headers,
 * body, codecs and interceptors, turns them into a Request in build, and hands that to the adapter
 * in execute or executeAsync. Build first calls the authenticate hook, which subclasses override
 * to add credentials, and then adds the user-agent and traffic-protection headers when the manager
 * is present. The log level is one static setting shared by every client, and the list factory
 * supplies each builder's interceptor lists.
 */
package com.evtetec.wdpro.httpclient;

import android.net.Uri;

import com.evtetec.wdpro.httpclient.akamai.AkamaiManager;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Builds requests fluently and sends them through the client adapter: JSON bodies by Gson, the
 * bot-manager headers on every request.
 */
public class HttpApiClient {

    /**
     * Levels of increasing detail; this class stores the chosen one but never reads it while
     * building or sending.
     */
    public enum LogLevel {
        NONE, BASIC, HEADERS, FULL
    }

    private static final String HEADER_ACCEPT = "Accept";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_USER_AGENT = "User-Agent";
    /**
     * Carries the traffic-protection sensor data; build adds it only when that data is non-null
     * and non-empty.
     */
    private static final String HEADER_TRAFFIC_PROTECTION = "X-acf-sensor-data";
    private static final String JSON = "application/json";

    /**
     * Static and volatile, so one level applies to every client, and a change on one thread is
     * seen by threads that read it afterwards.
     */
    private static volatile LogLevel logLevel = LogLevel.NONE;

    protected final HttpClientAdapter httpClientAdapter;
    /**
     * Raw-typed supplier, hence the unchecked suppressions on the builder's interceptor fields.
     */
    protected final Supplier<List> listFactory;
    protected final Decoder decoder;
    /**
     * May be null; build then adds neither protection header.
     */
    protected final AkamaiManager akamaiManager;

    public HttpApiClient(HttpClientAdapter httpClientAdapter, Supplier<List> listFactory,
                         Decoder decoder, AkamaiManager akamaiManager) {
        this.httpClientAdapter = httpClientAdapter;
        this.listFactory = listFactory;
        this.decoder = decoder;
        this.akamaiManager = akamaiManager;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Each verb method makes a new builder tied to this client, so the authenticate hook and the
     * adapter used later are this client's.
     */
    public <T> RequestBuilder<T> get(String baseUrl, Class<T> payloadClass) {
        return new RequestBuilder<>(Request.Method.GET, baseUrl, payloadClass);
    }

    public <T> RequestBuilder<T> post(String baseUrl, Class<T> payloadClass) {
        return new RequestBuilder<>(Request.Method.POST, baseUrl, payloadClass);
    }

    public <T> RequestBuilder<T> put(String baseUrl, Class<T> payloadClass) {
        return new RequestBuilder<>(Request.Method.PUT, baseUrl, payloadClass);
    }

    public <T> RequestBuilder<T> delete(String baseUrl, Class<T> payloadClass) {
        return new RequestBuilder<>(Request.Method.DELETE, baseUrl, payloadClass);
    }

    /**
     * Adds the authentication the builder asked for. This client sends none; the OAuth client adds
     * the session's tokens.
     */
    protected void authenticate(RequestBuilder<?> builder) throws IOException {
    }

    /**
     * An inner class, so each builder reads the enclosing client's list factory, decoder, manager
     * and adapter; every with-method changes this builder and returns it for chaining.
     */
    public class RequestBuilder<T> {
        private final Request.Method method;
        private final Uri.Builder uriBuilder;
        private final Class<T> payloadClass;
        /**
         * Insertion order is kept, and a second withHeader with the same name replaces the first
         * value; build may also overwrite a User-Agent the caller set.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * The factory's raw List is assigned to a typed field, so the warning is suppressed; each
         * list is taken from the factory when the builder is made.
         */
        @SuppressWarnings("unchecked")
        private final List<RequestInterceptor> requestInterceptors = listFactory.get();
        @SuppressWarnings("unchecked")
        private final List<ResponseInterceptor> responseInterceptors = listFactory.get();
        private Object body;
        /**
         * Starts as the client's decoder; withResponseDecoder replaces it for this request only.
         */
        private Decoder responseDecoder = decoder;
        /**
         * A new encoder instance for each builder unless withEncoder replaces it.
         */
        private Encoder encoder = new Encoder.GsonEncoder();
        /**
         * Error type handed to the Request unless withErrorPayloadClass overrides it.
         */
        private Class<?> errorPayloadClass = ServerError.class;
        /**
         * Both flags start false and can only be turned on; the authenticate hook reads them
         * through the is-methods.
         */
        private boolean publicAuthentication;
        private boolean guestAuthentication;

        protected RequestBuilder(Request.Method method, String baseUrl, Class<T> payloadClass) {
            this.method = method;
            // The builder starts from the base URL's own path and query, so appended segments and
            // parameters go after them.
            this.uriBuilder = Uri.parse(baseUrl).buildUpon();
            this.payloadClass = payloadClass;
        }

        /**
         * Takes the segment as already encoded: "a%20b" stays as is, while appendPath would itself
         * encode a raw "a b" to "a%20b".
         */
        public RequestBuilder<T> appendEncodedPath(String path) {
            uriBuilder.appendEncodedPath(path);
            return this;
        }

        public RequestBuilder<T> appendPath(String path) {
            uriBuilder.appendPath(path);
            return this;
        }

        /**
         * Uri.Builder encodes name and value; a repeated name adds a second pair rather than
         * replacing the first.
         */
        public RequestBuilder<T> withParam(String name, String value) {
            uriBuilder.appendQueryParameter(name, value);
            return this;
        }

        public RequestBuilder<T> withHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Stored untouched; build puts it into the Request, and execute passes the chosen encoder
         * to the adapter alongside it.
         */
        public RequestBuilder<T> withBody(Object body) {
            this.body = body;
            return this;
        }

        /**
         * Added to this builder's list; execute hands over a copy, so later additions do not reach
         * a request already submitted.
         */
        public RequestBuilder<T> withRequestInterceptor(RequestInterceptor interceptor) {
            requestInterceptors.add(interceptor);
            return this;
        }

        public RequestBuilder<T> withResponseInterceptor(ResponseInterceptor interceptor) {
            responseInterceptors.add(interceptor);
            return this;
        }

        public RequestBuilder<T> withResponseDecoder(Decoder responseDecoder) {
            this.responseDecoder = responseDecoder;
            return this;
        }

        public RequestBuilder<T> withEncoder(Encoder encoder) {
            this.encoder = encoder;
            return this;
        }

        public RequestBuilder<T> withErrorPayloadClass(Class<?> errorPayloadClass) {
            this.errorPayloadClass = errorPayloadClass;
            return this;
        }

        /**
         * Only marks the request for the authenticate hook; calling it twice has the same effect
         * as once.
         */
        public RequestBuilder<T> withPublicAuthentication() {
            publicAuthentication = true;
            return this;
        }

        public RequestBuilder<T> withGuestAuthentication() {
            guestAuthentication = true;
            return this;
        }

        public boolean isPublicAuthentication() {
            return publicAuthentication;
        }

        public boolean isGuestAuthentication() {
            return guestAuthentication;
        }

        /**
         * Replaces any Accept header added earlier.
         */
        public RequestBuilder<T> acceptsJson() {
            return withHeader(HEADER_ACCEPT, JSON);
        }

        public RequestBuilder<T> setJsonContentType() {
            return withHeader(HEADER_CONTENT_TYPE, JSON);
        }

        /**
         * Order matters: authenticate runs first so it can read the flags and add headers, then
         * the manager headers overwrite any same-named ones, and only then are the URL and Request
         * made. A base URL that new URL cannot parse throws MalformedURLException, an IOException.
         * Calling build again reruns both steps.
         */
        public Request<T> build() throws IOException {
            authenticate(this);
            // With no manager neither header is added; a null user agent is skipped, and null or
            // empty sensor data is skipped, so an empty value is never sent.
            if (akamaiManager != null) {
                String userAgent = akamaiManager.getUserAgentHeaderData();
                if (userAgent != null) {
                    headers.put(HEADER_USER_AGENT, userAgent);
                }
                String trafficProtection = akamaiManager.getTrafficProtectionHeaderData();
                if (trafficProtection != null && !trafficProtection.isEmpty()) {
                    headers.put(HEADER_TRAFFIC_PROTECTION, trafficProtection);
                }
            }
            // The builder's own headers map goes into the Request, with body and both payload
            // classes as they stand.
            return new Request<>(method, new URL(uriBuilder.build().toString()), headers, body,
                    payloadClass, errorPayloadClass);
        }

        /**
         * Copies both interceptor lists so the adapter gets lists that later with-calls cannot
         * change; build runs on each call, so authentication and headers are redone per execution.
         */
        public Response<T> execute() throws IOException {
            return httpClientAdapter.submit(build(), responseDecoder, encoder,
                    new ArrayList<>(requestInterceptors), new ArrayList<>(responseInterceptors));
        }

        /**
         * Build still runs on the calling thread, so its IOException is thrown here rather than
         * through the Future.
         */
        public Future<Response<T>> executeAsync() throws IOException {
            return httpClientAdapter.submitAsync(build(), responseDecoder, encoder,
                    new ArrayList<>(requestInterceptors), new ArrayList<>(responseInterceptors));
        }
    }
}
