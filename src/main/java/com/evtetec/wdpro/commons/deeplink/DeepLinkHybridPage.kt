package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHybridPage : DeepLink {

    HYBRID_PAGE {
        // This is written as a literal rather than from ROOT. The two strings are equal, so change
        // both together.
        override val link = "hybridpage"
    };

    companion object {

        /**
         * The root, the base path of all paths available in this definition.
         */
        private const val ROOT = "hybridpage"

        /**
         * Query parameters
         */
        const val HYBRID_PAGE_TITLE_PARAM = "title"
        const val HYBRID_PAGE_HIDE_TITLE_PARAM = "hideTitle"
        const val HYBRID_PAGE_FOUNDATION_PARAM = "foundation"
        const val HYBRID_PAGE_URL_PARAM = "url"
        const val HYBRID_PAGE_REDIRECT_PARAM = "redirect"
    }

}
