package com.evtetec.wdpro.support.dashboard

/**
 * This works as the handler that the application will need to implement in order to
 * be able to process any [Action].  Any [Action] added to the [Action] classes should
 * be considered to be added here to be processed.
 */
interface ActionHandler {
    fun handleAction(action: Action, analytics: Map<String, String>? = null)

    // By default the forced analytics keys are ignored.
    fun handleAction(action: Action, analytics: Map<String, String>? = null, forceAnalyticsKeys: Set<String> = emptySet()) {
        // Delegates to the two-argument form and drops forceAnalyticsKeys; override this to use
        // those keys.
        handleAction(action, analytics)
    }
}
