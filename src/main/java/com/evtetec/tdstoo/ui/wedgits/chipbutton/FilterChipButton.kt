/*
 * Makes a checkable filter chip that rests raised at elevation 7 with a black stroke color and
 * sinks when checked. bind sets the resting look after the base bind, and the replaced check
 * listener animates each change. A view property animation moves translationZ, and when it starts,
 * two value animators move elevation, translationZ and stroke width together over the same 350 ms.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.animation.ValueAnimator
import android.content.Context
import android.widget.CompoundButton
import androidx.annotation.CallSuper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.resources.ColorResources

class FilterChipButton(context: Context) : ChipButton(context) {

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

        chipBackgroundColor = getColorState(ColorResources.white_primary)

        this.elevation = 7f
        this.translationZ = 7f

        chipStrokeColor = getColorState(ColorResources.textBlack)

        rippleColor = getColorState(android.R.color.transparent)

        isCheckedIconVisible = false
    }

    /**
     * Replaces the base listener. The base bind installs it before setting isChecked, so a chip
     * bound as checked also runs this animation when that changes its state.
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
                        animateElevationAndStroke(7f, 0f, 0f, 4f)
                    } else {
                        animateElevationAndStroke(0f, 7f, 4f, 0f)
                    }
                }
    }

    /**
     * Runs two separate 350 ms animators: one feeds the same value to elevation and translationZ,
     * the other to chipStrokeWidth. Checking passes 7→0 and 0→4, so the chip flattens while its
     * outline grows to 4; unchecking passes the reverse.
     */
    private fun animateElevationAndStroke(elevationStart: Float,
                                                     elevationEnd: Float,
                                                     strokeStart: Float,
                                                     strokeEnd: Float) {

        val animator = ValueAnimator.ofFloat(elevationStart, elevationEnd)
        animator.duration = 350
        animator.addUpdateListener {
            elevation = it.animatedValue as Float
            translationZ = it.animatedValue as Float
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
