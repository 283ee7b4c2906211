// Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which Maven Central here does
// not serve: monitoring is off, each call does the plain work the agent would have wrapped.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) { return builder.build(); }
    public static Call newCall(OkHttpClient client, Request request) { return client.newCall(request); }
}
