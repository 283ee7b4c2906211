/*
 * Shows a Lottie view and loads an image into it when an ImageDefinition is given, or applies
 * defaultVisibility (GONE unless overridden) when the definition is null.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.util.ImageUtils

fun loadImage(
    context: Context,
    view: LottieAnimationView,
    imageDefinition: ImageDefinition?,
    placeHolder: Int? = null,
    defaultVisibility: Int = View.GONE,
    fitCenterCropRight: Boolean = false,
    isBackground: Boolean = false
) {
    imageDefinition?.let {
        view.visibility = View.VISIBLE
        // Center-crop is set only for backgrounds; otherwise the view keeps its current scale
        // type.
        if (isBackground) view.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageUtils.loadImage(context, view, it, placeHolder, fitCenterCropRight = fitCenterCropRight)
    } ?: run {
        view.visibility = defaultVisibility
    }
}
