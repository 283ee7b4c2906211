/*
 * Recognises the bare root link and keeps the default feature-page navigation.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails

/**
 * .{0} matches nothing, so only an empty string or a lone slash matches.
 */
private const val APP_LINK_FEATURED_REGEX = "^\\/?.{0}$"

class FeaturedTabAppLinkType : AppLinkType {
    override fun getRegex(): String {
        return APP_LINK_FEATURED_REGEX
    }

    override fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String> = mapOf()
}
