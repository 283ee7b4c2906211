/*
 * Displays a drawable through an image matrix so the user can pan and pinch-zoom it, with
 * saveScale holding the zoom relative to the fitted size, clamped between MIN_ZOOM and MAX_ZOOM.
 * Each time the measured size changes while the image is not zoomed, onMeasure scales the drawable
 * to fit, centres it and records the fitted content size. The touch listener, built with the two
 * gesture detectors, feeds onTouchDown, onDrag and onScale. onTouchDown must come before onDrag
 * because it sets the last point that drag deltas are measured from. Every pan, zoom and
 * re-measure ends in fixTranslation, which keeps the content inside the view.
 */
package com.evtetec.tdstoo.ui.compound_views.zoomableimage

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.zoom.ZoomDoubleTapListener
import app.ui.zoom.ZoomScaleListener
import app.ui.zoom.ZoomTouchListener
import zoom.ZoomAnimator

class ZoomableImageView(context: Context, attr: AttributeSet) :
    AppCompatImageView(context, attr) {

    var viewWidth: Int = 0
    var viewHeight: Int = 0
    private var contentHeight: Float = 0.toFloat()
    private var contentWidth: Float = 0.toFloat()
    private var prevHeight: Int = 0
    private var prevWidth: Int = 0
    var mode: Int = 0
    var initialAdjustedToScreenScale: Float = 0.toFloat()
    val zoomableImageMatrix: Matrix = Matrix()
    private val last: PointF = PointF()
    private val start: PointF = PointF()
    /**
     * Scratch buffer for the 3x3 matrix values; fixTranslation refills it, and onMeasure reads the
     * fitted scale from it.
     */
    private val matrixValues: FloatArray = FloatArray(9)
    /**
     * Zoom factor on top of the fit-to-view scale; 1 means the image is exactly fitted.
     */
    var saveScale: Float = 1f
    private val gestureDetector: GestureDetector = GestureDetector(context, ZoomDoubleTapListener(this))
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, ZoomScaleListener(this))

    init {
        imageMatrix = zoomableImageMatrix
        scaleType = ImageView.ScaleType.MATRIX
        resetScale()
        setOnTouchListener(ZoomTouchListener(this, gestureDetector, scaleGestureDetector))
    }

    /**
     * Reads the current translation and shifts the matrix back by whatever offset keeps the scaled
     * content within the allowed range on each axis.
     */
    private fun fixTranslation() {
        zoomableImageMatrix.getValues(matrixValues)

        val fixedTranslationX =
            computeTranslationOffset(matrixValues[Matrix.MTRANS_X], viewWidth.toFloat(), contentWidth * saveScale)
        val fixedTranslationY =
            computeTranslationOffset(matrixValues[Matrix.MTRANS_Y], viewHeight.toFloat(), contentHeight * saveScale)

        if (fixedTranslationX != 0f || fixedTranslationY != 0f)
            zoomableImageMatrix.postTranslate(fixedTranslationX, fixedTranslationY)
    }


    /**
     * Blocks panning along an axis whose scaled content already fits inside the view, so small
     * content cannot be dragged around.
     */
    private fun constrainDelta(delta: Float, viewDimension: Float, imageDimension: Float): Float {
        return if (imageDimension <= viewDimension) {
            0f
        } else delta
    }


    /**
     * If the content is smaller than the view, the allowed translation is [0, view - image], so
     * the content stays fully visible. If it is larger, the range is [view - image, 0], so no gap
     * shows at an edge. Example: view 1000 and image 1500 give [-500, 0]; translation 100 returns
     * -100, and -700 returns 200.
     */
    private fun computeTranslationOffset(translation: Float, viewDimension: Float, imageDimension: Float): Float {
        var minTrans: Float
        var maxTrans: Float

        if (imageDimension <= viewDimension) {
            minTrans = 0f
            maxTrans = viewDimension - imageDimension
        } else {
            minTrans = viewDimension - imageDimension
            maxTrans = 0f
        }

        when {
            translation < minTrans -> return -translation + minTrans
            translation > maxTrans -> return -translation + maxTrans
        }
        return 0f
    }

    fun resetScale() {
        saveScale = 1f
    }

    fun resetState() {
        saveScale = 1f
        contentWidth = 0f
        contentHeight = 0f
        prevHeight = 0
        prevWidth = 0
        mode = 0
        scaleType = ImageView.ScaleType.MATRIX
    }

    //Pan & Zoom
    fun onDrag(point: PointF) {
        // While zoomed in, stops the parent from intercepting touches so a scrolling container
        // does not steal the pan.
        if (saveScale > 1f)
            parent.requestDisallowInterceptTouchEvent(true)
        else
            parent.requestDisallowInterceptTouchEvent(false)

        val deltaX = point.x - last.x
        val deltaY = point.y - last.y

        val fixTransX = constrainDelta(deltaX, viewWidth.toFloat(), contentWidth * saveScale)
        val fixTransY = constrainDelta(deltaY, viewHeight.toFloat(), contentHeight * saveScale)
        zoomableImageMatrix.postTranslate(fixTransX, fixTransY)
        fixTranslation()
        last.set(point.x, point.y)
    }

    /**
     * Example: saveScale 2.5 and factor 1.5 give 3.75, which is clamped to 3. The factor becomes 3
     * / 2.5 = 1.2, so the matrix scales only as far as the clamp allows.
     */
    fun onScale(detector: ScaleGestureDetector): Boolean {
        var scaleFactor = detector.scaleFactor
        val originalScale = saveScale
        saveScale *= scaleFactor
        if (saveScale > MAX_ZOOM) {
            saveScale = MAX_ZOOM
            scaleFactor = MAX_ZOOM / originalScale
        } else if (saveScale < MIN_ZOOM) {
            saveScale = MIN_ZOOM
            scaleFactor = MIN_ZOOM / originalScale
        }

        // When either scaled dimension still fits in the view, it zooms about the view centre
        // rather than the finger focus, which keeps small content centred.
        if (contentWidth * saveScale <= viewWidth || contentHeight * saveScale <= viewHeight)
            zoomableImageMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f)
        else
            zoomableImageMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)

        fixTranslation()
        zoomableImageMatrix.getValues(matrixValues)
        return true
    }

    fun onTouchDown(point: PointF) {
        last.set(point)
        start.set(last)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)

        //
        // Rescales image on rotation
        //
        if ((prevWidth != viewWidth || prevHeight != viewHeight)
            && viewWidth != 0
            && viewHeight != 0) {
            prevHeight = viewHeight
            prevWidth  = viewWidth

            // Refits only when not zoomed; a zoomed image keeps its matrix and only has its
            // translation corrected.
            if (saveScale == 1f) {
                // Returns without fitting when there is no drawable or it reports a zero intrinsic
                // size, because the scale division needs both sizes.
                if (drawable?.let { it.intrinsicWidth != 0 && it.intrinsicHeight != 0 } != true) return
                //
                // Fit to screen
                //
                val box = drawable!!

                val scaleX   = viewWidth.toFloat() / box.intrinsicWidth.toFloat()
                val scaleY   = viewHeight.toFloat() / box.intrinsicHeight.toFloat()

                // Takes the smaller axis ratio so the whole image fits. Example: view 1000x2000
                // and drawable 500x500 give scale 2, which leaves 500 px of spare height above and
                // below.
                val scale    = scaleX.coerceAtMost(scaleY)
                zoomableImageMatrix.setScale(scale, scale)

                // Center the image
                var redundantYSpace = viewHeight.toFloat() - scale * box.intrinsicHeight.toFloat()
                var redundantXSpace = viewWidth.toFloat()  - scale * box.intrinsicWidth.toFloat()

                redundantYSpace /= 2f
                redundantXSpace /= 2f

                zoomableImageMatrix.postTranslate(redundantXSpace, redundantYSpace)
                // Content size is the fitted image size: 1000x1000 in the example above.
                contentHeight = viewHeight - 2 * redundantYSpace
                contentWidth  = viewWidth  - 2 * redundantXSpace
                setImageMatrix(zoomableImageMatrix)
            }

            // fixTranslation also refills matrixValues, so the scale read on the next line is
            // current.
            fixTranslation()
            initialAdjustedToScreenScale = matrixValues[Matrix.MSCALE_X]
        }
    }

    companion object {
        const val MAX_ZOOM = 3.0f
        const val MIN_ZOOM = 1.0f
    }

    fun setScaleOnDoubleTap() {
        // Posts the animator to the view's message queue, so it runs on the UI thread after the
        // current event.
        post(ZoomAnimator(this))
    }
}
