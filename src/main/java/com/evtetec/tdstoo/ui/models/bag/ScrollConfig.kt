package com.evtetec.tdstoo.ui.models.bag

import androidx.compose.foundation.ScrollState

/**
 * Configuration for scroll management
 */
data class ScrollConfig(
    val scrollState: ScrollState,
    val scrollToTarget: ScrollTarget = ScrollTarget.None,
    val onVariantsSectionPositioned: ((Int) -> Unit)? = null,
    val onPersonalizationSectionPositioned: ((Int) -> Unit)? = null,
)
