/*
 * Turns a DeepLinkDetails into a Navigation object and defines the callback interface that every
 * Navigation drives. Callers first build the target with defineLinkNavigation, then call
 * setDataAndNavigation with a NavigationCallback. The callback receives at most one deepLinkTo
 * call; the targets that hold a nullable value skip the call when that value is null.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

import com.evtetec.tdstoo.managers.deeplinking.mapper.DeepLinkDetails

class DeepLinkNavigationFactory {

    interface Navigation {
        interface NavigationCallback {
            fun deepLinkToFeatured()
            fun deepLinkToBag()
            fun deepLinkToAccount()
            fun deepLinkToWishList()
            fun deepLinkToEditIcon()
            fun deepLinkToSearch(searchQuery: String)
            fun deepLinkToProductDetail(productId: String)
            fun deepLinkToCategory(categoryId: String, sortOrder: String? = null)
        }
        fun setDataAndNavigation(navigationCallback: NavigationCallback)
    }

    fun defineLinkNavigation(deepLinkDetails: DeepLinkDetails) : Navigation =
        with(deepLinkDetails){
            // The flag is chosen by whether the last path segment is non-empty, so host "product"
            // with segment "123" takes this branch, while a bare "account" takes the other.
            if(isParameterized){
                ParameterizedNavigation.defineDestination(
                    destinationHost,
                    parameter,
                    queryParams
                )
            }else{
                NonParameterizedNavigation.defineDestination(destinationHost)
            }
        }
}
