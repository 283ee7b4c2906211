/*
 * Shows one variant group as a title, a text line for the chosen value and a single-selection row
 * of chip buttons, one per value. bind stores the group, the event receiver and any earlier
 * selections, then builds the chips and restores a stored choice. Chip clicks update hasSelection
 * and the text, then notify VariantSelectionEvents. validate reads hasSelection and can switch the
 * title and text to the error colour with a required message.
 */
package com.evtetec.tdstoo.ui.compound_views.variantviews

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import app.resources.StringResources
import app.ui.binding.LayoutSingleVariantViewBinding
import productvariant.VariantSelectionEvents
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantValue
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import java.util.Locale

internal class SingleVariantView(
    context: Context
) : ConstraintLayout(context), ChipButton.ChipListener {

    private val binding = LayoutSingleVariantViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by restoreSelection and by chip clicks; validate uses it to decide whether this group
     * still lacks a value.
     */
    private var hasSelection: Boolean = false

    private lateinit var singleVariantInformation: SingleVariantInformation

    private var singleVariantViewEvents: VariantSelectionEvents? = null
    private var variantsSelectedList: HashMap<String, RefinementInformation.Value>? = null

    private fun setChips(singleVariantList: List<ChipButton>) {
        binding.singleVariantContainer.apply {
            removeAllViews()
            singleVariantList.forEach { addView(it) }
        }
    }

    private fun showRequiredError() = with(binding) {
        // The group title is lowercased with the default locale and inserted into the
        // required-error string.
        val errorString = singleVariantInformation.title.lowercase(Locale.getDefault())
        selectedText.text = context.getString(StringResources.variant_required_error, errorString)
    }

    private fun applyErrorColor(applyError: Boolean) = with(binding) {
        val textColor = ContextCompat.getColor(
            context,
            if (applyError) {
                ColorResources.product_details_error_color
            } else {
                ColorResources.black_title
            }
        )
        title.setTextColor(textColor)
        selectedText.setTextColor(textColor)
    }

    private fun createChipButtons(singleVariantValues: List<SingleVariantValue>): List<ChipButton> {
        // A chip is enabled only when its value is orderable, and it starts checked when its label
        // matches the label stored for this group's id.
        return singleVariantValues.map { singleVariantValue ->
            ChipButtonFactory(
                context = context,
                value = singleVariantValue.value,
                enabled = singleVariantValue.isOrderable,
                onChipListener = this@SingleVariantView
            ).create(ChipType.VARIANT)
                .apply {
                    isChecked = isPreselected(value)
                }
        }
    }

    /**
     * Empty for a checked chip because the click handler treats a checked chip as one being
     * deselected.
     */
    private fun getChipLabel(chipButton: ChipButton) = if (!chipButton.isChecked) {
        chipButton.value.label
    } else {
        ""
    }

    private fun isPreselected(value: RefinementInformation.Value) =
        variantsSelectedList?.get(singleVariantInformation.id)?.label == value.label

    private fun clearErrorColor() {
        applyErrorColor(false)
    }

    private fun enableSingleSelection() {
        binding.singleVariantContainer.isSingleSelection = true
    }

    private fun setTitleText() {
        binding.title.text = "${singleVariantInformation.title}: "
    }

    private fun restoreSelection() {
        // Marks the group as selected, so validate passes for a choice restored from an earlier
        // bind without any click.
        variantsSelectedList?.get(singleVariantInformation.id)?.run {
            binding.selectedText.text = label
            hasSelection = true
        }
    }

    private fun showError() {
        applyErrorColor(true)
        showRequiredError()
    }

    override fun onChipClicked(chipButton: ChipButton, categoryId: String) {
        // A chip that reads as checked here is handled as a deselection: hasSelection becomes
        // false, the text clears and onVariantRemoved is sent. An unchecked chip gets the reverse,
        // with onVariantSelected.
        hasSelection = !chipButton.isChecked
        // Any click drops an earlier error colour, and the next line replaces the error message
        // with the chip label.
        clearErrorColor()
        binding.selectedText.text = getChipLabel(chipButton)

        singleVariantViewEvents?.apply {
            if (chipButton.isChecked) {
                onVariantRemoved(chipButton.value, singleVariantInformation.id)
            } else {
                onVariantSelected(chipButton.value, singleVariantInformation.id)
            }
        }
    }

    fun bind(
        singleVariantInformation: SingleVariantInformation,
        singleVariantViewEvents: VariantSelectionEvents?,
        variantsSelectedList: HashMap<String, RefinementInformation.Value>?
    ) {
        this.singleVariantInformation = singleVariantInformation
        this.singleVariantViewEvents = singleVariantViewEvents
        this.variantsSelectedList = variantsSelectedList

        // The chips need singleVariantInformation and variantsSelectedList already assigned, since
        // isPreselected reads both.
        setTitleText()
        enableSingleSelection()
        setChips(createChipButtons(singleVariantInformation.values))
        restoreSelection()
    }

    // Returns true when no value has been selected yet.
    fun validate(showError: Boolean) = if (hasSelection.not()) {
        if (showError) {
            showError()
        }

        true
    } else {
        false
    }
}
