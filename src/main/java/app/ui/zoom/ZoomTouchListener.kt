package app.ui.zoom

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.evtetec.tdstoo.ui.compound_views.zoomableimage.ZoomableImageView

/**
 * Feeds every touch to the pinch and double-tap detectors, and pans the image while one finger
 * drags it. The image matrix is applied again after each event.
 */
class ZoomTouchListener(
    private val imageView: ZoomableImageView,
    private val gestureDetector: GestureDetector,
    private val scaleGestureDetector: ScaleGestureDetector
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        val point = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                imageView.onTouchDown(point)
                imageView.mode = DRAG
            }
            MotionEvent.ACTION_MOVE -> if (imageView.mode == DRAG) imageView.onDrag(point)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> imageView.mode = NONE
        }
        imageView.imageMatrix = imageView.zoomableImageMatrix
        imageView.invalidate()
        return true
    }

    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }
}
