/*
 * Maps the host of a link with a non-empty last path segment to a target that receives that
 * segment. Any host other than product or category, null included, becomes a search.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class ParameterizedNavigation {
    companion object {
        fun defineDestination(destinationHost: String?,
                              parameter: String?,
                              queryParams: Map<String, String>) : DeepLinkNavigationFactory.Navigation =
            when (destinationHost) {
                "product" -> ProductDetailDeepLink(parameter)
                "category" -> CategoryDeepLink(parameter, queryParams)
                else -> SearchDeepLink(parameter)
            }
    }

}
