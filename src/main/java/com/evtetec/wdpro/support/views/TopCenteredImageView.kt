package com.evtetec.wdpro.support.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

/**
 * We use this class to place an image centered horizontally and top vertically
 */
class TopCenteredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX is needed for the imageMatrix set in setFrame to take effect.
        scaleType = ScaleType.MATRIX
    }

    private fun getUsedScaleFactor(
        frameWidth: Float,
        imageWidth: Float,
        frameHeight: Float,
        imageHeight: Float
    ): Pair<Float, Float> {
        return if (frameWidth == imageWidth && frameHeight == imageHeight) {
            // drawable's width & height == Frame width & height. No need to scale and horizontal translate
            Pair(ORIGINAL_SCALE, 0f)
        } else {
            val horizontalScaleFactor = frameWidth / imageWidth
            val verticalScaleFactor = frameHeight / imageHeight
            // The larger factor makes the image cover the frame, cropping overflow. E.g. frame 100
            // x 200, image 100 x 100: factors 1 and 2, scale 2, tx = (100 - 200) / 2 = -50.
            if (verticalScaleFactor > horizontalScaleFactor) {
                // we let the height to match the frame
                // tx = horizontal translation that centers the scaled image within the frame
                val tx = (frameWidth - imageWidth * verticalScaleFactor) / 2

                // verticalScaleFactor is used for both axes in order to maintain `aspect ratio` concept
                Pair(verticalScaleFactor, tx)
            } else {
                // the width matches the frame, so no horizontal translation is needed; horizontalScaleFactor is used for both axes to respect `aspect ratio` concept
                Pair(horizontalScaleFactor, 0f)
            }
        }
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // Without a drawable there is nothing to scale, so the matrix is left unchanged.
        drawable ?: return super.setFrame(left, top, right, bottom)
        val frameWidth = right.toFloat() - left
        val frameHeight = bottom.toFloat() - top

        // <imageWidth, ImageHeight> pair is the raw image dimensions.
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()

        val (scaleFactor, hTranslation) = getUsedScaleFactor(frameWidth, imageWidth, frameHeight, imageHeight)
        val m = imageMatrix
        // Scaling about the origin keeps the image's top edge at y = 0; only a horizontal shift
        // follows.
        m.setScale(scaleFactor, scaleFactor, 0f, 0f)
        m.postTranslate(hTranslation, 0f)
        imageMatrix = m
        return super.setFrame(left, top, right, bottom)
    }

    companion object {
        const val ORIGINAL_SCALE = 1f
    }
}
