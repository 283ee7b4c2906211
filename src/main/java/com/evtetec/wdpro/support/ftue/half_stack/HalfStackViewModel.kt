/*
 * Drives a flow screen looked up by id. onLob fetches the document; if its action already counts
 * as granted, it reports success and finishes. Otherwise it publishes mapped content for the view
 * and tracks the document's analytics state. onResume re-maps the same document with the current
 * grant state, so the content refreshes when the user comes back.
 */
package com.evtetec.wdpro.support.ftue.half_stack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueViewModel
import com.evtetec.wdpro.support.ftue.mapDtoToModel
import javax.inject.Inject

class HalfStackViewModel @Inject constructor(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
) : FtueViewModel(repository, ftueActionHelper, analyticsHelper) {

    /**
     * This is the backing store; the view observes it only through content.
     */
    private val halfStackContent = MutableLiveData<HalfStackModel>()
    /**
     * Set only by onLob after a successful lookup. onResume before that does nothing.
     */
    private lateinit var doc: HalfModel
    override lateinit var ftueLob: FlowModel
    override var successUrl: String? = null
    val content: LiveData<HalfStackModel>
        get() = halfStackContent

    /**
     * This rebuilds the whole model from doc each time, so doc must already be set.
     */
    private fun updateContent(isComplete: Boolean) {
        halfStackContent.value = mapDtoToModel(doc, isComplete)
    }

    fun onLob(lobId: String, successUrl: String?) {
        this.successUrl = successUrl
        // An unknown lobId returns here with successUrl already stored and with ftueLob and doc
        // still unset.
        val lob = repository.getLOB(lobId) ?: return
        ftueLob = lob
        // The cast throws if the flow that was found is not a HalfModel.
        this.doc = lob as HalfModel
        val granted = isGranted(mapDtoToModel(doc.action))
        if (granted) {
            DLog.w("FTUE_DEBUG: Half flow finishing for $lobId because permission is GRANTED")
            onSuccess()
            super.finish()
        } else {
            updateContent(false)
            super.trackState(doc.stateAnalytics)
        }
    }

    override fun onResume() {
        if (!::doc.isInitialized) return
        // isComplete follows the current grant, so a grant made while away marks the content
        // complete.
        updateContent(isGranted(mapDtoToModel(doc.action)))
    }
}
