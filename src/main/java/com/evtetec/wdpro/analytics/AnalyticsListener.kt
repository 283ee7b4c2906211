/*
 * Callback that receives tracked state and action names with their context data.
 */
package com.evtetec.wdpro.analytics

interface AnalyticsListener {
    fun onTrackState(stateName: String, context: Map<String, Any>)
    fun onTrackAction(actionName: String, context: Map<String, Any>)
}
