/*
 * Drives a multi-permission first-run screen: onLob loads a flow by id, stores it as doc and
 * either finishes at once or publishes a MultiPermissionModel through content. Each refresh
 * rebuilds every item from the current isGranted result, plus flags for all granted and all
 * required granted. onResume repeats that refresh; onActionClicked dismisses, reporting success
 * first only when required permissions are granted.
 */
package com.evtetec.wdpro.support.ftue.full_stack.multi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueViewModel
import com.evtetec.wdpro.support.ftue.mapDtoToModel

/**
 * ViewModel for FTUE multi permissions flow.
 */
class MultiViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: FtueActionHelper,
    analyticsHelper: AnalyticsHelper
) : FtueViewModel(repository, ftueActionHelper, analyticsHelper) {

    private lateinit var doc: MultiModel
    override lateinit var ftueLob: FlowModel
    override var successUrl: String? = null

    private val multiContent = MutableLiveData<MultiPermissionModel>()
    val content: LiveData<MultiPermissionModel>
        get() = multiContent

    /**
     * The first permission not granted returns false straight out of the function; an empty list
     * gives true.
     */
    private fun checkCompleted(): Boolean {
        doc.permissions.map {
            if (!isGranted(it.action.mapDtoToModel())) {
                return false
            }
        }
        return true
    }

    /**
     * Same scan limited to required entries, so with no required permissions this is true.
     */
    private fun checkRequiredCompleted(): Boolean {
        doc.permissions.filter { it.required }.map {
            if (!isGranted(it.action.mapDtoToModel())) {
                return false
            }
        }
        return true
    }

    /**
     * Each item is mapped with its own live grant state, so the list reflects changes made outside
     * the screen.
     */
    private fun updateContent(isComplete: Boolean, areRequiredCompleted: Boolean) {
        multiContent.value =
            doc.mapDtoToModel(
                permissions = doc.permissions.map {
                    it.mapDtoToModel(
                        isGranted(
                            it.action.mapDtoToModel()
                        )
                    )
                },
                isComplete,
                areRequiredCompleted
            )
    }

    fun onActionClicked() {
        if (checkRequiredCompleted()) {
            super.onSuccess()
        }
        // Runs on every click, whether or not success was reported.
        super.dismiss()
    }

    /**
     * Start the FTUE flow based on the LOB Id, and the given success Url.
     */
    fun onLob(lobId: String, successUrl: String?, ignoreOptionals: Boolean = true) {
        this.successUrl = successUrl
        repository.getLOB(lobId)?.let {
            ftueLob = it
            // The cast throws if the repository returns any other flow type for this id. When
            // getLOB returns null, nothing is set, so onResume skips its refresh until a
            // successful onLob.
            doc = it as MultiModel

            val areRequiredCompleted = checkRequiredCompleted()
            // With ignoreOptionals true, one required granted and one optional missing still
            // finishes; with false, the same case shows content with areRequiredCompleted true.
            if ((ignoreOptionals && areRequiredCompleted) ||
                (!ignoreOptionals && checkCompleted())
            ) {
                DLog.w("FTUE_DEBUG: Multi flow finishing for $lobId because required permissions are GRANTED")
                super.onSuccess()
                super.finish()
            } else {
                updateContent(false, areRequiredCompleted)
                super.trackState(doc.stateAnalytics)
            }
        }
    }

    override fun onResume() {
        // Until onLob succeeds doc is unset, and reading it would throw.
        if (!::doc.isInitialized) return
        updateContent(checkCompleted(), checkRequiredCompleted())
    }
}
