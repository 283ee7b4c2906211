/*
 * Lets the user search through and tick the values of one refinement. bind builds a filter chip
 * for each value, checks the ones already selected and shows them all. Typing in the search box
 * then narrows the shown chips to those whose text contains the query, while the full list is kept
 * unchanged. attributeId and checkedRefinementValues read from that full list, and the close
 * button calls back to the sheet. bind must run before those reads and before any tap, because it
 * sets the list and the callback.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.RefinementSheetCallback
import app.resources.StringResources
import app.ui.binding.SearchRefinementBinding
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import com.google.android.material.chip.Chip

class SearchRefinementView
    constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ChipButton.ChipListener {

    private var binding: SearchRefinementBinding? = null

    private lateinit var searchViewEvents: RefinementSheetCallback
    // Holds the chips now in the container; the next list is compared against it to decide whether
    // to rebuild.
    private var currentRefinementList: List<Chip> = emptyList()
    // Holds every chip from the last bind; filtering never changes this list.
    private lateinit var refinementsList: List<Chip>

    init {
        binding = SearchRefinementBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(refinementInformation: RefinementInformation, searchViewEvents: RefinementSheetCallback) {
        refinementsList = createRefinementChips(refinementInformation)
        this.searchViewEvents = searchViewEvents

        setSearchRefinementsTitle(refinementInformation.label)
        setSearchViewHint(refinementInformation.label)
        setRefinements(refinementsList)
        setupSearchListener()
        setupClickListener()
    }

    private fun createRefinementChips(refinementInformation: RefinementInformation): List<Chip> {
        return refinementInformation.values.map { refinementValue ->
            val chip = ChipButtonFactory(context = context, value = refinementValue, onChipListener = this)
                .create(ChipType.FILTER)
            // Restores the checked state from the refinement info, so earlier selections show as
            // ticked.
            chip.isChecked = refinementInformation.isRefinementValueSelected(refinementValue.id)
            chip
        }
    }

    private fun setSearchRefinementsTitle(refinementLabel: String) {
        binding?.searchRefinementsTitle?.text = refinementLabel
    }

    private fun setSearchViewHint(refinementLabel: String) {
        binding?.searchRefinementsView?.setQueryHint(context.getString(StringResources.search_refinement_hint_text, refinementLabel))
    }

    private fun setRefinements(refinementsList: List<Chip>) {
        updateChips(refinementsList)
    }

    private fun setupClickListener() {
        binding?.imgButtonClose?.setOnClickListener {
            onBackClicked()
        }
    }

    private fun setupSearchListener() {
        binding?.searchRefinementsView?.setOnQueryTextListener(SearchQueryListener())
    }

    val attributeId: String get() {
        return when {
            // Reads the attribute from the first chip only; an empty list gives an empty string.
            refinementsList.isNotEmpty() -> (refinementsList[0] as ChipButton).value.attributeId
            else -> ""
        }
    }

    val checkedRefinementValues: List<RefinementInformation.Value>
        get() {
        // Keeps the order of refinementsList. Unchecked chips and any chip that is not a
        // ChipButton are dropped, so the cast below always succeeds.
        return refinementsList
            .filter { it.isCheckedChip() }
            .map { refinementsChip ->
                (refinementsChip as ChipButton).value
            }
    }

    private fun Chip.isCheckedChip() = isChecked && this is ChipButton

    private fun updateChips(refinementsList: List<Chip>) {
        // When the same chip instances match in the same order, the existing views are kept rather
        // than re-added.
        if (hasRefinementsChanged(currentRefinementList, refinementsList)) {
            // A new bind always lands here, because its chips are new instances.
            binding?.refinementsContainer?.removeAllViews()
            refinementsList.forEach { refinementChip ->
                binding?.refinementsContainer?.addView(refinementChip)
            }
        }
        // This is recorded even when nothing was rebuilt, so the next comparison uses the list now
        // on screen.
        currentRefinementList = refinementsList
    }

    // Returns true when either list is empty, when the sizes differ, or when any position holds a
    // different instance. For example, a query that matches nothing clears the container, and the
    // next query that does match rebuilds it because the current list is empty.
    private fun hasRefinementsChanged(currentRefinementList: List<Chip>, newRefinementsList: List<Chip>): Boolean {
        return when {
            bothEmpty(currentRefinementList, newRefinementsList) -> true
            sizeDiffers(currentRefinementList, newRefinementsList) -> true
            chipsDiffer(currentRefinementList, newRefinementsList) -> true
            else -> false
        }
    }

    private fun chipsDiffer(currentRefinementList: List<Chip>, newRefinementsList: List<Chip>) =
        currentRefinementList.zip(newRefinementsList).any { (current, next) -> current !== next }

    private fun sizeDiffers(
        currentRefinementList: List<Chip>,
        newRefinementsList: List<Chip>
    ) = currentRefinementList.size != newRefinementsList.size

    private fun bothEmpty(
        currentRefinementList: List<Chip>,
        newRefinementsList: List<Chip>
    ) = currentRefinementList.isEmpty() || newRefinementsList.isEmpty()

    private fun onBackClicked() {
        searchViewEvents.onBack()
    }

    private fun filterRefinements(newQuery: String?): MutableList<Chip> {
        val newFilteredList = mutableListOf<Chip>()
        refinementsList.forEach {
            // Matches substrings of the chip text, ignoring case, after trimming the query. A
            // blank query trims to empty and matches every chip.
            if (it.text.contains(newQuery?.trim().toString(), ignoreCase = true)) {
                newFilteredList.add(it)
            }
        }
        return newFilteredList
    }

    private inner class SearchQueryListener : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
            binding?.searchRefinementsView?.clearFocus()
            // Returning true marks the submit as handled. Only keyboard focus is dropped here,
            // because filtering already happened while the user typed.
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            filterRefinements(newText).also {
                updateChips(it)
            }
            return true
        }
    }
}
