/*
 * Enumerates the PhotoPass deep links under two roots. Ten entries derive their link through child
 * from ROOT, six derive it from AR_ROOT, and three give a literal string. The companion holds
 * parameter key names.
 */
package com.evtetec.wdpro.commons.deeplink

/**
 * A second root for the camera entries. LAL through EXPLORE use it instead of ROOT, so their links
 * are not derived from ROOT.
 */
private const val AR_ROOT = "photopass_camera"
private const val ROOT = "photopass"

enum class DeepLinkPhotoPass : DeepLink {
    PHOTOPASS {
        override val link = "photopass"
    },
    /**
     * A literal path with its own root text rather than ROOT. It is distinct from GALLERY, which
     * derives from ROOT.
     */
    PHOTO_PASS_GALLERY {
        override val link = "photo_pass/gallery"
    },
    CODE {
        override val link = child(ROOT, "code")
    },
    SCAN {
        override val link = child(ROOT, "scan")
    },
    GALLERY {
        override val link = child(ROOT, "gallery")
    },
    ATTRACTION_PREVIEW_WALL {
        override val link = child(ROOT, "attractionpreviewwall")
    },
    /**
     * Derived from ROOT, whereas MEMORY_MAKER below is the bare memorymaker string with no root.
     */
    ROOT_MEMORY_MAKER {
        override val link = child(ROOT, "memorymaker")
    },
    MEMORY_MAKER {
        override val link = "memorymaker"
    },
    LINK {
        override val link = child(ROOT, "link")
    },
    BUY_PHOTOS {
        override val link = child(ROOT, "buyphotos")
    },
    MISSING_PHOTOS {
        override val link = child(ROOT, "missing_photos")
    },
    EXPIRATION_EXTENSION {
        override val link = child(ROOT, "expirationextension")
    },
    LAL {
        override val link = child(AR_ROOT, "mkmemories")
    },
    AR_LENS {
        override val link = child(AR_ROOT, "lenses")
    },
    LEAVE_MEMORY {
        override val link = child(AR_ROOT, "leaveamemory")
    },
    PURCHASE_MEMORY {
        override val link = child(AR_ROOT, "purchasememory")
    },
    VIEW_MEMORIES {
        override val link = child(AR_ROOT, "explorememories")
    },
    EXPLORE {
        override val link = child(AR_ROOT, "explore")
    },

    EZPRINTS {
        override val link = child(ROOT, "ezprints")
    };
    companion object {
        const val PARAM_TEMPLATE_ID = "templateId"
        const val PARAM_LENS = "lensId"
        const val PARAM_AUTOMATED = "automated"
        const val PARAM_DRAFTS = "drafts"
        const val PARAM_VIEW_TYPE = "viewType"
        const val PARAM_MEMORY_SHARE_ID = "shareId"
    }
}
