/*
 * Exposes the park app configuration and secret settings to shared code.
 */
package com.evtetec.wdpro.commons

import com.evtetec.wdpro.commons.settings.SecretConfig

interface AndroidRefCommonsComponent {
    val parkAppConfiguration: ParkAppConfiguration
    val secretConfig: SecretConfig
}
