/*
 * Holds the already-mapped content that the single step-by-step screen renders, including whether
 * its action is complete.
 */
package com.evtetec.wdpro.support.ftue.step_by_step.single

import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.DescriptionModel
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepItemModel

class StepByStepSingleModel(
    val gradient: GradientModel,
    var imageDefinition: ImageDefinition,
    var title: Text,
    var description: DescriptionModel,
    var steps: List<StepByStepItemModel>?,
    var action: ActionModel,
    var isComplete: Boolean
)
