/*
 * Displays one refinement as a title, a clickable description and a row of removable chips, one
 * per selected value. bindRefinement stores the behavior, fills the text and rebuilds the chips.
 * It then sets pendingRemovalCount to the number of chips before showing the container. Each chip
 * reports removal through onChipRemoved, which drops the chip, tells the behavior and counts down
 * until the container hides at zero.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import com.google.android.material.chip.Chip

import app.extensions.hide
import app.extensions.show
import app.extensions.underline
import app.searcher.SearcherRefinementBehavior
import app.resources.StringResources
import app.ui.binding.SearcherRefinementBinding

class SearcherRefinementView(
    context: Context
) : ConstraintLayout(context), ChipButton.ChipListener {
    private val binding = SearcherRefinementBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Number of chips still shown, reset to the chip count on each bind.
     */
    private var pendingRemovalCount = 0
    private lateinit var searchRefinementsList: List<Chip>
    private lateinit var searcherRefinementBehavior: SearcherRefinementBehavior

    private fun createChips(refinements: List<RefinementInformation.Value>): List<Chip> {
        return refinements.map { refinement ->
            ChipButtonFactory(
                context,
                refinement,
                onChipListener = this
            ).create(ChipType.REMOVE_SEARCHER)
        }
    }

    private fun hideChipGroupWhenEmpty() {
        // With three chips the count goes 3, 2, 1, 0, and the container hides on the third
        // removal.
        pendingRemovalCount--
        if (pendingRemovalCount == 0) {
            binding.containerSearcher.hide()
        }
    }

    private fun setInfoView(searcherRefinement: RefinementInformation) {
        binding.searcherTitle.text = searcherRefinement.label
        binding.searcherDescription.text = context
            .getString(StringResources.search_refinement_description_button_text, searcherRefinement.label)
            .underline()

        binding.searcherDescription.setOnClickListener {
            searcherRefinementBehavior.onSearcherDescriptionClick(searcherRefinement)
        }
    }

    private fun addChipsToGroup(chips: List<Chip>) {
        // Clears chips from an earlier bind so they do not pile up with the new ones.
        binding.containerSearcher.removeAllViews()
        chips.forEach { binding.containerSearcher.addView(it) }
    }

    private fun showChipGroup() {
        // Reads searchRefinementsList, so bindSelectedRefinements has to run first, as it does in
        // bindRefinement.
        pendingRemovalCount = searchRefinementsList.size
        binding.containerSearcher.show()
    }

    private fun bindSelectedRefinements(refinementInfo: RefinementInformation) {
        searchRefinementsList = createChips(refinementInfo.selectedRefinementsValues)
        addChipsToGroup(searchRefinementsList)
    }

    override fun onChipRemoved(view: ChipButton, searcherRefinement: RefinementInformation.Value) {
        binding.containerSearcher.removeView(view)
        searcherRefinementBehavior.onRefinementValueRemoved(searcherRefinement)
        hideChipGroupWhenEmpty()
    }

    fun bindRefinement(
        searcherRefinement: RefinementInformation,
        searcherRefinementBehavior: SearcherRefinementBehavior
    ) {
        // Stored before the description listener and chips exist, since both call into it.
        this.searcherRefinementBehavior = searcherRefinementBehavior
        setInfoView(searcherRefinement)
        bindSelectedRefinements(searcherRefinement)
        showChipGroup()
    }
}
