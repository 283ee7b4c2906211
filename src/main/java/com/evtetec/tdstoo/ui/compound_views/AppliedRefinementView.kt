/*
 * Shows each applied value of one refinement as a removable chip and reports removals back to the
 * caller's listener. bindRefinement must run first. It stores the listener and builds unchecked,
 * disabled chips through ChipButtonFactory, with this view as their ChipListener. It then swaps
 * them into the container and records how many there are. onChipRemoved removes the tapped chip,
 * passes its value on, and counts down so that the last removal also triggers a reset.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RefinementsAppliedViewBinding
import app.ui.listeners.RefinementListener
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import com.google.android.material.chip.Chip

class AppliedRefinementView(context: Context) : ConstraintLayout(context), ChipButton.ChipListener {
    private var binding: RefinementsAppliedViewBinding? = null
    private lateinit var appliedRefinementBehavior: RefinementListener
    /**
     * Number of chips still shown; set by bindRefinement and decremented once per removal.
     */
    private var appliedRefinementCount = 0

    init {
        binding = RefinementsAppliedViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun replaceChips(appliedRefinementsList: List<Chip>) {
        // Clearing first means a second bind replaces the chips rather than adding to them.
        binding?.appliedRefinements?.removeAllViews()
        appliedRefinementsList.forEach {
            binding?.appliedRefinements?.addView(it)
        }
    }

    private fun buildChips(refinementValues: List<RefinementInformation.Value>): List<Chip> {
        return refinementValues.map {
            return@map ChipButtonFactory(
                context,
                value = it,
                check = false,
                enabled = false,
                this
            ).create(ChipType.REMOVE_FILTER_APPLIED)
        }
    }

    private fun showChips(appliedRefinementsList: List<Chip>) {
        replaceChips(appliedRefinementsList)
    }

    fun bindRefinement(
        refinementInformation: RefinementInformation,
        appliedRefinementBehavior: RefinementListener
    ) {
        this.appliedRefinementBehavior = appliedRefinementBehavior
        val appliedChipList = buildChips(refinementInformation.values)
        showChips(appliedChipList)
        appliedRefinementCount = appliedChipList.size
    }

    override fun onChipRemoved(chipButton: ChipButton, value: RefinementInformation.Value) {
        binding?.appliedRefinements?.removeView(chipButton)
        appliedRefinementBehavior.onValueSelected(value)
        // Pre-decrement: with two chips bound, the first removal leaves 1 and the second reaches
        // 0, so onReset runs right after the last onValueSelected.
        if (--appliedRefinementCount == 0) {
            appliedRefinementBehavior.onReset()
        }
    }
}
