/*
 * Linking hub tab kinds, each paired with a string key.
 */
package com.evtetec.wdpro.support.linking

enum class LinkingHubTabType(val key: String) {
    CAMERA_VIEW("camera"),
    SCAN_VIEW("scan"),
    MANUAL_ENTRY_VIEW("manual_entry");
}
