// Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which Maven Central here does
// not serve: monitoring is off, each call does the plain work the agent would have wrapped.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) { return object.toString(); }
    public static String toString(JSONObject object, int indentSpaces) throws JSONException { return object.toString(indentSpaces); }
}
