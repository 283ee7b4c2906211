/*
 * Draws a transparent pill-shaped button with a rounded border and, while it is pressed or
 * animating, fills the pill with the text color. The fill is a circle that grows from the bottom
 * centre of the button. On each size change, onSizeChanged rebuilds three offscreen bitmaps: the
 * fill, a pill-shaped alpha mask and a combine buffer. drawFill uses them to clip the circle to
 * the pill shape. A touch down starts the fill animator and the text-color animator together. The
 * text returns to the default color when the animation ends with the button released, when a
 * release arrives after the animation has ended, or on any idle redraw.
 */
package com.evtetec.wdpro.support.dashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R

class PillButton : AppCompatButton {

    /**
     * Pixels of fill radius per millisecond; the animation duration is radius divided by this
     * value.
     */
    private val animationSpeed = 1f

    /**
     * Inset above and below the pill, so the drawn shape is 10dp shorter than the view.
     */
    private val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()

    /**
     * These three bitmaps are null until onSizeChanged sees a positive size, and drawFill
     * dereferences them without a check.
     */
    private var fill: Bitmap? = null
    private var mask: Bitmap? = null
    private var combine: Bitmap? = null
    private var fillRadius = 0f
    private var defaultColor = Color.BLACK

    private val fillCanvas = Canvas()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskCanvas = Canvas()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val combinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val combineCanvas = Canvas()

    private val fillAnimator = ValueAnimator()
    private val textAnimator = ValueAnimator()
    private val animatorSet = AnimatorSet()

