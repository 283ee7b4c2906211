/*
 * Converts permission DTOs from the facility permissions package into the FTUE UI models through
 * overloads of mapDtoToModel, with the argument types choosing the overload. The screen mappings
 * (single, half, multi, permission item) build their nested step-by-step and action models by
 * calling the smaller overloads, so mapping a single screen runs through the single step-by-step,
 * step and action mappings. The caller's isComplete flag is passed down into any nested
 * step-by-step model, so a screen and its steps share one completion state. The extension forms at
 * the end forward to the same top-level overloads under their own JVM names.
 */
package com.evtetec.wdpro.support.ftue

import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.PermissionItemModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepModel
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.ftue.full_stack.multi.MultiPermissionItemModel
import com.evtetec.wdpro.support.ftue.full_stack.multi.MultiPermissionModel
import com.evtetec.wdpro.support.ftue.full_stack.single.SinglePermissionModel
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackModel
import com.evtetec.wdpro.support.ftue.step_by_step.StepByStepItemModel
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel

/**
 * Each step keeps only its image reference and its title, and the title's accessibility string
 * becomes the Text's accessibility text.
 */
internal fun mapDtoToModel(dto: StepModel): StepByStepItemModel {
    return StepByStepItemModel(
            ImageDefinition(imageRef = dto.image),
            Text(text = dto.title.text, accessibilityText = dto.title.accessibility)
    )
}

/**
 * Fully qualified names are used because the DTO and the result share the simple name
 * StepByStepSingleModel in two packages. Steps keep their order, and each one is mapped by the
 * StepModel overload.
 */
internal fun mapDtoToModel(dto: com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel, isComplete: Boolean): com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel {
    val steps = dto.steps.map { mapDtoToModel(it) }
    val actionModel = mapDtoToModel(dto.action)
    return com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleModel(
            gradient = dto.gradient,
            imageDefinition = ImageDefinition(imageRef = dto.image),
            title = Text(text = dto.title.text, accessibilityText = dto.title.accessibility),
            description = DescriptionModel(Text(dto.description.text, dto.description.accessibility), dto.description.icon, dto.description.url, dto.description.analytics),
            steps = steps,
            action = actionModel,
            isComplete = isComplete
    )
}

/**
 * Works like the single step-by-step mapping, but it takes a close label from dto.close, has no
 * gradient, and puts the steps in stepByStep.
 */
internal fun mapDtoToModel(dto: com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel, isComplete: Boolean): com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel {
    val steps = dto.steps.map { mapDtoToModel(it) }
    val actionModel = mapDtoToModel(dto.action)
    return com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfModel(
            close = dto.close.text,
            imageDefinition = ImageDefinition(imageRef = dto.image),
            title = Text(text = dto.title.text, accessibilityText = dto.title.accessibility),
            description = DescriptionModel(Text(dto.description.text, dto.description.accessibility), dto.description.icon, dto.description.url, dto.description.analytics),
            stepByStep = steps,
            action = actionModel,
            isComplete = isComplete
    )
}

/**
 * Both CTAs get the same deep link and analytics and differ only in text. Any null text,
 * accessibility or url becomes an empty string, so a DTO without a url yields Action.DeepLink("").
 */
internal fun mapDtoToModel(dto: com.evtetec.wdpro.facility.feature.permissions.model.ActionModel): com.evtetec.wdpro.support.ftue.ActionModel {
    return com.evtetec.wdpro.support.ftue.ActionModel(
            actionIncomplete = CTA(Text(dto.incomplete.text ?: "", dto.incomplete.accessibility ?: ""), Action.DeepLink(dto.url ?: ""), dynamicAnalytics = dto.analytics),
            actionComplete = CTA(Text(dto.complete.text ?: "", dto.complete.accessibility ?: ""), Action.DeepLink(dto.url ?: ""), dynamicAnalytics = dto.analytics)
    )
}

/**
 * Precondition: a non-null stepByStep must be the single step-by-step DTO, or the cast throws
 * ClassCastException. A missing action2 leaves the secondary action null. This is the only mapping
 * here that carries descriptionRichText into the DescriptionModel.
 */
internal fun mapDtoToModel(dto: SingleModel, isComplete: Boolean): SinglePermissionModel {
    val stepByStepModel = dto.stepByStep?.let {
        mapDtoToModel(it as com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel, isComplete)
    }
    val actionModel = mapDtoToModel(dto.action)
    val secondaryActionModel = dto.action2?.let { mapDtoToModel(it) }
    return SinglePermissionModel(
            gradient = dto.gradient,
            imageDefinition = ImageDefinition(imageRef = dto.image),
            title = Text(text = dto.title.text, accessibilityText = dto.title.accessibility),
            description = DescriptionModel(Text(dto.description.text, dto.description.accessibility),
                    dto.description.icon,
                    dto.description.url,
                    dto.description.analytics,
                    dto.description.descriptionRichText),
            stepByStep = stepByStepModel,
            action = actionModel,
            action2 = secondaryActionModel,
            isComplete = isComplete
    )
}

