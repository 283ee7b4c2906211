/*
 * Makes a checkable choice chip: after the base bind it sets a blue state-list background and
 * choice text colors, hides the check mark, makes the ripple transparent and turns off the minimum
 * touch-target padding so the chip keeps its drawn size.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.content.Context
import androidx.annotation.CallSuper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.resources.ColorResources

class ChoiceChipButton(context: Context) : ChipButton(context) {

    @CallSuper
    override fun bind(
        value: RefinementInformation.Value,
        isChecked: Boolean,
        onChipListener: ChipListener
    ) {
        // Checkable first: the base bind sets the checked state, which a chip that is not
        // checkable ignores.
        isCheckable = true
        super.bind(value, isChecked, onChipListener)

        chipBackgroundColor = getColorState(ColorResources.text_blue_state_list_chip)
        isCheckedIconVisible = false

        rippleColor = getColorState(android.R.color.transparent)
        setTextColor(getColorState(ColorResources.text_choice_state_chip))
        setEnsureMinTouchTargetSize(false)
    }
}
