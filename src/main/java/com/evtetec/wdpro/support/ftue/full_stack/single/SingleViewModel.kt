/*
 * Loads one permission step by id and either shows it or, if its permission is already granted,
 * finishes straight away. onLob must run first, because it sets doc and ftueLob, which every
 * handler reads. When the action's url equals "override", both click handlers and back press save
 * the current time under a shared-preference key before finishing. onResume publishes the content
 * again with the grant state checked anew.
 */
package com.evtetec.wdpro.support.ftue.full_stack.single

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueResult
import com.evtetec.wdpro.support.ftue.FtueViewModel
import com.evtetec.wdpro.support.ftue.mapDtoToModel

open class SingleViewModel(
    private val applicationContext: Context,
    repository: PermissionsRepository,
    ftueActionHelper: FtueActionHelper,
    analyticsHelper: AnalyticsHelper
) : FtueViewModel(repository, ftueActionHelper, analyticsHelper) {

    companion object {
        /**
         * Preference key for the value of now.time, written each time the "override" flow is shown
         * and then left.
         */
        const val KEY_MAP_PERMISSION_LAST_SHOWN_AT = "MAP_PERMISSION_LAST_SHOWN_AT"
        const val INVALID_TIME: Long = -1
    }

    private val mutableContent = MutableLiveData<SinglePermissionModel>()
    /**
     * Set by onLob before the lob lookup, so it keeps its value even when the lookup fails.
     */
    override var successUrl: String? = null
    val content: LiveData<SinglePermissionModel>
        get() = mutableContent

    override lateinit var ftueLob: FlowModel
    open lateinit var doc: SingleModel

    /**
     * Maps doc.action again on every call, so it needs doc to be set.
     */
    private fun actionModel(): ActionModel = doc.action.mapDtoToModel()

    private fun saveTimeWhenMapPermissionWasShown() {
        val now = Time.getNow()
        SharedPreferenceUtility.putLong(applicationContext, KEY_MAP_PERMISSION_LAST_SHOWN_AT, now.time)
    }

    private fun updateContent(isComplete: Boolean) {
        // The isComplete flag is passed into the mapped model; onLob always passes false, and
        // onResume passes the current grant result.
        mutableContent.value = doc.mapDtoToModel(isComplete)
    }

    /**
     * Same as onActionClicked but without onSuccess; for any other url neither handler does
     * anything.
     */
    fun onAction2Clicked() {
        if (doc.action.url == "override") {
            // map flow
            saveTimeWhenMapPermissionWasShown()
            finish()
        }
    }

    fun onActionClicked() {
        if (doc.action.url == "override") {
            saveTimeWhenMapPermissionWasShown()
            onSuccess()
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (doc.action.url == "override") {
            // map flow - save map permission shown timestamp
            saveTimeWhenMapPermissionWasShown()
            // This is set after super.onBackPressed has run and only for the "override" url.
            this.result.value = FtueResult.RESULT_BACK
        }
    }

    /**
     * doc and ftueLob are lateinit and set only here. If repository.getLOB returns null, onResume
     * skips its refresh and the click handlers would throw.
     */
    open fun onLob(lobId: String, successUrl: String?) {
        this.successUrl = successUrl
        // An unknown id returns early, leaving doc and ftueLob unset.
        when (val lob = repository.getLOB(lobId)) {
            null -> return
            else -> {
                ftueLob = lob
                // The cast assumes the lob is a SingleModel; any other FlowModel type throws
                // ClassCastException.
                this.doc = lob as SingleModel
            }
        }

        // Not granted shows the step as incomplete and tracks its state analytics; granted
        // finishes without ever publishing content.
        when (isGranted(actionModel())) {
            false -> {
                updateContent(false)
                super.trackState(doc.stateAnalytics)
            }
            true -> {
                DLog.w("FTUE_DEBUG: Single flow finishing for $lobId because permission is GRANTED")
                super.onSuccess()
                super.finish()
            }
        }
    }

    override fun onResume() {
        // Guards against onLob having returned early, so only a loaded doc is rendered.
        if (!::doc.isInitialized) return
        updateContent(isGranted(actionModel()))
    }
}
