/*
 * Defines the recommender onboarding deep link path and its version parameter name.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT_MERLIN = "merlin"

enum class DeepLinkRecommender(
    override val link: String
) : DeepLink {
    ONBOARDING(child(ROOT_MERLIN, "onboarding"));

    companion object {
        const val PARAM_VERSION = "version"

    }


}
