/*
 * Marks a ResultLauncher with the shared camera, storage and microphone launcher.
 */
package com.evtetec.wdpro.commons.permissions

import androidx.activity.result.ActivityResultLauncher

interface PermissionLauncher : ResultLauncher {
    val permissionLauncher: ActivityResultLauncher<Array<String>>
}
