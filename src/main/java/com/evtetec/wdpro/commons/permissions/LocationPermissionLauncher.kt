/*
 * Marks a ResultLauncher that supplies the launcher for location permission requests.
 */
package com.evtetec.wdpro.commons.permissions

import androidx.activity.result.ActivityResultLauncher

interface LocationPermissionLauncher : ResultLauncher {
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>>
}
