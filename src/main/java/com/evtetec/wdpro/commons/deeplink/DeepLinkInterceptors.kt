package com.evtetec.wdpro.commons.deeplink

import javax.inject.Qualifier

/**
 * [DeepLinkInterceptors] is a qualifier type that will be used to find instances
 * of [DeepLinkInterceptor]
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkInterceptors
