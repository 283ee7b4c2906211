package app.sort

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * Told when the user picks a sort option in SortOptionsView.
 */
interface SortOptionSelectedListener {
    fun onSortOptionSelected(value: RefinementInformation.Value, selectedSortOption: String)
}
