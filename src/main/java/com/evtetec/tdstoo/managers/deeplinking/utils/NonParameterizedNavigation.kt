/*
 * Maps the host of a link with no path segment to its navigation target. Any other host, null
 * included, falls back to FeaturedDeepLink.
 */
package com.evtetec.tdstoo.managers.deeplinking.utils

internal class NonParameterizedNavigation{
    companion object {
        fun defineDestination(destinationHost: String?) : DeepLinkNavigationFactory.Navigation =
            when (destinationHost) {
                "account" -> AccountDeepLink()
                "my-bag" -> MyBagDeepLink()
                "wishlist" -> WishListDeepLink()
                "editicon" -> EditIconDeepLink()
                else -> FeaturedDeepLink()
            }
    }
}
