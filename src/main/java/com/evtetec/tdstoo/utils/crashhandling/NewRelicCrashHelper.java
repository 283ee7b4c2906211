/*
 * Implements CrashHelper on the New Relic agent: init starts the agent with the stored token,
 * version and build info against the held Context, and forceCrash triggers a crash through it to
 * test reporting.
 */
package com.evtetec.tdstoo.utils.crashhandling;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;

public class NewRelicCrashHelper implements CrashHelper {
    private final String newRelicToken;
    private final String appVersion;
    private final Context appContext;
    private final String buildInfo;

    public NewRelicCrashHelper(Context context, String newRelicToken, String appVersion, String buildInfo) {
        this.newRelicToken = newRelicToken;
        this.appVersion = appVersion;
        this.appContext = context;
        this.buildInfo = buildInfo;
    }

    @Override
    public void forceCrash() {
        NewRelic.crashNow();
    }

    @Override
    public void init() {
        // Guarded by isStarted, so repeated init calls do not start the agent again.
        if (!NewRelic.isStarted()) {
            NewRelic
                    .withApplicationToken(newRelicToken)
                    .withApplicationVersion(appVersion)
                    .withApplicationBuild(buildInfo)
                    .start(appContext);
        }
    }
}
