/*
 * Defines one kind of app link: a regex that recognises it, its navigation target and the
 * parameters extracted from it.
 */
package com.evtetec.tdstoo.managers.applinking

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.applinking.utils.FeaturePageAppLink

interface AppLinkType {
    fun getRegex(): String

    /**
     * Types that do not override this go to the feature page.
     */
    fun getAppLinkType(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
        return FeaturePageAppLink()
    }

    fun getParameters(appLinkDetails: AppLinkDetails): Map<String, String>
}
