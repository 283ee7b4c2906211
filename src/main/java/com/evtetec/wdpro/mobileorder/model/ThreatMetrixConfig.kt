/*
 * Serializable holder for a single nullable minimum-app-version string.
 */
package com.evtetec.wdpro.mobileorder.model

import java.io.Serializable

class ThreatMetrixConfig(val minAppVersion: String?) : Serializable
