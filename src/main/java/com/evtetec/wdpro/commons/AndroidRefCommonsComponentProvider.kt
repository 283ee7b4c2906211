/*
 * Supplies the commons component that holds app configuration and secret settings.
 */
package com.evtetec.wdpro.commons

interface AndroidRefCommonsComponentProvider {
    val androidRefCommonsComponent: AndroidRefCommonsComponent
}
