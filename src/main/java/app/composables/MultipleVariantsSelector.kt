/*
 * Renders one selector per variant dimension in a column, keeping the user's picks in a shared
 * MultipleVariantsState map keyed by variant id. When the variant list changes, the ids and any
 * preset selection from sizeInfoConfig are loaded into that state. Each pick or unpick edits the
 * map and sends a copy to sizeInfoConfig. A further callback fires once every dimension has a
 * value.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fragments.args.ProductDetailSection
import app.sizeinfo.SizeInfoConfig
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.ui.models.bag.MultipleVariantsState
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.VariantSelected

@Composable
fun MultipleVariantsSelector(
    modifier: Modifier = Modifier,
    variantInformationList: List<SingleVariantInformation>,
    variantSelectedList: List<Variant>? = null,
    sizeInfoConfig: SizeInfoConfig,
    state: MultipleVariantsState = remember { MultipleVariantsState() },
    allVariantsSelected: Boolean = false,
) {
    // Keyed on the list, so this reruns only when a different list arrives. A null preset keeps
    // the current selections instead of clearing them.
    LaunchedEffect(variantInformationList) {
        state.variantIds = variantInformationList.map { it.id }
        val initialSelection = sizeInfoConfig.variantSelectedList
        if (initialSelection != null) {
            state.selectedVariants.clear()
            state.selectedVariants.putAll(initialSelection)
        }
    }

    // The key includes a snapshot of the map, so replacing one value without changing the size
    // still rebuilds. The HashMap copy keeps VariantSelected off the live mutable map. The result
    // is null while nothing is picked.
    val variantSelected = remember(state.selectedVariants.size, state.selectedVariants.toMap()) {
        if (state.selectedVariants.isNotEmpty()) {
            VariantSelected(HashMap(state.selectedVariants), variantSelectedList)
        } else {
            null
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.small8),
    ) {
        // The index check puts spacers only between selectors, never above the first.
        variantInformationList.forEachIndexed { index, variantInformation ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
            }

            // A flagged dimension shows an error only while it is still unpicked, so a selection
            // hides it even before its flag is reset.
            val showError = state.showErrors[variantInformation.id] == true &&
                state.selectedVariants[variantInformation.id] == null
            // Only the first variant showing an error gets the bottom error message
            val allPreviousVariantsSelected = allVariantsSelected && showError && variantInformationList
                .take(index)
                .none { state.showErrors[it.id] == true && state.selectedVariants[it.id] == null }

            // A null value leaves the map unchanged but still clears the error and notifies the
            // listener. The completion callback compares counts only; for example, three variants
            // need three stored picks.
            SingleVariantSelector(
                value = state.selectedVariants[variantInformation.id],
                variantInformation = variantInformation,
                selected = variantSelected,
                isError = showError,
                showSizeChart = sizeInfoConfig.hasSizeInfo && variantInformation.id.equals("size", ignoreCase = true),
                onSizeChartClick = {
                    sizeInfoConfig.onDetailsClick(ProductDetailSection.PRODUCT_VARIANTS)
                },
                onVariantSelected = { value ->
                    if (value != null) state.selectedVariants[variantInformation.id] = value
                    state.showErrors[variantInformation.id] = false
                    sizeInfoConfig.variantSelectedListener(HashMap(state.selectedVariants))
                    if (state.selectedVariants.size == variantInformationList.size)
                        sizeInfoConfig.allVariantsSelected(HashMap(state.selectedVariants))
                },
                onVariantUnselected = { _ ->
                    state.selectedVariants.remove(variantInformation.id)
                    sizeInfoConfig.variantSelectedListener(HashMap(state.selectedVariants))
                },
                announceSelection = allPreviousVariantsSelected,
            )
        }
    }
}