    init {
        // Reads the radius by its property name, because fillAnimator's values are set through a
        // named PropertyValuesHolder.
        fillAnimator.addUpdateListener { animation -> fillRadius = animation.getAnimatedValue(PROPERTY_RADIUS) as Float; invalidate() }
        // Calls super to change only the shown text color, so defaultColor and the paints keep the
        // resting color.
        textAnimator.addUpdateListener { animation -> super.setTextColor(animation.getAnimatedValue() as Int) }

        fillAnimator.interpolator = AccelerateDecelerateInterpolator()
        textAnimator.interpolator = BinaryInterpolator()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // If the finger is still down, the pressed colors stay; the release is then
                // handled by onTouchEvent, since the set is no longer running.
                if (!isPressed) reset()
            }
        })

        // Both animators get the same duration in onTouchEvent, so the fill and the text change
        // finish together.
        animatorSet.playTogether(fillAnimator, textAnimator)

        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        maskPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        // Also runs the init block's setTextColor, which sets the border paint's color along with
        // the text and fill.
        setBorderWidth(1)
        combinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        setTextColor(-0xcd6b29)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The fill bitmap is cleared and redrawn with the current circle. The mask is copied into the
     * cleared combine buffer, and the fill is drawn over it with SRC_IN, which keeps fill pixels
     * only where the mask is opaque.
     */
    private fun drawFill(canvas: Canvas) {
        canvas.save()

        fillCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        fillCanvas.drawCircle(width * 0.5f, height.toFloat(), fillRadius, fillPaint)

        combineCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        combineCanvas.drawBitmap(mask!!, 0f, 0f, null)
        combineCanvas.drawBitmap(fill!!, 0f, 0f, combinePaint)

        canvas.drawBitmap(combine!!, 0f, 0f, null)
        canvas.restore()
    }

    private fun drawRoundRect(canvas: Canvas, paint: Paint) {
        // The corner radius is far larger than any button height, so the short ends become half
        // circles; the 1px horizontal inset keeps the stroke inside the view.
        canvas.drawRoundRect(1f, verticalMargin, width - 1f, height - verticalMargin, 1000f, 1000f, paint)
    }

    /**
     * Returns the larger distance from (x, y) to the top-left and top-right corners. For a 200x60
     * view touched at (100, 60), both are sqrt(100² + 60²) ≈ 116.6, so the circle just reaches
     * both top corners.
     */
    private fun getTargetRadius(x: Float, y: Float): Float {
        val dim = floatArrayOf(0f, 0f)
        dim[0] = Math.sqrt(Math.pow(x.toDouble(), 2.0) + Math.pow(y.toDouble(), 2.0)).toFloat()
        dim[1] = Math.sqrt(Math.pow(x.toDouble() - width, 2.0) + Math.pow(y.toDouble(), 2.0)).toFloat()

        return if (dim[0] > dim[1]) dim[0] else dim[1]
    }

    private fun reset() {
        super.setTextColor(defaultColor)
    }

    /**
     * Sets the resting text, fill and border colors in one call and makes the pressed animation go
     * from this color to a fixed second color.
     */
    override fun setTextColor(color: Int) {
        defaultColor = color
        fillPaint.color = color
        borderPaint.color = color
        textAnimator.setValues(PropertyValuesHolder.ofInt(PROPERTY_TEXT_COLOR, color, -0x1))
        super.setTextColor(color)
    }

    /**
     * Same as setTextColor(color), but the pressed text color is chosen by the caller.
     */
    fun setTextColor(color: Int, onTouchTextColor: Int) {
        defaultColor = color
        fillPaint.color = color
        borderPaint.color = color
        textAnimator.setValues(PropertyValuesHolder.ofInt(PROPERTY_TEXT_COLOR, color, onTouchTextColor))
        super.setTextColor(color)
    }

    private fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        // The border is drawn first and the fill over it; super.onDraw then draws the text on top
        // of both.
        if (animatorSet.isRunning || isPressed) {
            drawRoundRect(canvas, borderPaint)
            drawFill(canvas)
        } else {
            reset()
            drawRoundRect(canvas, borderPaint)
        }
        super.onDraw(canvas)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.className = ""
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Recycles the old bitmaps before replacing them. The mask is drawn only here, so it
        // always matches the current size.
        if (w > 0 && h > 0 && (oldw != w || oldh != h)) {
            if (fill != null) fill!!.recycle()
            fill = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            fillCanvas.setBitmap(fill)

            if (mask != null) mask!!.recycle()
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
            maskCanvas.setBitmap(mask)
            drawRoundRect(maskCanvas, maskPaint)

            if (combine != null) combine!!.recycle()
            combine = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            combineCanvas.setBitmap(combine)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = super.onTouchEvent(event)

        // A touch down during a running animation does not restart it; a disabled button gets no
        // fill.
        if (event.action == MotionEvent.ACTION_DOWN && !animatorSet.isRunning && isEnabled) {
            // Always measured from the bottom centre, not from the touch point, so every press has
            // the same radius and duration.
            val radius = getTargetRadius(width * 0.5f, height.toFloat())
            val duration = (radius / animationSpeed).toLong()

            fillAnimator.setValues(PropertyValuesHolder.ofFloat(PROPERTY_RADIUS, 0f, radius))
            fillAnimator.duration = duration
            textAnimator.duration = duration

            animatorSet.start()
        } else if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && !animatorSet.isRunning) {
            reset()
            invalidate()
        }

        return consumed
    }

    /**
     * setTextColor overwrites this color, so call it after setTextColor.
     */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
    }

    fun setBorderFillStyle() {
        borderPaint.style = Paint.Style.FILL
    }

    fun setBorderOutlineStyle() {
        borderPaint.style = Paint.Style.STROKE
    }

    /**
     * Only changes the color restored by reset; the shown text keeps its color until then.
     */
    fun setDefaultColor(color: Int) {
        defaultColor = color
    }

    /**
     * Like setBorderColor, this is overwritten by a later setTextColor.
     */
    fun setFillColor(color: Int) {
        fillPaint.color = color
    }

    companion object {

        /**
         * Key that fillAnimator's update listener uses to read its animated value.
         */
        private val PROPERTY_RADIUS = "radius"
        private val PROPERTY_TEXT_COLOR = "text_color"
    }

}
