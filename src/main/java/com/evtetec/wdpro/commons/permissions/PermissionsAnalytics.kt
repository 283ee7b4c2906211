/*
 * Holds the strings used when permission results go to analytics: a type label per permission, the
 * category and type keys attached to each event, and the action names for allow, deny and
 * permanent deny.
 */
package com.evtetec.wdpro.commons.permissions

const val LOCATION_PERMISSION_ANALYTICS: String = "Location"
const val BACKGROUND_LOCATION_PERMISSION_ANALYTICS: String = "BackgroundLocation"
const val CAMERA_PERMISSION_ANALYTICS: String = "Camera"
const val STORAGE_PERMISSION_ANALYTICS: String = "Storage"
const val ACCOUNTS_PERMISSION_ANALYTICS: String = "Accounts"
const val BLUETOOTH_SCAN_ANALYTICS: String = "Bluetooth scan"
const val BLUETOOTH_CONNECT_ANALYTICS: String = "Bluetooth connect"
const val BLUETOOTH_ADVERTISE_ANALYTICS: String = "Bluetooth advertise"
/**
 * No Permissions constant carries this label; the helper only compares against it when filtering
 * which results are tracked.
 */
const val BLUETOOTH_ENABLE_ANALYTICS: String = "Bluetooth enable"
const val MICROPHONE_PERMISSION_ANALYTICS: String = "Microphone"
const val NOTIFICATIONS_ANALYTICS: String = "Notifications"

const val LINK_CATEGORY: String = "link.category"
const val GLOBAL: String = "Global"
const val PERMISSIONS_ACTION: String = "Permissions"
const val PERMISSION_TYPE: String = "Permission.type"
const val PERMISSION_ALLOW_ACTION: String = "Permissions_allow"
const val PERMISSION_DENIED_ACTION: String = "Permissions_denied"
const val PERMISSION_DENIED_PERMANENTLY_ACTION: String = "Permissions_denied_permanently"
