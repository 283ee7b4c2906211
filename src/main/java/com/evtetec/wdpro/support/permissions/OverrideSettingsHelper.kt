package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable

@Mockable
open class OverrideSettingsHelper(
    private val analyticsHelper: AnalyticsHelper,
) {
    enum class Action { Enable }

    /**
     * Returns the next action we should take. This can be used to check if an action is needed,
     * without starting it.
     */
    fun nextAction(): Action? {
        // This is always Enable, so runNextAction always tracks and returns true. No state is
        // checked.
        return Action.Enable
    }

    private fun trackNotificationsState(action: Action?) {
        action ?: return

        analyticsHelper.trackStateWithSTEM(
            ANALYTICS_ALLOW_MODAL,
            javaClass.simpleName,
            mapOf()
        )
    }

    /**
     * This only tracks analytics. No prompt or request is launched.
     */
    fun runAction(action: Action): Boolean {
        trackNotificationsState(action)

        return true
    }

    /**
     * Returns `true` if an action is needed and started. The decision is re-made every time this is
     * called, so the result of the previously started action will be reflected in the result of the
     * next call.
     *
     * Analytics information related to the needed action will be tracked.
     */
    fun runNextAction(): Boolean {
        return nextAction()
            ?.let { action -> runAction(action) }
            ?: false
    }

    companion object {
        const val ANALYTICS_ALLOW_MODAL = "tools/onboardtutorial/notificationscustomprompt/allowoverride"
    }
}
