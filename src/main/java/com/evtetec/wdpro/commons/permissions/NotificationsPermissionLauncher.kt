/*
 * Marks a ResultLauncher whose launcher takes one notifications permission name.
 */
package com.evtetec.wdpro.commons.permissions

import androidx.activity.result.ActivityResultLauncher

interface NotificationsPermissionLauncher : ResultLauncher {
    val notificationsPermissionLauncher: ActivityResultLauncher<String>
}
