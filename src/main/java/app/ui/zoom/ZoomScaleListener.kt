package app.ui.zoom

import android.view.ScaleGestureDetector
import com.evtetec.tdstoo.ui.compound_views.zoomableimage.ZoomableImageView

/** A pinch puts the image in zoom mode and scales it with the gesture. */
class ZoomScaleListener(private val imageView: ZoomableImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        imageView.mode = ZoomTouchListener.ZOOM
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean = imageView.onScale(detector)
}
