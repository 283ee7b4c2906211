/*
 * Walks the user through location access in a fixed order: turn on the location service, grant the
 * foreground permission, then grant the background permission when useBackgroundPermission is set,
 * each step started through PermissionsUtil. runNextAction reads the current state on every call
 * and starts only the first missing step, so a caller can repeat it after each result until it
 * returns false. The deprecated action overloads instead pass PermissionsUtil a
 * MyDeviceCheckSuccessfulResponse along with the service check. Its onSuccess tracks an analytics
 * state, then requests the first missing permission for the activity or fragment.
 */
package com.evtetec.wdpro.support.permissions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher
import com.evtetec.wdpro.dlog.DLog

/**
 * useBackgroundPermission adds the background permission as a third step; when it is false the
 * chain ends after the foreground permission.
 */
@Deprecated("not supported after 7.13, this will be resurrected to use runNextAction() only")
@Mockable
open class LocationSettingsHelper(
    private val permissionsUtil: PermissionsUtil,
    private val useBackgroundPermission: Boolean,
    private val analyticsHelper: AnalyticsHelper,
) : SettingsHelper {

    @Deprecated(message = "not supported after 7.13. Please use runNextAction()")
    override fun action(fragment: Fragment,
                        settingsRequestCode: Int,
                        permissionRequestCode: Int,
                        permissionsListener: PermissionsListener?) {
        // If the fragment has no context, for example while detached, nothing is started and this
        // code never calls the listener.
        fragment.context?.let {
            DLog.d("FTUE_DEBUG: action: fragment, calling checkHighAccuracy")
            permissionsUtil.checkOrEnableLocationService(
                it, settingsRequestCode,
                MyDeviceCheckSuccessfulResponse(fragment, permissionRequestCode, permissionsListener), true
            )
        }
    }

    @Deprecated(message = "not supported after 7.13. Please use runNextAction()")
    override fun action(activity: Activity, settingsRequestCode: Int,
                        permissionRequestCode: Int,
                        permissionsListener: PermissionsListener?) {
        DLog.d("FTUE_DEBUG: action: activity, calling checkHighAccuracy")
        // An activity implementing NotifyPermissionsListener receives the listener before the
        // service check begins.
        if (activity is NotifyPermissionsListener) {
            activity.setPermissionsListener(permissionsListener)
        }

        permissionsUtil.checkOrEnableLocationService(
            activity, settingsRequestCode,
            MyDeviceCheckSuccessfulResponse(activity, permissionRequestCode, permissionsListener), true
        )
    }

    /**
     * True only when the location service is on and the foreground permission is granted;
     * background permission is not checked here.
     */
    override fun hasServiceAndPermission(context: Context): Boolean {
        return if (permissionsUtil.isLocationServiceEnabled(context)) hasForegroundPermission(context) else false
    }

    /**
     * Only a LocationServiceLauncher can start the service prompt, so any other launcher makes
     * runNextAction throw UnsupportedOperationException while the service is off.
     */
    private fun enableService(launcher: ResultLauncher) {
        DLog.d("FTUE_DEBUG: action: launcher, check or enable location service")
        when (launcher) {
            is LocationServiceLauncher -> permissionsUtil.checkOrEnableLocationService(launcher)
            else -> throw UnsupportedOperationException("LocationServiceLauncher not implemented by launcher:$launcher")
        }
    }

    private fun hasForegroundPermission(context: Context): Boolean {
        return permissionsUtil.isPermissionGranted(context, Permissions.LOCATION)
    }

    /**
     * When useBackgroundPermission is false this reports the foreground result, so a granted
     * foreground permission also counts as background.
     */
    private fun hasBackgroundPermission(context: Context): Boolean {
        return if (useBackgroundPermission) {
            permissionsUtil.isPermissionGranted(context, Permissions.BACKGROUND_LOCATION)
        } else {
            // Without background permission in use, the foreground permission stands in
            hasForegroundPermission(context)
        }
    }

    /**
     * Picks the first missing step in fixed order: service, foreground, background. Example:
     * service on, foreground granted and background denied gives Background if
     * useBackgroundPermission is true, and null otherwise.
     */
    private fun nextAction(context: Context): Action? {
        return when {
            !permissionsUtil.isLocationServiceEnabled(context) -> Action.Enable
            !hasForegroundPermission(context) -> Action.Foreground
            !hasBackgroundPermission(context) && useBackgroundPermission -> Action.Background
            else -> null
        }
    }

    /**
     * Starts the prompt for the chosen step and always returns true; the outcome of the prompt is
     * not awaited here.
     */
    private fun runAction(target: ResultLauncher, action: Action): Boolean {
        when (action) {
            Action.Enable -> enableService(target)
            Action.Foreground -> permissionsUtil.checkOrRequestPermission(target, Permissions.LOCATION)
            Action.Background -> permissionsUtil.checkOrRequestPermission(target, Permissions.BACKGROUND_LOCATION)
        }
        return true
    }

    /**
     * Returns `true` if an action is needed and started. The decision is re-made every time this is
     * called, so the result of the previously started action will be reflected in the result of the
     * next call.
     */
    fun runNextAction(target: ResultLauncher): Boolean {
        // State is read from the launcher's context; a null step means nothing is missing, so the
        // call returns false without prompting.
        return nextAction(target.asContext())
            ?.let { action -> runAction(target, action) }
            ?: false
    }

    /**
     * The actions we can take when prompting permissions.
     */
    private enum class Action {

        /**
         * Prompt to enable location services.
         */
        Enable,

        /**
         * Prompt for the foreground permission.
         */
        Foreground,

        /**
         * Prompt for the background permission.
         */
        Background;
    }

    /**
     * Carries the activity or fragment, the request code and the listener from a deprecated action
     * call until the service check reports success.
     */
    @Deprecated("redundant after other deprecations")
    private inner class MyDeviceCheckSuccessfulResponse(
        private val obj: Any,
        private val requestCode: Int,
        private val permissionsListener: PermissionsListener?,
    ) : DeviceCheckSuccessfulResponse {
        /**
         * Resolves a context from obj; if obj is a fragment without a context, or neither an
         * Activity nor a Fragment, this does nothing.
         */
        override fun onSuccess() {
            when (obj) {
                is Activity -> obj
                is Fragment -> obj.context
                else -> null
            }?.let { context ->
                // A Fragment listener receives the permission request instead of obj
                val target = when (permissionsListener) {
                    is Fragment -> permissionsListener
                    else -> obj
                }

                when {
                    // Only one permission is requested per success: foreground first, and
                    // background only once foreground is already granted.
                    !hasForegroundPermission(context) -> {
                        DLog.d("FTUE_DEBUG: action: ${target::class.simpleName}, has service, requesting foreground permission")
                        callCheckOrRequestPermission(target, requestCode, Permissions.LOCATION)
                    }
                    // With useBackgroundPermission false this branch never runs, because
                    // hasBackgroundPermission then repeats the foreground check that just passed.
                    !hasBackgroundPermission(context) -> {
                        DLog.d("FTUE_DEBUG: action: ${this.obj::class.simpleName}, has service, requesting background permission")
                        callCheckOrRequestPermission(target, requestCode, Permissions.BACKGROUND_LOCATION)
                    }
                }
            }
        }

        /**
         * The analytics state is tracked before the request, even when target is neither an
         * Activity nor a Fragment and only an error is logged.
         */
        private fun callCheckOrRequestPermission(target: Any, requestCode: Int, permissions: Permissions) {
            analyticsHelper.trackStateWithSTEM(
                ANALYTICS_PROMPT_MODAL_1,
                MyDeviceCheckSuccessfulResponse::class.java.simpleName,
                mapOf()
            )

            when (target) {
                is Activity -> permissionsUtil.checkOrRequestPermission(target, requestCode, permissionsListener, permissions)
                is Fragment -> permissionsUtil.checkOrRequestPermission(
                    target,
                    requestCode,
                    permissionsListener,
                    permissions
                )
                else -> DLog.e("FTUE_DEBUG: Cannot invoke checkOrRequestPermission on $target")
            }
        }
    }

    companion object {
        /**
         * Analytics state name tracked each time the deprecated path requests a location
         * permission.
         */
        const val ANALYTICS_PROMPT_MODAL_1 = "tools/onboardtutorial/locationcustomprompt/modal"
    }
}
