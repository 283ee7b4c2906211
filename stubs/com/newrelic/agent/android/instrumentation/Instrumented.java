// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.Instrumented marker annotation.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
