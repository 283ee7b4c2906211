/*
 * Receives JSON messages from a review web view and calls onClose only when the message's "type"
 * is "submissionClose".
 */
package com.evtetec.tdstoo.utils.reviews

import android.webkit.JavascriptInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.json.JSONObject

private const val TAG = "WriteReviewJsBridge"

@Instrumented
class WriteReviewJsBridge(private val onClose: () -> Unit) {
    @JavascriptInterface
    fun postMessage(json: String) {
        try {
            // optString returns an empty string when type is missing, and malformed JSON throws
            // and is only logged.
            if (JSONObject(json).optString("type") == "submissionClose") {
                onClose()
            }
        } catch (exception: Exception) {
            exception.message?.let { LogInstrumentation.e(TAG, it) }
        }
    }
}
