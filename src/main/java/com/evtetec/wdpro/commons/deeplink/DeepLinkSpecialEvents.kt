package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "specialevents"

/*
* The DeepLinkSpecialEvents enum provides deep link URL paths which map to destinations within the special events domain.
* */
enum class DeepLinkSpecialEvents(
        override val link: String
) : DeepLink {
    /**
     * The bare domain path is the same string as ROOT, so both must change together if renamed.
     */
    SPECIAL_EVENTS("specialevents"),
    BUY(child(ROOT, "buy")),
    LINKING(child(ROOT, "linking")),
    OVERVIEW(child(ROOT, "overview")),
    VIEW(child(ROOT, "view"));

    companion object {
    }

}
