/*
 * Holds the fixed request codes used to match permission and settings results to the requests that
 * caused them.
 */
package com.evtetec.wdpro.support.permissions

object RequestCodes {
    /**
     * Codes in the 3000s tag settings or service checks and those in the 2000s tag permission
     * requests; all are distinct.
     */
    const val REQUEST_CHECK_SETTINGS = 3000
    const val REQUEST_LOCATION_PERMISSION_CODE = 2000
    const val REQUEST_CAMERA_PERMISSION_CODE = 2001
    const val REQUEST_STORAGE_PERMISSION_CODE = 2002
    const val REQUEST_MICROPHONE_PERMISSION_CODE = 2003
    const val REQUEST_BLUETOOTH_SCAN_PERMISSION_CODE = 2004
    const val REQUEST_BLUETOOTH_CONNECT_PERMISSION_CODE = 2005

    const val REQUEST_BLUETOOTH_ENABLE_SETTINGS_CHECK = 3003
    const val REQUEST_BLUETOOTH_ADVERTISE_PERMISSION_CODE = 2006

    const val REQUEST_LOCATION_SETTINGS_CHECK = 3001
    const val REQUEST_ONBOARDING_LOCATION_SETTINGS_CHECK = 3002
}
