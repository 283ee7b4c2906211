/*
 * Takes a user through the Bluetooth prerequisites one step at a time. nextAction checks them in a
 * fixed order: the connect permission, whether the Bluetooth service is on, the scan permission,
 * then the advertise permission. It skips any step that isSupported rules out for the running API
 * level. runAction records an analytics screen for the Connect and Enable prompts, then passes the
 * step to PermissionsUtil, either as a permission request or as a request to enable Bluetooth.
 * runNextAction combines the two and returns false once every supported step is already met.
 */
package com.evtetec.wdpro.support.permissions

import android.content.Context
import android.os.Build
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher

@Mockable
open class BluetoothSettingsHelper constructor(
    private val context: Context,
    private val permissionsUtil: PermissionsUtil,
    private val analyticsHelper: AnalyticsHelper
) {
    enum class Action {
        Connect,
        Enable,
        Scan,
        Advertise
    }

    /**
     * Only Connect and Enable have page names here, so trackBluetoothState sends nothing for Scan
     * or Advertise.
     */
    private var bluetoothPromptAnalytics = mapOf(
        Action.Connect to  ANALYTICS_CONNECT_MODAL,
        Action.Enable to ANALYTICS_ENABLE_MODAL
    )

    private fun callAction(target: ResultLauncher, permissions: Permissions) {
        permissionsUtil.checkOrRequestPermission(target, permissions)
    }

    private fun callEnableBluetooth(target: BluetoothServiceLauncher) {
        permissionsUtil.enableBluetooth(target)
    }

    private fun trackBluetoothState(action: Action?) {
        action?.let {
            bluetoothPromptAnalytics[it]?.let { actionPageName ->
                analyticsHelper.trackStateWithSTEM(actionPageName, javaClass.simpleName, emptyMap())
            }
        }
    }

    /**
     * Order matters because the first unmet supported step wins. On API 30 or below, only Enable
     * can come back. Null means every step is met.
     */
    fun nextAction(): Action? {
        if (isSupported(Action.Connect) &&
            !permissionsUtil.isPermissionGranted(context, Permissions.BLUETOOTH_CONNECT)
        ) {
            return Action.Connect
        } else if (isSupported(Action.Enable) && !permissionsUtil.isBluetoothServiceEnabled()) {
            return Action.Enable
        } else if (isSupported(Action.Scan) &&
            !permissionsUtil.isPermissionGranted(context, Permissions.BLUETOOTH_SCAN)
        ) {
            return Action.Scan
        } else if (isSupported(Action.Advertise) &&
            !permissionsUtil.isPermissionGranted(context, Permissions.BLUETOOTH_ADVERTISE)
        ) {
            return Action.Advertise
        }
        return null
    }

    /**
     * Always returns true. For Enable, the target must implement BluetoothServiceLauncher, or the
     * cast throws ClassCastException.
     */
    fun runAction(target: ResultLauncher, action: Action): Boolean {
        trackBluetoothState(action)
        when (action) {
            Action.Connect -> {
                callAction(target, Permissions.BLUETOOTH_CONNECT)
            }
            Action.Enable -> {
                callEnableBluetooth(target as BluetoothServiceLauncher)
            }
            Action.Scan -> {
                callAction(target, Permissions.BLUETOOTH_SCAN)
            }
            Action.Advertise -> {
                callAction(target, Permissions.BLUETOOTH_ADVERTISE)
            }
        }
        return true
    }

    /**
     * Returns false, and calls nothing, when nextAction finds no step left.
     */
    fun runNextAction(target: ResultLauncher): Boolean {
        val nextAction = nextAction()
        if (nextAction != null) {
            return runAction(target, nextAction)
        }
        return false
    }

    companion object {
        // analytics tags support (STEM model)
        const val ANALYTICS_CONNECT_MODAL = "tools/onboardtutorial/bluetoothcustomprompt/devicediscover"
        const val ANALYTICS_ENABLE_MODAL = "tools/onboardtutorial/bluetoothcustomprompt/turnonbluetooth"

        // Connect, Scan and Advertise permissions are only handled above Android 11 (API 30)
        fun isSupported(action: Action): Boolean {
            // Example: with SDK_INT 31, every action returns true; with SDK_INT 30, only Enable
            // does.
            return when (action) {
                Action.Connect -> (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                Action.Enable -> true
                Action.Scan -> (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                Action.Advertise -> (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
            }
        }
    }
}
