package com.evtetec.wdpro.commons

/**
 * This annotation indicates that the class or method can be mocked for unit tests.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
