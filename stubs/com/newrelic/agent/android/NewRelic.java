// Stand-in for the New Relic Android agent's com.newrelic.agent.android.NewRelic: nothing is reported;
// start only records that the agent was started.
package com.newrelic.agent.android;

import android.content.Context;

/**
 * start ignores its context and sends nothing; it sets a shared flag that isStarted reads, and
 * crashNow always throws RuntimeException.
 */
public final class NewRelic {
    private static volatile boolean started;

    private final String applicationToken;
    private String applicationVersion;
    private String applicationBuild;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public NewRelic withApplicationVersion(String version) {
        this.applicationVersion = version;
        return this;
    }

    public NewRelic withApplicationBuild(String build) {
        this.applicationBuild = build;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void crashNow() {
        crashNow(null);
    }

    public static void crashNow(String message) {
        throw new RuntimeException(message == null ? "This is a demonstration crash courtesy of New Relic" : message);
    }
}
