package com.evtetec.tdstoo.managers.applinking.utils

import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails

/**
 * Gets the page to navigate to
 */
class AppLinkNavigationFactory {

    /**
     * Start the AppLink page navigation
     *
     * @param appLinkDetails details for the app link
     */
    fun defineLinkNavigation(
            appLinkDetails: AppLinkDetails
    ): Navigation{
        // Web-only links go straight to the browser. Otherwise the path rules are tried against
        // the uri without its query, then the uri rules against the full uri. Anything unmatched
        // opens in the browser with #no_ul appended. Each call returns a new navigation object.
        return AppLinkNavigation.defineDestination(appLinkDetails)
    }

    /**
     * Interface for app links.
     *
     * Calles the callback for the correct page to navigate to.
     */
    interface Navigation {

        /**
         * A callback for AppLinkNavigation
         */
        interface AppLinkNavigationCallback {

            /**
             * Redirect to open a web page in a web browser
             *
             * @param originalUri redirect link
             */
            fun toWebBrowser(originalUri: String)

            /**
             * Navigates to featured tab
             */
            fun toFeatured()

            /**
             * Navigates to ProductDetailFragment
             */
            fun toProductDetail(productId: String, originalUri: String)


            /**
             * Navigates to ProductListSearch
             */
            fun toProductListSearchPage(searchTerm: String)

            /**
             * Navigates to ProductListCategoryPage
             */
            fun toProductListCategoryPage(categoryId: String, refinementsQuery: String)

            /**
             * Navigates to MyBagFragment
             */
            fun toMyBag()

            /**
             * Navigates to OrderHistoryFragment
             */
            fun toOrderHistory()

            /**
             * Navigates to AccountFragment
             */
            fun toAccount()

            /**
             * Navigates to WishListFragment
             */
            fun toWishList()
        }

        /**
         * Starts the AppLink navigation
         *
         * @param appLinkNavigationCallback the navigation callback for the requested page
         */
        fun setDataAndNavigation(appLinkNavigationCallback: AppLinkNavigationCallback)

    }
}
