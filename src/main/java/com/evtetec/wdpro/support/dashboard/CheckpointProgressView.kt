package com.evtetec.wdpro.support.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A row of checkpoint segments, one per carousel item, like story progress bars. The segment of
 * the current checkpoint fills over [checkpointDuration]; when it is full the listener hears
 * onReached(checkpoint), and the owner moves on (setCheckpoint). Segments before the current
 * one are drawn full, later ones empty. pause and resume hold and continue the fill.
 */
class CheckpointProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface CheckpointListener {
        fun onReached(position: Int)
    }

    var listener: CheckpointListener? = null

    var checkpoint: Int = 0
        private set

    var checkpointDuration: Long = DEFAULT_DURATION_MS

    private var checkpoints = 0
    private var fraction = 0f
    private var paused = false

    private val gap = dp(4f)
    private val barHeight = dp(3f)
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(77, 255, 255, 255) }
    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    listener?.onReached(checkpoint)
                }
            }
        })
    }

    /** Sets the number of segments and starts again from the first. */
    fun setCheckpoints(count: Int, animate: Boolean) {
        checkpoints = count.coerceAtLeast(0)
        setCheckpoint(0, animate)
    }

    /**
     * Moves to [index]; the segment fills from empty. With [animate] false nothing runs until
     * resume is called (unless the view was not paused).
     */
    fun setCheckpoint(index: Int, animate: Boolean) {
        checkpoint = if (checkpoints == 0) 0 else index.coerceIn(0, checkpoints - 1)
        fraction = 0f
        animator.cancel()
        if (animate || !paused) {
            start()
        }
        invalidate()
    }

    fun pause() {
        paused = true
        if (animator.isRunning) {
            animator.pause()
        }
    }

    fun resume() {
        paused = false
        when {
            animator.isPaused -> animator.resume()
            !animator.isRunning && fraction < 1f -> start()
        }
    }

    private fun start() {
        if (checkpoints <= 0) return
        animator.duration = checkpointDuration
        animator.setCurrentFraction(fraction)
        animator.start()
        paused = false
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((barHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (checkpoints <= 0) return
        val left = paddingLeft.toFloat()
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val segment = (width - gap * (checkpoints - 1)) / checkpoints
        val top = paddingTop.toFloat()
        for (i in 0 until checkpoints) {
            val start = left + i * (segment + gap)
            canvas.drawRect(start, top, start + segment, top + barHeight, emptyPaint)
            val filled = when {
                i < checkpoint -> 1f
                i == checkpoint -> fraction
                else -> 0f
            }
            if (filled > 0f) {
                canvas.drawRect(start, top, start + segment * filled, top + barHeight, fullPaint)
            }
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val DEFAULT_DURATION_MS = 5000L
    }
}
