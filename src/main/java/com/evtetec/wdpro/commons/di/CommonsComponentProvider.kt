package com.evtetec.wdpro.commons.di

/**
 * Implemented by the host Application: hands the commons library the component its screens and
 * services take their dependencies from.
 */
interface CommonsComponentProvider {
    val commonsComponent: CommonsComponent
}
