/*
 * Adds the configured OID client id as the x-oid-client-id header on each request and returns the
 * response unchanged. The id is read from EnvironmentConfiguration at each request rather than
 * kept here.
 */
package com.evtetec.tdstoo.network.interceptors;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class CommerceInterceptor implements Interceptor {
    private static final String OID_CONTROLLER_CLIENT_ID_KEY = "x-oid-client-id";

    private EnvironmentConfiguration environmentConfiguration;

    public CommerceInterceptor(EnvironmentConfiguration environmentConfiguration) {
        this.environmentConfiguration = environmentConfiguration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a request that already carries this header is sent with both
        // values.
        Request.Builder builder = request.newBuilder().addHeader(OID_CONTROLLER_CLIENT_ID_KEY, environmentConfiguration.getOidClientId());
        return chain.proceed(builder == null ? builder.build() : OkHttp3Instrumentation.build(builder));
    }
}
