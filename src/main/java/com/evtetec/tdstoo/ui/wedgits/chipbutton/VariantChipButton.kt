/*
 * Makes a checkable variant chip that can be enabled or disabled and changes its look when
 * checked. bind sets a state-list background, black stroke color and elevation 7, leaving
 * translationZ as is. The replaced check listener animates each change: a view property animation
 * moves translationZ, and when it starts, value animators move elevation and stroke width while
 * the text appearance switches at once between the variant and default chip styles.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.animation.ValueAnimator
import android.content.Context
import android.widget.CompoundButton
import androidx.annotation.CallSuper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.extensions.disable
import app.extensions.enable
import app.extensions.makeClickable
import app.extensions.makeUnclickable
import app.resources.ColorResources
import app.resources.StyleResources

class VariantChipButton(context: Context) : ChipButton(context) {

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

        chipBackgroundColor = getColorState(ColorResources.filter_state_list_chip)

        this.elevation = 7f

        chipStrokeColor = getColorState(ColorResources.textBlack)

        rippleColor = getColorState(android.R.color.transparent)

        isCheckedIconVisible = false
    }

    /**
     * Called by the factory after bind; true enables the chip and makes it clickable, false
     * reverses both through the app's view extensions.
     */
    fun setEnabledState(isEnabled: Boolean) {
        when (isEnabled) {
            true -> {
                this.enable()
                this.makeClickable()
            }
            else -> {
                this.disable()
                this.makeUnclickable()
            }
        }
    }

    /**
     * Replaces the base listener. The base bind installs it before setting isChecked, so binding
     * as checked also animates when that changes the state.
     */
    override fun installCheckListener() {
        setOnCheckedChangeListener { button, isChecked ->
            this.isChecked = isChecked
            animateCheckChange(button, isChecked)
        }
    }

    private fun animateCheckChange(button: CompoundButton, isChecked: Boolean) {
        button.animate()
                .translationZ(if (isChecked) 0f else 7f)
                .setDuration(350)
                .withStartAction {
                    if (isChecked) {
                        animateToChecked()
                    } else {
                        animateToUnchecked()
                    }
                }
    }

    /**
     * Checking lowers elevation 7→0, grows the stroke 0→4 and swaps to the variant text style.
     * Unchecking reverses both and restores the default chip text style that bind used.
     */
    private fun animateToChecked() {
        animateElevationAndStroke(7f, 0f, 0f, 4f)
        applyTextStyle(StyleResources.variant_chip_button_text_style)
    }

    private fun animateToUnchecked() {
        animateElevationAndStroke(0f, 7f, 4f, 0f)
        applyTextStyle(StyleResources.chip_button_text_style)
    }

    private fun applyTextStyle(style: Int) {
        setTextAppearance(style)
    }

    /**
     * Unlike the filter chip, only elevation follows the first animator here; translationZ is left
     * to the view property animation.
     */
    private fun animateElevationAndStroke(elevationStart: Float,
                                                     elevationEnd: Float,
                                                     strokeStart: Float,
                                                     strokeEnd: Float) {

        val animator = ValueAnimator.ofFloat(elevationStart, elevationEnd)
        animator.duration = 350
        animator.addUpdateListener {
            elevation = it.animatedValue as Float
        }
        animator.start()

        val strokeAnimator = ValueAnimator.ofFloat(strokeStart, strokeEnd)
        strokeAnimator.duration = 350
        strokeAnimator.addUpdateListener {
            chipStrokeWidth = it.animatedValue as Float
        }
        strokeAnimator.start()
    }
}
