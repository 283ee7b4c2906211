package com.evtetec.wdpro.support.ftue.full_stack.multi

import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.DescriptionModel

/**
 * Presentation model for the FTUE multi permission model.
 */
data class MultiPermissionModel(
    val gradient: GradientModel,
    val imageDefinition: ImageDefinition,
    val title: Text,
    val description: DescriptionModel,
    val multiPermission: List<MultiPermissionItemModel>,
    val action: CTA,
    val isComplete: Boolean,
    val areRequiredCompleted: Boolean
)
