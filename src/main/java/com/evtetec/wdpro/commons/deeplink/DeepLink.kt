/*
 * Contract for deep link enums: each constant supplies its link path string.
 */
package com.evtetec.wdpro.commons.deeplink

interface DeepLink {
    val link: String
}
