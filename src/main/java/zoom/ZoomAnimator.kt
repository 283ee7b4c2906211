/*
 * Animates the image toward its next zoom level, one frame per run, reposting itself every 16 ms
 * until the limit is crossed. The constructor takes the matrix's x scale as the starting scale;
 * each frame multiplies it by 1.05 or 0.94, applies that factor to the view's matrix about its
 * centre and sets the matrix back. Crossing the limit stores the new level in saveScale and ends
 * the reposting.
 */
package zoom

import com.evtetec.tdstoo.ui.compound_views.zoomableimage.ZoomableImageView

class ZoomAnimator(private val imageView: ZoomableImageView) : Runnable {
    private val matrixValues = FloatArray(9)
    private var initialScale: Float = 0F
    private var currentScale: Float = 0F

    init {
        imageView.zoomableImageMatrix.getValues(matrixValues)
        initialScale = matrixValues[0]
        currentScale = initialScale
    }

    // Zooms in when the next level is higher than the current one, zooms out otherwise
    private fun getTargetStep(): Float = when {
        getScaleLimit() > imageView.saveScale -> 1.05F
        else -> 0.94F
    }

    // Next zoom level in the cycle 1.0 -> 1.7 -> 3.0 -> 1.0
    private fun getScaleLimit(): Float = when {
        imageView.saveScale >= 1.0F && imageView.saveScale < 1.7F -> 1.7F
        imageView.saveScale >= 1.7F && imageView.saveScale < 3.0F -> 3.0F
        else -> 1.0F
    }

    private fun isZoomingIn() = getTargetStep() >= 1.0F

    override fun run() {
        var step = getTargetStep()
        // Example: at saveScale 1.2 the limit is 1.7 times the screen-fit scale and each frame
        // grows by 1.05.
        val limit = getScaleLimit() * imageView.initialAdjustedToScreenScale

        currentScale *= step

        when {
            isZoomingIn() && currentScale <= limit -> imageView.postDelayed(this, 16L)
            isZoomingIn() && currentScale > limit -> {
                currentScale = getScaleLimit() / imageView.saveScale
                imageView.saveScale = getScaleLimit()
            }
            !isZoomingIn() && currentScale >= limit -> imageView.postDelayed(this, 16L)
            !isZoomingIn() && currentScale < limit -> {
                currentScale = getScaleLimit() / imageView.saveScale
                imageView.saveScale = getScaleLimit()
                // The zoom-out frame that crosses the limit applies no scale, whereas the zoom-in
                // frame that crosses it still applies 1.05.
                step = 1F
            }
        }

        imageView.zoomableImageMatrix.postScale(step, step, imageView.viewWidth / 2F, imageView.viewHeight / 2F)

        imageView.imageMatrix = imageView.zoomableImageMatrix
    }
}
