package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "transportation"

/*
* The DeepLinkTransportation enum provides deep link URL paths which map to destinations within the Transportation domain.
* */
enum class DeepLinkTransportation(
        override val link: String
) : DeepLink {
    /**
     * Only entry; ROOT is const so it can be read while entries are built.
     */
    CAR_LOCATOR(child(ROOT, "car_locator"));

    companion object {
    }

}
