/*
 * Declares shared string constants naming launcher registration and location settings variants.
 */
package com.evtetec.wdpro.support

const val LAUNCHER_REGISTRATION = "launcherRegistration"
const val LAUNCHER_REGISTRATION_WITH_BACKGROUND = ""
const val LOCATION_SETTINGS_DEFAULT = "locationSettingsDefault"
const val LOCATION_SETTINGS_ONBOARDING = "locationSettingsOnboarding"
