/*
 * Maps media type strings to the enum each renderer expects: AnimatedImageView's animation type
 * and the dashboard's ImageType. Both mappings treat the URL and name variants alike, so "gifUrl"
 * and "gifName" both give GIF.
 */
package com.evtetec.wdpro.support.util

import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.views.AnimatedImageView
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaTypeUtil
@Inject
constructor() {

    // Null or unknown strings, including "peptasiaIcon" and "videoUrl", fall back to STATIC here.
    fun getAnimatedImageType(type: String?): AnimatedImageView.AnimationType {
        return when (type) {
            "lottieUrl" -> {
                AnimatedImageView.AnimationType.LOTTIE
            }
            "gifUrl" -> {
                AnimatedImageView.AnimationType.GIF
            }
            "gifName" -> {
                AnimatedImageView.AnimationType.GIF
            }
            "lottieName" -> {
                AnimatedImageView.AnimationType.LOTTIE
            }
            else -> AnimatedImageView.AnimationType.STATIC
        }
    }

    // Null or unrecognised values default to STATIC, the same result as "imageUrl" and
    // "imageName".
    fun getMediaImageType(type: String?): ImageType {
        return when (type) {
            "lottieUrl" -> {
                ImageType.ANIMATION
            }
            "lottieName" -> {
                ImageType.ANIMATION
            }
            "gifName" -> {
                ImageType.GIF
            }
            "gifUrl" -> {
                ImageType.GIF
            }
            "peptasiaIcon" -> {
                ImageType.PEPTASIA
            }
            "imageUrl" -> {
                ImageType.STATIC
            }
            "imageName" -> {
                ImageType.STATIC
            }
            "videoUrl" -> {
                ImageType.VIDEO
            }
            else -> ImageType.STATIC
        }
    }
}
