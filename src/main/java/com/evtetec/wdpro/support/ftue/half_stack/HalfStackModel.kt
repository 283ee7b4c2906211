/*
 * Holds what the half stack screen renders, built from a flow document plus a completion flag, in
 * one mutable data holder.
 */
package com.evtetec.wdpro.support.ftue.half_stack

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.ActionModel
import com.evtetec.wdpro.support.ftue.DescriptionModel
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel

/**
 * Every field except close is a var, so a built instance can be changed in place; stepByStep is
 * the only nullable part.
 */
data class HalfStackModel(
        val close: String,
        var imageDefinition: ImageDefinition,
        var title: Text,
        var description: DescriptionModel,
        var stepByStep: StepByStepHalfModel?,
        var action: ActionModel,
        var isComplete: Boolean
)
