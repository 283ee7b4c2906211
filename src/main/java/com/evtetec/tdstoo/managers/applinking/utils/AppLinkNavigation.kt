package com.evtetec.tdstoo.managers.applinking.utils

import android.net.UrlQuerySanitizer
import com.evtetec.tdstoo.managers.applinking.AccountAppLinkType
import com.evtetec.tdstoo.managers.applinking.AppLinkType
import com.evtetec.tdstoo.managers.applinking.FeaturedTabAppLinkType
import com.evtetec.tdstoo.managers.applinking.MyBagAppLinkType
import com.evtetec.tdstoo.managers.applinking.OrderHistoryAppLinkType
import com.evtetec.tdstoo.managers.applinking.ProductDetailAppLinkType
import com.evtetec.tdstoo.managers.applinking.ProductListCategoryAppLinkType
import com.evtetec.tdstoo.managers.applinking.ProductListSearchAppLinkType
import com.evtetec.tdstoo.managers.applinking.WishListAppLinkType
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails

/**
 * This class implements the conditions for defining the destination page from the applinking.
 */
internal class AppLinkNavigation {

    companion object {

        /**
         * Receives a AppLinkDetails obj and builds the conditions to find the corresponding link type.
         * The resulting AppLinkType will be used to define the destination page for the applinking.
         *
         * @param appLinkDetails a object with the already processed details of the appLink intent
         * @return the navigation for the mapped AppLinkType, or a web page navigation if it can't find a corresponding link type
         */
        fun defineDestination(appLinkDetails: AppLinkDetails): AppLinkNavigationFactory.Navigation {
            // Checked first, so links flagged web-only never reach the in-app rules.
            if (appLinkDetails.isWebOnly) {
                return WebPageAppLink(appLinkDetails.originalUri)
            }

            val appLinkByPathSegment = getAppLinkByPathSegment(appLinkDetails)

            // If a path rule matches but its getAppLinkType returns null, the uri rules are
            // skipped and the browser fallback is used. Anything unmatched opens in the browser
            // with #no_ul appended, so the link counts as web-only if it comes back to the app.
            return if (appLinkByPathSegment != null) {
                appLinkByPathSegment.getAppLinkType(appLinkDetails)
            } else {
                getAppLinkByOriginalUri(appLinkDetails)?.getAppLinkType(appLinkDetails)
            } ?: WebPageAppLink(appendNoUrlToAvoidLoop(appLinkDetails.originalUri))
        }

        /**
         * Finds a type of app link based on a list of already known applinking types.
         * Scenarios where path segments are available in the details of the app link
         * 1. We add the home page if there are no segments in the path
         * 2. We try to find a type of applink using a list of rules
         * 3. If we don't find a type of applink for the segments, then we try to find one based on the original uri
         * 4. If everything fails we return null
         *
         * @param appLinkDetails a object with the already processed details of the appLink intent
         * @return AppLinkType or null if it can't find one
         */
        private fun getAppLinkByPathSegment(appLinkDetails: AppLinkDetails): AppLinkType? {
            if (appLinkDetails.pathSegments.isNotEmpty()) {
                for (appLink in getAppLinks()) {
                    // Matched against the uri without its query, so query parameters cannot select
                    // a path rule. The first match wins.
                    if (Regex(appLink.getRegex()).containsMatchIn(appLinkDetails.noParametersUri)) {
                        return appLink
                    }
                }

            } else { // if there are no pathSegments, go to the home page
                return FeaturedTabAppLinkType()
            }
            return null
        }

        /**
         * Finds a type of app link based on a list of already known applinking types.
         * If we arrive here is because no applink type matched the path segments of the url.
         * 1. We add the home page if the original uri is empty
         * 2. We try to find tha applink type by the original uri
         * 3. If everything fails we return null
         *
         * @param appLinkDetails a object with the already processed details of the appLink intent
         * @return AppLinkType or null if it can't find one
         */
        private fun getAppLinkByOriginalUri(appLinkDetails: AppLinkDetails): AppLinkType? {
            // An empty uri loads the home page rather than the browser.
            return if (appLinkDetails.originalUri.isNotEmpty()) {
                for (appLink in getAppLinksForOriginalUri()) {
                    // Unlike the path rules, these regexes see the full uri, including its query
                    // string.
                    if (Regex(appLink.getRegex()).containsMatchIn(appLinkDetails.originalUri)) {
                        return appLink
                    }
                }
                null
            } else {
                FeaturedTabAppLinkType() // load the home page
            }
        }

        /**
         * @return a list of all available app links
         */
        private fun getAppLinks(): ArrayList<AppLinkType> {
            // Order matters: the first matching regex wins, so the featured tab entry is used only
            // when no earlier rule matches.
            return arrayListOf(
                    AccountAppLinkType(),
                    WishListAppLinkType(),
                    MyBagAppLinkType(),
                    OrderHistoryAppLinkType(),
                    FeaturedTabAppLinkType()
            )
        }

        /**
         * @return a list of all available app links based on the original uri
         */
        private fun getAppLinksForOriginalUri(): ArrayList<AppLinkType> {
            // Order matters here too: the first regex that matches the full uri wins.
            return arrayListOf(
                    ProductDetailAppLinkType(),
                    ProductListSearchAppLinkType(),
                    ProductListCategoryAppLinkType()

            )
        }

        /**
         * Check if the app link needs to only open a page on a web browser
         * @param appLink the app link to parse
         * @return a Boolean, true if is web only, false if not
         */
        private fun isWebOnly(appLink: String): Boolean {
            // The $web_only query value counts only when it reads true, ignoring case.
            val webOnlyParam = UrlQuerySanitizer(appLink).getValue("\$web_only")
            // #no_ul is the marker appendNoUrlToAvoidLoop adds, so a link sent to the browser once
            // is not routed back into the app.
            return webOnlyParam.toBoolean() || appLink.contains("#no_ul") // a word that is added to all urls that were generated by android to avoid an android loop.
        }

        /**
         * Adds a identified that needs to be appended to all urls. This will tell the reader that the url already generated
         * by android so it can open as a web page.
         *
         * @param originalUri the app link to parse
         */
        private fun appendNoUrlToAvoidLoop(originalUri: String): String {
            // Links that are already web-only keep their form, so the marker is never appended
            // twice.
            return if (isWebOnly(originalUri)) {
                originalUri
            } else originalUri + "#no_ul"
        }
    }
}
