package com.evtetec.tdstoo.utils.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.IdRes
import androidx.annotation.NonNull
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavIconAnimated(
    private val context: Context?,
    private val bottomNavigationView: BottomNavigationView
) {

    private fun assignSelectedState(icon: Drawable) {
        icon.state = stateSelected
    }

    private fun getLottieDrawable(@RawRes animationRes: Int): LottieDrawable {
        val lottieDrawable = LottieDrawable()
        // The composition loads asynchronously. The drawable is returned empty and starts playing
        // once loaded.
        LottieCompositionFactory.fromRawRes(context?.applicationContext, animationRes)
            .addListener { composition ->
                lottieDrawable.composition = composition
                lottieDrawable.playAnimation()
            }
        return lottieDrawable
    }

    private fun getStateListAnimated(
        @RawRes animationRes: Int,
        @NonNull inactiveIconDrawable: Drawable,
    ): StateListDrawable {
        val myDrawable = StateListDrawable()
        // StateListDrawable uses the first state set that matches, so selected must come before
        // unselected.
        myDrawable.addState(stateSelected, getLottieDrawable(animationRes))
        myDrawable.addState(stateUnSelected, inactiveIconDrawable)
        return myDrawable
    }

    /**
     * A getter, so each access builds a new array.
     */
    private val stateSelected get() = intArrayOf(android.R.attr.state_selected)
    private val stateUnSelected get() = intArrayOf(-android.R.attr.state_selected)

    private fun isLottieDrawable(iconDrawable: Drawable) = (iconDrawable is LottieDrawable)

    private fun playLottieAnimation(lottieDrawable: LottieDrawable) {
        lottieDrawable.playAnimation()
    }

    /**
     * Forcing the selected state makes current resolve to the Lottie drawable. Nothing is played if
     * the icon was not built by setIcon.
     */
    private fun transformToLottieAnimation(icon: Drawable) {
        assignSelectedState(icon)
        val lottie = icon.current as? LottieDrawable ?: return

        playLottieAnimation(lottieDrawable = lottie)
    }

    /**
     * Replays the animation as soon the tab is selected.
     */
    fun playAnimation(@IdRes idTabSelected: Int) {
        val icon = bottomNavigationView.menu.findItem(idTabSelected).icon
        icon?.let { iconDrawable ->
            val current = iconDrawable.current
            if (isLottieDrawable(current)) {
                (current as? LottieDrawable)?.let {
                    playLottieAnimation(lottieDrawable = it)
                }
            } else {
                // The icon has not switched to its selected state yet, so force it before playing.
                transformToLottieAnimation(iconDrawable)
            }
        }
    }

    /**
     * Set the [NavIcon] that will be used to represent every Tab.
     *
     * @param navIcon : [NavIcon] to be set as Tab Icon.
     */
    fun setIcon(navIcon: NavIcon) {
        // No-op when context is null or the inactive drawable cannot be loaded.
        context?.let {
            // getting the inactiveIcon
            val inactiveIconDrawable = ContextCompat.getDrawable(it, navIcon.inactiveIcon)
            inactiveIconDrawable?.let { inactiveDrawable ->
                // creates the StateListDrawable with the Tab two states: selected (active)
                // and unselected (inactive)
                val stateListAnimated =
                    getStateListAnimated(navIcon.animationRes, inactiveDrawable)
                // assign the State list to the Tab icon
                bottomNavigationView.menu.findItem(navIcon.idTab).icon = stateListAnimated
            }
        }
    }
}
