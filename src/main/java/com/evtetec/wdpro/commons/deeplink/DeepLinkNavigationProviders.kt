package com.evtetec.wdpro.commons.deeplink

import javax.inject.Qualifier

/**
 * Qualifier for instances of [DeepLinkNavigationProvider], which provide a navigation entry
 * given a deep link uri.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkNavigationProviders
