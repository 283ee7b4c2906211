package com.evtetec.wdpro.commons.deeplink

/** Enum encompassing the deep links for MagicAR */
enum class DeepLinkMagicAR : DeepLink {
    /**
     * Root-level link built from a bare string, with no parent path.
     */
    MAGIC_AR {
        override val link = "magicar"
    }
}
