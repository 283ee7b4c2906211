package com.evtetec.tdstoo.network.interceptors

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * A function annotation kept at runtime so reflection can detect it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IncludeSiteDate()
