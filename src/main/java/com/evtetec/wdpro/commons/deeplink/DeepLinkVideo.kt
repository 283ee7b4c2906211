package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkVideo(
    private val link: String
) : DeepLink {
    FULLSCREEN(child(ROOT, "fullscreen"));

    companion object {
        private const val ROOT = "video"

        /**
         * Public constant, unlike ROOT, which only builds the FULLSCREEN path.
         */
        const val VIDEO_CTX_CONTENT = "CTX"
    }

    override fun getLink(): String {
        return link
    }
}
