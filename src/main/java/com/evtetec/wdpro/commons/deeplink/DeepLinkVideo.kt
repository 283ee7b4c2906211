/*
 * Defines the fullscreen video deep link path and a video content key.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "video"

enum class DeepLinkVideo(
    override val link: String
) : DeepLink {
    FULLSCREEN(child(ROOT, "fullscreen"));

    companion object {

        const val VIDEO_CTX_CONTENT = "CTX"
    }

}
