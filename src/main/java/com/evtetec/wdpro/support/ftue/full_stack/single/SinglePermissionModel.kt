/*
 * Holds the content of one full-stack permission screen: a background gradient, an image, a title,
 * a description with its CTA, optional step-by-step content, a required and an optional action,
 * and a completion flag.
 */
package com.evtetec.wdpro.support.ftue.full_stack.single

import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.DescriptionModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel

data class SinglePermissionModel(
        val gradient: GradientModel,
        var imageDefinition: ImageDefinition,
        var title: Text,
        var description: DescriptionModel,
        var stepByStep: StepByStepSingleModel?,
        var action: ActionModel,
        var action2: ActionModel?,
        var isComplete: Boolean)
