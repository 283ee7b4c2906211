package com.evtetec.wdpro.support.ftue.step_by_step.half

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.DescriptionModel
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepItemModel

/**
 * Base definition of an half step by step flow
 * @param imageDefinition An image definition ref
 * @param title the step by step title
 * @param description the description
 * @param stepByStep list of steps
 * @param close button label
 */
data class StepByStepHalfModel(
        val close: String,
        var imageDefinition: ImageDefinition,
        var title: Text,
        var description: DescriptionModel,
        var stepByStep: List<StepByStepItemModel>?,
        var action: ActionModel,
        var isComplete: Boolean
)
