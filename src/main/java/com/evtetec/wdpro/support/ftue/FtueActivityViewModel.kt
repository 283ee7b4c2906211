/*
 * Turns the LOB id and action that FtueActivity reads from its intent into one DocArg on the lob
 * LiveData, which the activity observes after onInit returns and maps to a fragment. For a plain
 * start, the repository model class picks the FtueType, while the step-by-step action only tells
 * HalfModel apart from everything else. onInit signals every failure by throwing, and FtueActivity
 * catches that and finishes itself.
 */
package com.evtetec.wdpro.support.ftue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel

class FtueActivityViewModel(private val repository: PermissionsRepository) : ViewModel() {

    private val startLob = MutableLiveData<DocArg>()
    val lob: LiveData<DocArg> get() = startLob

    fun onInit(
        action: String,
        lobId: String,
        successUrl: String?,
        permissionId: String?,
        ignoreOptionals: Boolean = true
    ) {
        // A null lookup publishes nothing, and the check after the when then throws, so the caller
        // gets an exception rather than a silent no-op.
        val repositoryLob = repository.getLOB(lobId)
        when (repositoryLob) {
            null -> {
                // no LOB found
            }
            else -> when (action) {
                FtueActivity.ACTION_START_LOB -> {
                    // Only MultiModel carries ignoreOptionals, and any other model class throws
                    // IllegalStateException.
                    startLob.value = when (repositoryLob) {
                        is SingleModel -> DocArg(
                            FtueType.FULL_SINGLE,
                            repositoryLob.id,
                            successUrl
                        )
                        is HalfModel -> DocArg(FtueType.HALF_STACK, repositoryLob.id, successUrl)
                        is MultiModel -> DocArg(
                            FtueType.FULL_MULTIPLE,
                            repositoryLob.id,
                            successUrl,
                            ignoreOptionals = ignoreOptionals
                        )
                        else -> throw IllegalStateException("Unknown repository class $repositoryLob")
                    }
                }
                FtueActivity.ACTION_START_STEP_BY_STEP -> {
                    // Example: a HalfModel LOB yields STEP_BY_STEP_HALF, while a SingleModel or
                    // MultiModel yields STEP_BY_STEP_SINGLE; permissionId is forwarded only in
                    // this branch.
                    if (repositoryLob is HalfModel) {
                        startLob.value = DocArg(
                            FtueType.STEP_BY_STEP_HALF,
                            repositoryLob.id,
                            successUrl, permissionId
                        )
                    } else {
                        startLob.value = DocArg(
                            FtueType.STEP_BY_STEP_SINGLE,
                            repositoryLob.id,
                            successUrl, permissionId
                        )
                    }
                }
                else -> {
                    throw IllegalArgumentException("unexpected action: $action")
                }
            }
        }

        if (repositoryLob == null) {
            throw IllegalArgumentException("LOB not found: $lobId")
        }
    }
}
