/*
 * Immutable pair of image and text that one step row displays.
 */
package com.evtetec.wdpro.support.ftue.step_by_step

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class StepByStepItemModel(
        val imageDefinition: ImageDefinition,
        val title: Text
)
