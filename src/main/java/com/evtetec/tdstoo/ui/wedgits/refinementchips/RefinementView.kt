/*
 * Shows one refinement as a titled group of filter chips with show-more and show-less toggles.
 * bind must be called first. It stores the refinement, the click and focus callbacks and the last
 * saved focus state, builds one chip per value, and lays out either the first six chips or all of
 * them. When the saved state points at this same refinement, its expanded flag and selected chip
 * position are restored, and focus is requested on that chip. Chip clicks and collapsing report
 * the expanded flag and chip index back through the focus listener so the caller can store them.
 */
package com.evtetec.tdstoo.ui.wedgits.refinementchips

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.resources.StringResources
import app.ui.binding.RefinementViewBinding
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.android.material.chip.Chip
import com.google.common.collect.Lists
import taldalin.RefinementFocusState

class RefinementView : ConstraintLayout {

    companion object {
        /**
         * Chips beyond this count stay hidden until expanded; for 10 values, 6 are shown and the
         * more-text offers the other 4.
         */
        const val DEFAULT_CHIPS_SHOWN = 6
    }

    private var expanded: Boolean = false
    /**
     * Receives (expanded, index of the clicked chip), or (false, null) on collapse. It is
     * lateinit, so bind must run before any chip click or collapse.
     */
    private lateinit var focusRefinementListener: ((Boolean, Int?) -> Unit)
    private lateinit var refinement: RefinementInformation
    private var lastRefinementFocusState: RefinementFocusState? = null
    private var binding: RefinementViewBinding? = null

