/*
 * Shows three steps as circle images joined by two bars, all taken from one inflated binding.
 * setProgress marks the first n circles and the bars between them active and resets the rest, so
 * calling it again with any value redraws from scratch.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ProgressIndicatorBinding

class ProgressIndicator : ConstraintLayout {

    private val binding: ProgressIndicatorBinding =
        ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private val progressImages: List<ImageView> = listOf(
        binding.progressIndicatorLevel1,
        binding.progressIndicatorLevel2,
        binding.progressIndicatorLevel3
    )

    private val bars: List<View> = listOf(
        binding.progressIndicatorHorizontal1,
        binding.progressIndicatorHorizontal2
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Sets progress total
     * @param progress total must be an integer between 1 and [MAX_PROGRESS]
     */
    fun setProgress(progress: Int) {
        // Accepts 0 through MAX_PROGRESS, and anything else throws before any view changes.
        if (progress < 0 || progress > MAX_PROGRESS) {
            throw IllegalArgumentException("Progress value must be an integer between 1 and $MAX_PROGRESS")
        }
        progressImages.take(progress).forEach {
            it.setImageResource(R.drawable.progress_indicator_circle_active)
        }
        // Example: progress 2 marks circles one and two active, and takeLast(1) resets the third.
        progressImages.takeLast(MAX_PROGRESS - progress).forEach {
            it.setImageResource(R.drawable.progress_indicator_circle)
        }

        // coerceAtLeast stops progress 0 from passing -1, which take rejects. Progress 2 activates
        // one bar and progress 3 activates both.
        bars.take((progress - 1).coerceAtLeast(0)).forEach {
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.snowball_active_blue))
        }
        // takeLast accepts counts above the list size, so progress 0 asks for three of the two
        // bars and resets both.
        bars.takeLast(MAX_PROGRESS - progress).forEach {
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.snowball_default_grey))
        }
    }

    companion object {
        /**
         * This must equal the number of progressImages so the take and takeLast counts together
         * cover each circle exactly once.
         */
        val MAX_PROGRESS = 3
    }
}
