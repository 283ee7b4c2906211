package com.evtetec.tdstoo.ui.models.bag

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * State holder for multiple configurable variants on a single product.
 */
class MultipleVariantsState {
    
    // Selected value keyed by variant ID
    internal val selectedVariants: SnapshotStateMap<String, RefinementInformation.Value> = 
        mutableStateMapOf()
    
    // Track which variants should show error state
    internal val showErrors: SnapshotStateMap<String, Boolean> = 
        mutableStateMapOf()
    
    // Variant IDs checked when no variant information is passed
    internal var variantIds: List<String> = emptyList()
    
    /**
     * Checks if all variants have a selection.
     * @param showError Whether to mark unselected variants as having errors
     * @param variantInformationList List of variant information to validate
     * @return true if all variants are selected
     */
    fun hasVariantsSelected(
        showError: Boolean = true,
        variantInformationList: List<SingleVariantInformation> = emptyList()
    ): Boolean {
        // A non-empty list replaces variantIds entirely rather than adding to it.
        val idsToCheck = if (variantInformationList.isNotEmpty()) {
            variantInformationList.map { it.id }
        } else {
            variantIds
        }
        
        // With no IDs to check, all() returns true, so an empty list counts as fully selected.
        val allSelected = idsToCheck.all { id -> 
            selectedVariants[id] != null 
        }
        
        // If not all selected and we should show errors, mark unselected variants
        if (!allSelected && showError) {
            idsToCheck.forEach { id ->
                if (selectedVariants[id] == null) {
                    // Flags are only ever set to true here, so a variant selected later keeps its
                    // error flag until other code clears it.
                    showErrors[id] = true
                }
            }
        }
        
        return allSelected
    }
    
    /**
     * Returns a copy of all selected variants as a map.
     */
    fun getSelectedVariants(): HashMap<String, RefinementInformation.Value> {
        // Changes to the returned map leave selectedVariants untouched, but the values themselves
        // are shared.
        return HashMap(selectedVariants)
    }
}
