package com.evtetec.wdpro.support.ftue.full_stack.multi

import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.DescriptionModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel

/**
 * Presentation model for the FTUE multi permission item model.
 *
 * Shared attributes of a permission item view.
 */
data class MultiPermissionItemModel(
    var id: String,
    var title: DescriptionModel,
    var description: Text,
    var stepByStep: StepByStepSingleModel?,
    var action: ActionModel,
    var isComplete: Boolean
)
