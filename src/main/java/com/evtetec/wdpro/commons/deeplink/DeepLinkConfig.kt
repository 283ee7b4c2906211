package com.evtetec.wdpro.commons.deeplink

/**
 * Deep link navigation provider that delegates all lookups to the given composite provider.
 */
data class DeepLinkConfig(
    private val deepLinkProviderComposite: DeepLinkNavigationProvider
): DeepLinkNavigationProvider by deepLinkProviderComposite
