package com.evtetec.wdpro.support.widget

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Shareable Loading Spinner that plays the loader animation in an endless loop.
 */
class LoadingSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setAnimation(ASSET_NAME)
        // INFINITE loops the loader with no end; playback stops only if something cancels or
        // pauses it.
        repeatCount = LottieDrawable.INFINITE
    }

    companion object {
        private const val ASSET_NAME = "lottie_loader.json"
    }
}
