/*
 * Serializable, read-only holder of a string block list and two version strings.
 */
package com.evtetec.wdpro.mobileorder.model

import java.io.Serializable

class MobileOrderNewRelicLogging(
    val blockList: List<String>,
    val maxAppVersionLegacyEnabled: String,
    val minAppVersionEnabled: String
): Serializable
