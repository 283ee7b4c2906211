package com.evtetec.tdstoo.utils.bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.RawRes

/**
 * Holds the information to build every Tab Icon.
 *
 * @property idTab : [IdRes] that contains current Tab Menu Id.
 * @property animationRes : [RawRes] that contains the Lottie Animation Id.
 * @property inactiveIcon : [DrawableRes] that contains the Inactive Icon Id.
 */
data class NavIcon(
    @IdRes val idTab: Int,
    @RawRes val animationRes: Int,
    @DrawableRes val inactiveIcon: Int,
)
