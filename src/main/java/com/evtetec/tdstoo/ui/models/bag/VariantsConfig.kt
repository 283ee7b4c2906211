package com.evtetec.tdstoo.ui.models.bag

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import java.util.HashMap

/**
 * Configuration for variant selection handling
 */
data class VariantsConfig(
    val state: MultipleVariantsState = MultipleVariantsState(),
    val onAllVariantsSelected: ((HashMap<String, RefinementInformation.Value>) -> Unit)? = null,
    val onVariantSelectionChanged: ((HashMap<String, RefinementInformation.Value>) -> Unit)? = null
)
