/*
 * Loads a half-screen step-by-step permission document from the repository and publishes it as UI
 * content through LiveData. The host calls onLob first, which stores the success URL, requires the
 * LOB to be a HalfModel carrying a step-by-step document, publishes the mapped content with the
 * current grant status and tracks its state analytics. onResume re-checks the grant status against
 * that same document.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.half

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueViewModel
import com.evtetec.wdpro.support.ftue.mapDtoToModel

class StepByStepHalfViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: FtueActionHelper,
    analyticsHelper: AnalyticsHelper
) : FtueViewModel(repository, ftueActionHelper, analyticsHelper) {

    lateinit var doc: StepByStepHalfModel

    override lateinit var ftueLob: FlowModel
    /**
     * Holds the support-layer model of the same name, not the imported facility type stored in
     * doc; mapDtoToModel converts one into the other.
     */
    private val contentData = MutableLiveData<com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel>()

    override var successUrl: String? = null

    val content: LiveData<com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel>
        get() = contentData

    private fun updateContent(isComplete: Boolean) {
        contentData.value = mapDtoToModel(doc, isComplete)
    }

    fun onLob(lobId: String, successUrl: String?) {
        this.successUrl = successUrl
        // When getLOB returns null the block is skipped, leaving ftueLob and doc uninitialised and
        // content without a value.
        repository.getLOB(lobId)?.let {
            ftueLob = it
            when (it) {
                is HalfModel -> {
                    doc = it.stepByStep as? StepByStepHalfModel
                        ?: throw IllegalStateException("Must define Step by Step")
                    updateContent(isGranted(mapDtoToModel(doc.action)))
                    super.trackState(doc.stateAnalytics)
                }
                else -> throw IllegalStateException(
                    "Unknown document type ${it::class.simpleName}"
                )
            }
        }
    }

    override fun onResume() {
        // The guard stops a resume that comes before a successful onLob from reading the
        // uninitialised doc.
        if (::doc.isInitialized) updateContent(isGranted(mapDtoToModel(doc.action)))
    }
}
