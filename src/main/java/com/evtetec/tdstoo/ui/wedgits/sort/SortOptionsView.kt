/*
 * Shows the sort choices in a floating-input spinner. bindSortOptions casts the refinement data to
 * RefineInformationSorting to read the id of the current sort. It builds a SortOptionAdapter over
 * the values, stores the listener, and gives the adapter and spinnerListener to the spinner.
 * Finally it preselects the value whose id matches. When the user picks an item, spinnerListener
 * reads the Value at that position and forwards it to the stored listener. The listener is stored
 * before the adapter is attached, so any selection callback during setup already finds it.
 */
package com.evtetec.tdstoo.ui.wedgits.sort

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutResources
import app.ui.binding.SortOptionsBinding
import com.evtetec.tdstoo.ui.adapters.SortOptionAdapter
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefineInformationSorting
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner
import app.sort.SortOptionSelectedListener

/**
 * Custom view that shows the sort options in a spinner.
 */
@SuppressLint("ViewConstructor")
class SortOptionsView(context: Context) :
    ConstraintLayout(
        context
    ) {
    private var binding: SortOptionsBinding? = null
    private var sortTitle: TextView? = null
    private var sortSpinner: ShopDisneyFloatingInputSpinner? = null

    private lateinit var sortOptionsAdapter: SortOptionAdapter
    /**
     * This is assigned only in bindSortOptions, before the listener. So whenever the listener is
     * initialized, this value is too. It does not change when the user picks a new option.
     */
    private lateinit var selectedSortOption: String
    private lateinit var sortOptionSelectedListener: SortOptionSelectedListener

    private val spinnerListener = object : ShopDisneyFloatingInputSpinner.SpinnerCallback {
        override fun onItemSelected(parent: AdapterView<*>?, position: Int) {
            super.onItemSelected(parent, position)
            // The adapter's items must be RefinementInformation.Value. A null parent or any other
            // item type makes this cast throw.
            val selectedSort = parent?.getItemAtPosition(position) as RefinementInformation.Value
            notifySortSelected(selectedSort)
        }

        override fun getItemText(parent: AdapterView<*>?, position: Int): String {
            // The label is the text the spinner shows for the item at this position.
            return (parent?.getItemAtPosition(position) as RefinementInformation.Value).label
        }
    }

    init {
        binding = SortOptionsBinding.inflate(LayoutInflater.from(context), this, true)
        sortTitle = binding?.sortTitle
        sortSpinner = binding?.sortOptions
    }

    private fun setSortOptionSelectedListener(sortOptionSelectedListener: SortOptionSelectedListener) {
        this.sortOptionSelectedListener = sortOptionSelectedListener
    }

    private fun notifySortSelected(selectedSort: RefinementInformation.Value) {
        // Selections that happen before any bind are dropped instead of reaching an uninitialized
        // listener.
        if (this::sortOptionSelectedListener.isInitialized) {
            // The listener gets both the newly chosen value and the id that was selected at bind
            // time. This lets it compare the two.
            sortOptionSelectedListener.onSortOptionSelected(selectedSort, selectedSortOption)
        }
    }

    private fun selectSortOptionInSpinner(sortOptionValues: List<RefinementInformation.Value>, selectedSortOption: String) {
        // The first value with a matching id is used. If no value matches, the spinner keeps
        // whatever selection it already had.
        val selectedOption = sortOptionValues.firstOrNull { it.id == selectedSortOption }
        selectedOption?.let { sortOption ->
            val selectedSortOptionIndex = sortOptionValues.indexOf(sortOption)
            sortSpinner?.setItemSelected(selectedSortOptionIndex)
        }
    }

    /**
     * Bind the sort options to the spinner.
     *
     * @param refinementInformation The sort options.
     * @param sortOptionSelectedListener The listener to notify when a sort option is selected.
     */
    fun bindSortOptions(
        refinementInformation: RefinementInformation,
        sortOptionSelectedListener: SortOptionSelectedListener
    ) {
        val sortOptionValues = refinementInformation.values
        // This throws ClassCastException if the refinement data is not sorting data.
        selectedSortOption = (refinementInformation as RefineInformationSorting).selectedSortOption
        sortOptionsAdapter =
            SortOptionAdapter(
                context,
                LayoutResources.item_simple_text,
                sortOptionValues
            )

        setSortOptionSelectedListener(sortOptionSelectedListener)

        // When closed, the spinner shows items with item_simple_text. The open list uses the
        // platform dropdown item layout instead.
        sortOptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sortSpinner?.setSpinnerAdapter(sortOptionsAdapter, spinnerListener)

        // Preselection runs last, after the adapter is attached, so that the index refers to the
        // adapter's items.
        selectSortOptionInSpinner(sortOptionValues, selectedSortOption)
    }
}