    constructor(context: Context) : super(context) {
        binding = RefinementViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun isOverflowing(chipsList: List<Chip>) = chipsList.size > DEFAULT_CHIPS_SHOWN

    private fun hideToggleButtons() {
        binding?.moreChipsText?.hide()
        binding?.lessChipsText?.hide()
    }

    private fun isLastStateExpanded(): Boolean = lastRefinementFocusState?.isExpanded == true

    /**
     * Compares the id of the refinement held in the saved focus state with this refinement's id.
     * Expansion and focus are restored only when this returns true.
     */
    private fun isSelectedRefinement(): Boolean = getLastRefinementInformation()?.id.equals(
        refinement.id
    )

    private fun getLastRefinementInformation() = lastRefinementFocusState?.refinementViewType?.refinementInformation

    private fun collapseChips(chipsList: List<Chip>) {
        showLimitedChips(chipsList)
        // Read after the chips are re-added, so with 10 chips this is 5, the last of the six shown
        // chips.
        val lastChild = binding?.refinementsContainer?.let { it.childCount - 1 }
        setLastItemFocus(lastChild)
        expanded = false
        focusRefinementListener.invoke(expanded, null)
    }

    private fun expandChips(chipsList: List<Chip>) {
        // Read before all chips are added, so with 6 shown this is 6, the first chip that was
        // hidden, and that chip gets focus.
        val lastChild = binding?.refinementsContainer?.childCount
        showAllChips(chipsList)
        setLastItemFocus(lastChild)
        expanded = true
    }

    private fun setFocusOnChipButton() {
        if (isSelectedRefinement()) {
            binding?.refinementsContainer?.run {
                val view = lastRefinementFocusState?.viewPositionSelected?.let { indexPositionSelected ->
                    getChildAt(indexPositionSelected)
                }
                // Posted so focus is requested after the re-added chips are attached. An index
                // past the child count gives null, and then nothing is focused.
                post { view?.requestFocus() }
            }
        }
    }

    private fun underlineText(textToSpan: String): SpannableString {
        val spanString = SpannableString(textToSpan)
        // The underline covers the whole string.
        spanString.setSpan(UnderlineSpan(), 0, textToSpan.length, 0)
        return spanString
    }

    private fun showLimitedChips(chipsList: List<Chip>) {
        addChipsToGroup(limitChips(chipsList))
    }

    private fun showLessButton() {
        binding?.lessChipsText?.visibility = VISIBLE
        binding?.moreChipsText?.visibility = GONE
        binding?.lessChipsText?.text =
            underlineText(context.getString(StringResources.show_less_chips_text))
    }

    private fun showAllChips(chipsList: List<Chip>) {
        addChipsToGroup(chipsList)
        showLessButton()
    }

    private fun showMoreButton(remainingChipsToShow: Int) {
        binding?.lessChipsText?.visibility = GONE
        binding?.moreChipsText?.visibility = VISIBLE
        binding?.moreChipsText?.text =
            underlineText(context.getString(StringResources.show_more_chips_text, remainingChipsToShow))
    }

    private fun updateChips(chipsList: List<Chip>) {
        // All chips are shown only if this refinement is the saved one, has more than six chips
        // and was saved as expanded. Otherwise the first six chips, or fewer, are shown.
        if (isSelectedRefinement() && isOverflowing(chipsList) && isLastStateExpanded()) {
            showAllChips(chipsList)
        } else {
            showLimitedChips(chipsList)
        }
    }

    private fun setExpandedState(lastRefinementFocusState: RefinementFocusState?) {
        if (isSelectedRefinement()) {
            // For any other refinement, the flag keeps its current value.
            expanded = lastRefinementFocusState?.isExpanded == true
        }
    }

    private fun setFocusListener(chipButton: ChipButton) {
        val indexPositionSelected = binding?.refinementsContainer?.indexOfChild(chipButton)
        // The index is the chip's position in the container, for example 2 for the third chip
        // shown.
        focusRefinementListener.invoke(expanded, indexPositionSelected)
    }

    private fun setGroupSelectionMode(type: RefinementInformation.Type) {
        when (type) {
            // Only UNIQUE_CHOICE sets single selection; other types leave the container's mode as
            // it is.
            RefinementInformation.Type.UNIQUE_CHOICE -> binding?.refinementsContainer?.isSingleSelection = true
            else -> {
            }
        }
    }

    private fun setLastItemFocus(lastChild: Int?) {
        // A null index does nothing; otherwise the child at that index and 200 are passed to the
        // accessibility helper.
        lastChild?.let { AccessibilityUtils.sendPostDelayForFocus(binding?.refinementsContainer?.getChildAt(it), 200) }
    }

    private fun addChipsToGroup(chipsList: List<Chip>) {
        // Clearing first keeps repeated expand and collapse calls from adding the same chip twice.
        binding?.refinementsContainer?.removeAllViews()
        for (chip in chipsList) {
            binding?.refinementsContainer?.addView(chip)
        }
        // setPadding takes pixels: 15 on the left and 15 at the bottom.
        binding?.refinementsContainer?.setPadding(15, 0, 0, 15)
    }

    private fun createChips(
        refinement: RefinementInformation,
        onRefinementClick: (RefinementInformation.Value, Boolean) -> Unit
    ): List<ChipButton> {
        val list = Lists.newArrayList<ChipButton>()
        for (value in refinement.values) {
            val chipButton = ChipButtonFactory(context, value).create(ChipType.FILTER)
            chipButton.text = value.label
            // The initial checked state comes from the refinement's current selection for this
            // value id.
            chipButton.isChecked = refinement.isRefinementValueSelected(value.id)
            chipButton.setOnClickListener {
                // isChecked is read when the click listener runs, and the chip's index is reported
                // after the click callback.
                onRefinementClick.invoke(
                    value,
                    chipButton.isChecked
                )
                setFocusListener(chipButton)
            }
            list.add(chipButton)
        }
        return list
    }

    private fun limitChips(chipsList: List<Chip>): List<Chip> {
        return if (chipsList.size > DEFAULT_CHIPS_SHOWN) {
            // Side effect: shows the more-text with the hidden count and hides the less-text. The
            // returned sub list is a view over chipsList.
            showMoreButton(chipsList.size - DEFAULT_CHIPS_SHOWN)
            chipsList.subList(0, DEFAULT_CHIPS_SHOWN)
        } else {
            // Six or fewer chips need no toggle, so both texts are hidden.
            hideToggleButtons()
            chipsList
        }
    }

    fun bind(
        refinement: RefinementInformation,
        onRefinementClick: (RefinementInformation.Value, Boolean) -> Unit,
        lastRefinementFocusState: RefinementFocusState?,
        focusRefinementListener: (Boolean, Int?) -> Unit
    ) {
        // The fields are set before anything else because isSelectedRefinement, collapseChips and
        // the chip click handlers read them.
        this.focusRefinementListener = focusRefinementListener
        this.refinement = refinement
        this.lastRefinementFocusState = lastRefinementFocusState

        setExpandedState(lastRefinementFocusState)
        val chipsList = createChips(refinement, onRefinementClick)

        // Both toggles capture this chipsList, so expanding and collapsing re-add the same chip
        // views.
        binding?.moreChipsText?.setOnClickListener { expandChips(chipsList) }
        binding?.lessChipsText?.setOnClickListener { collapseChips(chipsList) }
        binding?.chipsTitle?.text = refinement.label
        updateChips(chipsList)
        setFocusOnChipButton()
        setGroupSelectionMode(refinement.type)
    }
}
