/*
 * Builds the content for a step-by-step screen about a single permission and publishes it through
 * LiveData. onLob must run first: it stores successUrl, loads the lob by id, picks the
 * step-by-step document, and emits content with the current grant state. onResume then re-emits
 * that content with a fresh grant check. Each update runs through updateContent, which maps doc
 * and the grant flag into the screen model.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueViewModel
import com.evtetec.wdpro.support.ftue.mapDtoToModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel as StepByStepSingleContent

class StepByStepSingleViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: FtueActionHelper,
    analyticsHelper: AnalyticsHelper
) : FtueViewModel(repository, ftueActionHelper, analyticsHelper) {

    private val _content = MutableLiveData<StepByStepSingleContent>()

    val content: LiveData<StepByStepSingleContent> = _content

    /**
     * Only onLob sets this, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var doc: StepByStepSingleModel

    override lateinit var ftueLob: FlowModel

    override var successUrl: String? = null

    private fun updateContent(isComplete: Boolean) {
        // setValue must be called on the main thread, so onLob and onResume have to run there too.
        _content.value = mapDtoToModel(doc, isComplete)
    }

    /**
     * Does nothing until onLob has set doc. Grant state is checked again on every resume, so the
     * content follows permission changes made while the screen was away.
     */
    override fun onResume() {
        if (!::doc.isInitialized) return
        updateContent(isGranted(doc.action.mapDtoToModel()))
    }

    fun onLob(
        lobId: String,
        successUrl: String?,
        permissionId: String?
    ) {
        this.successUrl = successUrl
        // If getLOB returns null, only successUrl changes: ftueLob and doc stay unset and no
        // content is emitted.
        repository.getLOB(lobId)?.let {
            ftueLob = it

            // A SingleModel uses its own step-by-step. A MultiModel uses the first permission
            // whose id equals permissionId. Any other lob type, a missing match or a missing
            // step-by-step throws.
            doc = when (it) {
                is SingleModel -> it.stepByStep as? StepByStepSingleModel
                    ?: throw IllegalStateException("Single StepByStep not defined")

                is MultiModel -> (it.permissions.firstOrNull { item -> item.id == permissionId }
                    ?: throw IllegalArgumentException("No match for permissionId=$permissionId")).stepByStep
                    ?: throw IllegalStateException("Multi item StepByStep not defined")

                else -> throw IllegalStateException("Unknown document type ${it::class.simpleName}")
            }

            // Content is emitted before the analytics state is tracked, and both use the doc just
            // picked.
            updateContent(isGranted(doc.action.mapDtoToModel()))
            super.trackState(doc.stateAnalytics)
        }
    }
}
