package com.evtetec.wdpro.support.permissions

import android.content.Context
import android.os.Build
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher

@Mockable
open class NotificationsSettingsHelper(
    private val context: Context,
    private val permissionsUtil: PermissionsUtil,
    private val analyticsHelper: AnalyticsHelper,
) {
    enum class Action { Enable }

    private fun trackNotificationsState(action: Action?) {
        action ?: return

        analyticsHelper.trackStateWithSTEM(
            ANALYTICS_ALLOW_MODAL,
            javaClass.simpleName,
            mapOf()
        )
    }

    /**
     * Returns the next action we should take. This can be used to check if an action is needed,
     * without starting it.
     */
    fun nextAction(): Action? {
        // `and` evaluates both sides, so the permission check runs even below TIRAMISU. Below that
        // level the result is always null.
        return if (isSupported() and !permissionsUtil.isPermissionGranted(context, Permissions.NOTIFICATIONS)) {
            Action.Enable
        } else null
    }

    fun runAction(target: ResultLauncher, action: Action): Boolean {
        // The state is tracked before requesting. runAction does not re-check nextAction, so a
        // direct call requests even when the permission is already granted.
        trackNotificationsState(action)

        permissionsUtil.checkOrRequestPermission(target, Permissions.NOTIFICATIONS)

        return true
    }

    /**
     * Returns `true` if an action is needed and started. The decision is re-made every time this is
     * called, so the result of the previously started action will be reflected in the result of the
     * next call.
     *
     * Analytics information related to the needed action will be tracked.
     */
    fun runNextAction(target: ResultLauncher): Boolean {
        return nextAction()
            ?.let { action -> runAction(target, action) }
            ?: false
    }

    companion object {
        const val ANALYTICS_ALLOW_MODAL = "tools/onboardtutorial/notificationscustomprompt/allownotifications"

        /**
         * Notifications became a runtime permission at API 33 (TIRAMISU). Before that there is
         * nothing to request.
         */
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