/**
 * Uses the same cast rule, here for the half step-by-step DTO. A half stack has a close label and
 * no secondary action.
 */
internal fun mapDtoToModel(dto: HalfModel, isComplete: Boolean): com.evtetec.wdpro.support.ftue.half_stack.HalfStackModel {
    val model = dto.stepByStep?.let {
        mapDtoToModel(it as com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel, isComplete)
    }
    return com.evtetec.wdpro.support.ftue.half_stack.HalfStackModel(
            close = dto.close.text,
            imageDefinition = ImageDefinition(imageRef = dto.image),
            title = Text(text = dto.title.text, accessibilityText = dto.title.accessibility),
            description = DescriptionModel(Text(dto.description.text, dto.description.accessibility),
                    dto.description.icon,
                    dto.description.url,
                    dto.description.analytics),
            stepByStep = model,
            action = mapDtoToModel(dto.action),
            isComplete = isComplete
    )
}

/**
 * The caller maps the permission items beforehand and passes them in. The single CTA uses only the
 * incomplete text and gets its analytics by running the action mapping and reading the incomplete
 * CTA's analytics. areRequiredCompleted is passed through unchanged.
 */
internal fun mapDtoToModel(dto: MultiModel, permissionList: List<MultiPermissionItemModel>, isComplete: Boolean, areRequiredCompleted: Boolean): MultiPermissionModel {
    return MultiPermissionModel(
            dto.gradient,
            ImageDefinition(imageRef = dto.image),
            Text(dto.title.text, dto.title.accessibility),
            DescriptionModel(
                    Text(dto.description.text, dto.description.accessibility),
                    dto.description.icon,
                    dto.description.url,
                    dto.description.analytics),
            multiPermission = permissionList,
            action = CTA(Text(dto.action.incomplete.text, dto.action.incomplete.accessibility),
                    Action.DeepLink(dto.action.url ?: ""), mapDtoToModel(dto.action).actionIncomplete.analytics),
            isComplete = isComplete,
            areRequiredCompleted = areRequiredCompleted)
}

/**
 * The title's accessibility text is prefixed with the completion state, so accessibility
 * "Location" with isComplete true becomes "Checked Location". A missing title icon becomes an
 * empty string.
 */
internal fun mapDtoToModel(dto: PermissionItemModel, isComplete: Boolean): MultiPermissionItemModel {
    val completedText = if (isComplete) "Checked" else "Unchecked"
    val stepByStepModel = dto.stepByStep?.let { mapDtoToModel(it, isComplete) }
    val actionModel = mapDtoToModel(dto.action)
    return MultiPermissionItemModel(
            id = dto.id,
            title = DescriptionModel(
                    Text(dto.title.text, "$completedText ${dto.title.accessibility}"),
                    dto.title.icon ?: "",
                    dto.title.url,
                    dto.title.analytics),
            description = Text(dto.description.text, dto.description.accessibility),
            stepByStep = stepByStepModel,
            action = actionModel,
            isComplete = isComplete
    )

}

// The same mappings called on the DTO itself, as the view models call them.

@JvmName("mapActionDtoToModel")
internal fun com.evtetec.wdpro.facility.feature.permissions.model.ActionModel.mapDtoToModel(): com.evtetec.wdpro.support.ftue.ActionModel =
    mapDtoToModel(this)

/**
 * The receiver compiles to the first parameter, so without a distinct JvmName this extension would
 * have the same JVM signature as the top-level overload and the file would fail with a declaration
 * clash.
 */
@JvmName("mapSingleDtoToModel")
internal fun SingleModel.mapDtoToModel(isComplete: Boolean): SinglePermissionModel = mapDtoToModel(this, isComplete)

/**
 * Gets its own JVM name for the same reason. The permission list is passed on as given.
 */
@JvmName("mapMultiDtoToModel")
internal fun MultiModel.mapDtoToModel(permissions: List<MultiPermissionItemModel>, isComplete: Boolean, areRequiredCompleted: Boolean): MultiPermissionModel =
    mapDtoToModel(this, permissions, isComplete, areRequiredCompleted)

/**
 * Gets its own JVM name for the same reason as the other extensions.
 */
@JvmName("mapPermissionItemDtoToModel")
internal fun PermissionItemModel.mapDtoToModel(isComplete: Boolean): MultiPermissionItemModel = mapDtoToModel(this, isComplete)
