/*
 * Makes a raised selection chip: after the base bind it sets elevation and translationZ to 7 and
 * black text, and widens the start padding to 35 only if the chip icon is already visible at bind
 * time.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.content.Context
import androidx.annotation.CallSuper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.resources.ColorResources

class SelectionChipButton(context: Context) : ChipButton(context) {

    @CallSuper
    override fun bind(
        value: RefinementInformation.Value,
        isChecked: Boolean,
        onChipListener: ChipListener
    ) {
        super.bind(value, isChecked, onChipListener)

        elevation = 7f
        translationZ = 7f

        setTextColor(getColorState(ColorResources.textBlack))

        if(isChipIconVisible) {
            chipStartPadding = 35f
        }
    }
}
