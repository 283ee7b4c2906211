/*
 * Registers result callbacks on an ActivityResultRegistry for permission requests and for system
 * screens that turn on Bluetooth or location. Each create method registers under its own fixed key
 * with a lifecycle owner and logs the result. It then decides success through the optional
 * listener or, when none is given, through a default rule. On success it passes the given
 * ResultLauncher to the matching settings helper's runNextAction, and on failure nothing further
 * happens. The generic permission launcher only forwards the result to its listener.
 */
package com.evtetec.wdpro.support.activityresult

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import com.evtetec.wdpro.commons.permissions.ResultLauncher
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper
import javax.inject.Inject

/**
 * Holds only the three injected helpers that results are forwarded to, and keeps no per-launcher
 * state.
 */
class ActivityResultLauncherRegistration @Inject constructor(
    private val locationSettingsHelper: LocationSettingsHelper,
    private val bluetoothSettingsHelper: BluetoothSettingsHelper,
    private val notificationsSettingsHelper: NotificationsSettingsHelper
) {
    /**
     * Must be called before the owner reaches STARTED, because the lifecycle-aware register
     * rejects later calls; the key is constant, so each call reuses the same registry slot.
     */
    fun createBluetoothPermissionLauncher(launcher: ResultLauncher, owner: LifecycleOwner, registry: ActivityResultRegistry,
                                          listener: ((result: Map<String, Boolean>) -> Boolean)? = null): ActivityResultLauncher<Array<String>> =
        registry.register(BLUETOOTH_PERMISSION_KEY,
                owner,
                ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            DLog.d("FTUE_DEBUG: ${entryKey(isGranted)}: GRANTED: ${entries(isGranted)}")
            // A given listener's Boolean decides success outright; the elvis fallback runs only
            // when the listener is null and reads the first entry in the map's iteration order, so
            // a map whose first entry is true counts as granted even if a later entry is false,
            // and an empty map counts as denied.
            val success: Boolean = listener?.let {
                it.invoke(isGranted!!)
            } ?: let {
                isGranted.entries.firstOrNull()?.value ?: false
            }

            // A denied result is dropped here and the helper is not called.
            if (success) {
                bluetoothSettingsHelper.runNextAction(launcher)
            }
        }

    /**
     * Same rules as the Bluetooth permission launcher, under its own key, with success forwarded
     * to the location helper.
     */
    fun createLocationPermissionLauncher(launcher: ResultLauncher, owner: LifecycleOwner, registry: ActivityResultRegistry,
                                          listener: ((result: Map<String, Boolean>) -> Boolean)? = null): ActivityResultLauncher<Array<String>> =
        registry.register(LOCATION_PERMISSION_KEY,
                owner,
                ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            DLog.d("FTUE_DEBUG: ${entryKey(isGranted)}: GRANTED: ${entries(isGranted)}")
            val success: Boolean = listener?.let {
                it.invoke(isGranted!!)
            } ?: let {
                isGranted.entries.firstOrNull()?.value ?: false
            }

            if (success) {
                locationSettingsHelper.runNextAction(launcher)
            }
        }

    /**
     * Used only for logging: the first entry's grant value, or the text Empty for an empty map, so
     * later entries never appear in the log.
     */
    private fun entries(isGranted: Map<String, Boolean>) = isGranted.entries.firstOrNull()?.value ?: "Empty"

    /**
     * Logging counterpart giving the first entry's permission name, or Empty Permissions when the
     * map is empty.
     */
    private fun entryKey(isGranted: Map<String, Boolean>) = isGranted.entries.firstOrNull()?.key ?: "Empty Permissions"

    /**
     * With no listener, success means the started activity returned RESULT_OK; any other code,
     * such as RESULT_CANCELED, skips runNextAction.
     */
    fun createBluetoothServiceLauncher(launcher: ResultLauncher, owner: LifecycleOwner, registry: ActivityResultRegistry,
                                       listener: ((result: ActivityResult) -> Boolean)? = null): ActivityResultLauncher<Intent> =
        registry.register(BLUETOOTH_SERVICE_KEY,
                owner,
                ActivityResultContracts.StartActivityForResult()) { activityResult ->
            DLog.d("FTUE_DEBUG: bluetooth service: ${ActivityResult.resultCodeToString(activityResult.resultCode)}")
            val success: Boolean = listener?.let {
                it.invoke(activityResult)
            } ?: let {
                (activityResult.resultCode == Activity.RESULT_OK)
            }

            if (success) {
                bluetoothSettingsHelper.runNextAction(launcher)
            }
        }

    /**
     * Single-permission variant: the result is one Boolean, so with no listener the grant itself
     * is the success value.
     */
    fun createNotificationsPermissionLauncher(launcher: ResultLauncher, owner: LifecycleOwner, registry: ActivityResultRegistry,
                                          listener: ((result: Boolean) -> Boolean)? = null): ActivityResultLauncher<String> =
        registry.register(NOTIFICATIONS_PERMISSION_KEY,
            owner,
            ActivityResultContracts.RequestPermission()) { isGranted ->
            DLog.d("FTUE_DEBUG: notifications permission: GRANTED: $isGranted")
            val success: Boolean = listener?.let {
                    it.invoke(isGranted)
                } ?: let {
                    isGranted
                }

            if (success) {
                notificationsSettingsHelper.runNextAction(launcher)
            }
        }

    /**
     * Uses StartIntentSenderForResult, so callers launch it with an IntentSenderRequest rather
     * than a plain Intent; success rules match the Bluetooth service launcher.
     */
    fun createLocationServiceLauncher(launcher: ResultLauncher, owner: LifecycleOwner, registry: ActivityResultRegistry,
                                         listener: ((result: ActivityResult) -> Boolean)? = null): ActivityResultLauncher<IntentSenderRequest> =
        registry.register(LOCATION_SERVICE_KEY,
                owner,
                ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            DLog.d("FTUE_DEBUG: location service: ${ActivityResult.resultCodeToString(activityResult.resultCode)}")
            val success: Boolean = listener?.let {
                it.invoke(activityResult)
            } ?: let {
                (activityResult.resultCode == Activity.RESULT_OK)
            }

            if (success) {
                locationSettingsHelper.runNextAction(launcher)
            }
        }

    /**
     * Unlike the other launchers, its listener returns Unit and no helper is called; with a null
     * listener the result is only logged.
     */
    fun createPermissionLauncher(owner: LifecycleOwner, registry: ActivityResultRegistry,
                                 listener: ((result: Map<String, Boolean>) -> Unit)? = null): ActivityResultLauncher<Array<String>> =
        registry.register(PERMISSION_KEY,
                owner,
                ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            DLog.d("FTUE_DEBUG: ${entryKey(isGranted)}: GRANTED: ${entries(isGranted)}")
            listener?.invoke(isGranted!!)
        }

    /**
     * Each key is distinct, so every launcher type holds its own registry slot and its result
     * reaches only its own callback.
     */
    companion object {
        private const val PERMISSION_KEY = "permission"
        private const val BLUETOOTH_PERMISSION_KEY = "bluetoothPermission"
        private const val LOCATION_PERMISSION_KEY = "locationPermission"
        private const val BLUETOOTH_SERVICE_KEY = "bluetoothService"
        private const val LOCATION_SERVICE_KEY = "locationService"
        private const val NOTIFICATIONS_PERMISSION_KEY = "notificationsPermission"
    }
}
