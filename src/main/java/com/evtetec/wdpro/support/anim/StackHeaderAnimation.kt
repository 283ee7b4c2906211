/*
 * Fades a SnowballHeader from transparent to opaque white as a RecyclerView scrolls past a header
 * image. The constructor precomputes a linear fade between two scroll offsets derived from
 * imageHeight and puts the header in its transparent state. Each onScrolled adds dy to a running
 * total and re-evaluates the fade. The fade drives the title alpha, the container elevation, the
 * background alpha and a white-to-blue navigation icon tint. reset zeroes the total, and this
 * happens automatically whenever the first item is fully visible.
 */
package com.evtetec.wdpro.support.anim

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.widget.SnowballHeader

import kotlin.math.roundToInt

/**
 * Handles stack header animations
 *
 * @property context The current context
 * @property header The current header
 * @property imageHeight The image height to determine when to start animating
 *
 */
open class StackHeaderAnimation(
    private val context: Context,
    private val header: SnowballHeader,
    private val imageHeight: Float
) : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * The fade starts once a third of the image has scrolled off.
         */
        const val START_POSITION_IMAGE_HEIGHT_RATIO = 1f / 3f
    }

    /**
     * Offsets are negated scroll totals, so scrolling further down makes them more negative.
     */
    private var startPosition: Float = 0.toFloat()
    private var endPosition: Float = 0.toFloat()

    private var heatherFunctionSlope: Float = 0.toFloat()
    private var heatherFunctionIntercept: Float = 0.toFloat()

    private var imageFunctionSlope: Float = 0.toFloat()
    private var imageFunctionIntercept: Float = 0.toFloat()

    private var evaluator = ArgbEvaluator()

    private val white = ContextCompat.getColor(context, R.color.white)
    private val disneyBlue = ContextCompat.getColor(context, R.color.disney_blue)
    private val initialToolbarElevation =
        context.resources.getDimension(R.dimen.abc_action_bar_elevation_material)

    private var totalScrolled: Int = 0
    private var toolbarText: View = header.headerViewTitle
    private var headerContainer: View? = null

    init {
        createAnimationFunctions()
        header.visibility = View.VISIBLE
        header.setNavigationIconColor(white)
        header.toolbar.setBackgroundColor(Color.TRANSPARENT)
        headerContainer = header.parent as? View
        headerContainer?.elevation = 0f
        header.dividerView.visibility = View.GONE
    }

    private fun createAnimationFunctions() {
        val res = context.resources
        startPosition = -(imageHeight * START_POSITION_IMAGE_HEIGHT_RATIO)
        // The fade ends when only the header's height of image remains visible; imageHeight 600
        // and a header of 56 give a start of -200 and an end of -544.
        endPosition =
            -imageHeight + res.getDimension(R.dimen.snowball_header_height)

        // scrolling range for our fade
        val scrollingRange = startPosition - endPosition

        // value of header transparency is equal to totalDy * heatherSlope + heatherIntersection
        heatherFunctionSlope = -1.0f / scrollingRange
        // This is the line through (startPosition, 0) and (endPosition, 1): with the numbers above
        // the slope is -1/344, and totalScrolled 372 gives alpha 0.5.
        heatherFunctionIntercept = -startPosition * heatherFunctionSlope

        // value of the image function is equal to totalDy * imageSlope + imageIntersection
        imageFunctionSlope = 1.0f / scrollingRange
        // This mirror line gives 1 at startPosition and 0 at endPosition.
        imageFunctionIntercept = -endPosition * imageFunctionSlope
    }

    private fun evaluateFunctions() {
        // A negative imageHeight skips the fade and just sets the header view's alpha to 1.
        if (imageHeight >= 0) {
            val positionPixels = -totalScrolled.toFloat()
            when {
                // Clamping both ends keeps alpha inside 0..1 even when the total overshoots the
                // range.
                positionPixels <= endPosition -> {
                    setToolbarAlpha(1f)
                    header.setNavigationIconColor(disneyBlue)
                }
                positionPixels >= startPosition -> {
                    setToolbarAlpha(0f)
                    header.setNavigationIconColor(white)
                }
                else -> {
                    val percentage = heatherFunctionSlope * positionPixels + heatherFunctionIntercept
                    header.setNavigationIconColor(
                        evaluator.evaluate(percentage, white, disneyBlue) as Int
                    )
                    setToolbarAlpha(percentage)
                }
            }
        } else {
            header.alpha = 1f
        }
    }

    private fun setToolbarAlpha(alphaPercentage: Float) {
        toolbarText.alpha = alphaPercentage
        headerContainer?.elevation = initialToolbarElevation * alphaPercentage
        // The background stays white and only its alpha changes; 0.5 becomes 128.
        header.setBackgroundColor(Color.argb((alphaPercentage * 255f).roundToInt(), 255, 255, 255))
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // At the list top the running total restarts from zero before this dy is added; a
        // non-Linear layout manager gives null and never resets.
        if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
            reset()
        }

        totalScrolled += dy
        evaluateFunctions()

    }

    fun reset() {
        totalScrolled = 0
    }
}
