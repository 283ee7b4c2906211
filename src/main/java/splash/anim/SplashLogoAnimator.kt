/*
 * Plays a Lottie logo through three marker-bounded segments once its composition loads. The intro
 * plays once, the loop repeats while loading is still running, and the outro plays to the last
 * frame before doOnFinish is called. The Phase field is shared by the load callback and the
 * animator listener, and it decides what each repeat or end event does.
 */
package splash.anim

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieOnCompositionLoadedListener

class SplashLogoAnimator(
    private val lottieSplashScreenLogo: LottieAnimationView,
    private val doOnLoop: () -> Unit,
    private val doOnFinish: () -> Unit,
    private val isAppLoadingCompleted: () -> Boolean
) : LottieOnCompositionLoadedListener {

    enum class Phase { INTRO, LOOP, OUTRO, NONE }

    private var state: Phase = Phase.NONE

    private fun resetState() {
        state = Phase.NONE
    }

    override fun onCompositionLoaded(composition: LottieComposition) {
        with(lottieSplashScreenLogo) {
            // Clearing listeners and phase first stops a second load from stacking another
            // listener on the view.
            removeAllAnimatorListeners()
            resetState()
            repeatCount = 0

            val intro = composition.markers.find { it.name == "intro" }
            val loop = composition.markers.find { it.name == "loop" }
            val outro = composition.markers.find { it.name == "outro" }

            // Without an intro marker nothing plays and the phase stays NONE, so later end events
            // fall to the empty branch.
            if (intro != null) {
                state = Phase.INTRO
                setMinAndMaxFrame("intro", "loop", false)
                playAnimation()
            }

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    if (state == Phase.LOOP) {
                        doOnLoop()

                        // Once loading is done and an outro marker exists, the range becomes outro
                        // start through the composition's last frame and repeats stop, so the
                        // current run ends after the outro. Without an outro marker it keeps
                        // looping.
                        if (isAppLoadingCompleted()) {
                            outro?.let {
                                state = Phase.OUTRO
                                setMinAndMaxFrame(it.startFrame.toInt(), composition.endFrame.toInt())
                                repeatCount = 0
                            }
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    when (state) {
                        Phase.INTRO -> {
                            // Without a loop marker the phase stays INTRO and the animation stops
                            // after the intro.
                            loop?.let {
                                state = Phase.LOOP
                                setMinAndMaxFrame("loop", "outro", false)
                                repeatCount = LottieDrawable.INFINITE
                                playAnimation()
                            }
                        }
                        Phase.LOOP -> {
                            playAnimation()

                        }
                        Phase.OUTRO -> {
                            state = Phase.NONE
                            doOnFinish()
                        }
                        else -> {}
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
        }
    }
}
