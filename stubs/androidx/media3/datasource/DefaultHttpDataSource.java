// Stand-in for androidx.media3:media3-datasource's DefaultHttpDataSource: an HTTP data source and its Factory
// settings (user agent, timeouts, headers).
package androidx.media3.datasource;

import java.util.HashMap;
import java.util.Map;

/**
 * The Factory keeps the cross-protocol redirect flag without passing it on, and close() does
 * nothing; in media3 the flag permits HTTP–HTTPS redirects and close() ends the open connection.
 */
public class DefaultHttpDataSource implements DataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;

    final String userAgent;
    final int connectTimeoutMs;
    final int readTimeoutMs;
    final Map<String, String> requestProperties;

    DefaultHttpDataSource(Factory factory) {
        userAgent = factory.userAgent;
        connectTimeoutMs = factory.connectTimeoutMs;
        readTimeoutMs = factory.readTimeoutMs;
        requestProperties = new HashMap<>(factory.requestProperties);
    }

    @Override
    public void close() {
    }

    public static final class Factory implements DataSource.Factory {
        String userAgent;
        int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        int readTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        boolean allowCrossProtocolRedirects;
        final Map<String, String> requestProperties = new HashMap<>();

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setConnectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            this.allowCrossProtocolRedirects = allow;
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            requestProperties.clear();
            requestProperties.putAll(properties);
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            return new DefaultHttpDataSource(this);
        }
    }
}
