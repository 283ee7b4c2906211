/*
 * Shows a titled row of tappable chips built from a list of strings. setChips sets the title,
 * rebuilds every chip from scratch, and then shows the title and chip group only when the list is
 * non-empty, hiding both otherwise. Each chip passes the name it was built from to the given
 * callback.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.extensions.capitalize
import app.extensions.hide
import app.extensions.show
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.StyleResources
import app.ui.binding.RecommenderChipBinding
import utils.dimenToPixels
import com.google.android.material.chip.Chip

class RecommendedChipGroup : ConstraintLayout {

    val binding = RecommenderChipBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The text is capitalized for display and ends in an ellipsis when it is too long. The params
     * are ConstraintLayout params, so populateChips can cast them back.
     */
    private fun createChip(chipName: String): Chip {
        return Chip(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            text = chipName.capitalize()
            setChipBackgroundColor(ContextCompat.getColorStateList(context,
                (ColorResources.recommender_chip_bg_color)))
            setTextAppearanceResource(StyleResources.recommender_chip_button_text_style)
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun applyChipMargins(layoutParams: LayoutParams): LayoutParams {
        // Sets the dimen_5 margin, converted to pixels, on the left and right only; the top and
        // bottom margins stay 0.
        layoutParams.setMargins(dimenToPixels(DimenIds.dimen_5), 0, dimenToPixels(DimenIds.dimen_5), 0)
        return layoutParams
    }

    fun setChips(title : String, chipList: List<String>, onClick: (String) -> Unit) {
        setupTitle(title)
        populateChips(chipList, onClick)
        setupVisibility(chipList)
    }

    private fun setupVisibility(chipList: List<String>) {
        if (chipList.isNotEmpty()) {
            binding.run {
                chipTitle.show()
                chipGroup.show()
            }
        } else {
            binding.run {
                chipGroup.hide()
                chipTitle.hide()
            }
        }
    }

    private fun setupTitle(title: String) {
        binding.chipTitle.text = title
    }

    private fun populateChips(chipList: List<String>, onClick: (String) -> Unit) {
        // Clearing the group first stops chips from an earlier call from piling up.
        binding.chipGroup.removeAllViews()

        chipList.forEach { chipName ->
            createChip(chipName).apply {
                layoutParams = applyChipMargins(layoutParams as LayoutParams)
                // Passes the original name to the callback, not the capitalized text shown on the
                // chip.
                setOnClickListener { onClick(chipName) }
                binding.chipGroup.addView(this)
            }
        }
    }
}
