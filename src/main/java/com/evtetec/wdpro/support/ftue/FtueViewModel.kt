/*
 * Serves as the shared base for FTUE screen view models: subclasses supply the flow model and
 * success URL, and the UI observes the exposed LiveData streams for result, finish, dismissal,
 * location, permanent denial and success. Permission results arrive as two maps, and only the
 * first entry of each is read; they may raise the location and permanently-denied events.
 * Completion runs through onSuccess, which publishes the success URL and RESULT_OK at most once
 * per instance, followed by dismiss. Events are set through LiveData.value, so callers must be on
 * the main thread.
 */
package com.evtetec.wdpro.support.ftue

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Action

abstract class FtueViewModel(
    protected val repository: PermissionsRepository,
    protected val ftueActionHelper: FtueActionHelper,
    protected val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Protected so subclasses can publish their own result codes; onSuccess sets
     * Activity.RESULT_OK here.
     */
    protected val result = MutableLiveData<Int>()
    val liveResult: LiveData<Int> get() = result

    private val finishEvent = MutableLiveData<Boolean>()
    val finish: LiveData<Boolean> get() = finishEvent

    private val hasLocationEvent = MutableLiveData<Boolean>()
    val hasLocation: LiveData<Boolean> get() = hasLocationEvent

    private val dismissedEvent = MutableLiveData<Boolean>()
    /**
     * Java callers see this getter as getIsDismissed.
     */
    @get:JvmName("getIsDismissed")
    val isDismissed: LiveData<Boolean> get() = dismissedEvent

    private val permanentlyDeniedEvent = MutableLiveData<Boolean>()
    val permanentlyDenied: LiveData<Boolean> get() = permanentlyDeniedEvent

    private val successEvent = MutableLiveData<String>()
    val onSuccess: LiveData<String> get() = successEvent

    private val locationRequestedEvent = MutableLiveData<Boolean>()
    val locationRequested: LiveData<Boolean> get() = locationRequestedEvent

    abstract var ftueLob: FlowModel
    val lob get() = ftueLob
    abstract var successUrl: String?

    private var successDone = false

    /**
     * Reads only the first entry and emits hasLocation when that entry is the location permission
     * and the helper reports "location" granted; first() throws on an empty map, so callers must
     * pass a non-empty one.
     */
    private fun checkNotifyHasLocation(permissions: Map<String, Boolean>) {
        val permission = permissions.entries.first()
        if (permission.key == Permissions.LOCATION.permissionName) {
            if (ftueActionHelper.isGranted("location")) {
                hasLocationEvent.value = true
            }
        }
    }

    open fun onResume() {
    }

    open fun completedAnimationFinished() {
        onSuccess()
        dismiss()
    }

    protected fun dismiss() {
        this.dismissedEvent.value = true
    }

    protected fun finish() {
        this.finishEvent.value = true
    }

    open fun onBackPressed() {
        this.dismissedEvent.value = true
    }

    /**
     * Only DeepLink actions contribute their URL; any other action type queries the helper with an
     * empty URL.
     */
    protected fun isGranted(action: ActionModel): Boolean {
        val url = if ((action.actionIncomplete.action is Action.DeepLink)) {
            action.actionIncomplete.action.url
        } else {
            ""
        }
        return ftueActionHelper.isGranted(url)
    }

    /**
     * Handles a permission request result
     *
     * @param isGranted result
     * @param shouldShowRationale result
     * @return true if the first requested permission was granted
     */
    open fun onRequestPermissionsResult(
        isGranted: Map<String, Boolean>,
        shouldShowRationale: Map<String, Boolean>
    ): Boolean {
        // Both maps must be non-empty, otherwise the result is false with no event. Example:
        // granted false with rationale false fires permanentlyDenied, while granted false with
        // rationale true fires nothing.
        if (isGranted.isNotEmpty() && shouldShowRationale.isNotEmpty()) {
            val grantRequest = isGranted.entries.first()
            if (grantRequest.value) {
                checkNotifyHasLocation(isGranted)
            }

            val rationale = shouldShowRationale.entries.first()
            val permanentlyDenied = !grantRequest.value && !rationale.value
            if (permanentlyDenied) {
                permanentlyDeniedEvent.value = true
            }
            return grantRequest.value
        }
        return false
    }

    fun trackAction(analytics: DynamicAnalytics?) {
        analytics?.let {
            // Does nothing for null analytics, and a missing action name is tracked as "not set".
            analyticsHelper.trackAction(analytics.action ?: "not set", analytics.data)
        }
    }

    protected fun trackState(analytics: DynamicAnalytics?) {
        analytics?.let {
            // Tags the state with the runtime subclass's canonical name, not FtueViewModel's.
            analyticsHelper.trackStateWithSTEM(
                analytics.state ?: "not set",
                javaClass.canonicalName, it.data
            )
        }
    }

    fun onSuccess() {
        // successDone blocks repeats, such as completedAnimationFinished after an earlier
        // onSuccess; a null successUrl still marks success and sets RESULT_OK.
        if (!successDone) {
            successUrl?.let { successEvent.value = it }
            successDone = true
            result.value = Activity.RESULT_OK
        }
    }

    fun setLocationRequested() {
        locationRequestedEvent.value = true
    }
}
