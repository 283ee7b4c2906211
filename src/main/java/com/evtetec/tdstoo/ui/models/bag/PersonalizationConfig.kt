package com.evtetec.tdstoo.ui.models.bag

import com.evtetec.tdstoo.network.models.request.Personalization
import app.composables.PersonalizationState

/**
 * Configuration for personalization behavior.
 */
data class PersonalizationConfig(
    val savedPersonalization: Personalization? = null,
    val personalizationInfo: String? = null,
    val onPersonalizationChanged: (PersonalizationState) -> Unit = {},
    val shouldValidatePersonalization: Boolean = false,
    val onPersonalizationValidationResult: (Boolean) -> Unit = {}
)
