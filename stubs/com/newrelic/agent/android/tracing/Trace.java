// Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which Maven Central here does
// not serve: monitoring is off, each call does the plain work the agent would have wrapped.
package com.newrelic.agent.android.tracing;

/** A trace the agent would record; this stand-in records nothing. */
public class Trace {
}
