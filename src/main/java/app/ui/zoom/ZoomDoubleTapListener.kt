package app.ui.zoom

import android.view.GestureDetector
import android.view.MotionEvent
import com.evtetec.tdstoo.ui.compound_views.zoomableimage.ZoomableImageView

/** A double tap steps the image to its next zoom level. */
class ZoomDoubleTapListener(private val imageView: ZoomableImageView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        imageView.setScaleOnDoubleTap()
        return true
    }
}
