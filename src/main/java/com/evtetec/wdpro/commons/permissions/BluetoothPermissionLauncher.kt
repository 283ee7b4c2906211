/*
 * Marks a ResultLauncher that supplies the launcher for Bluetooth permission requests.
 */
package com.evtetec.wdpro.commons.permissions

import androidx.activity.result.ActivityResultLauncher

interface BluetoothPermissionLauncher : ResultLauncher {
    val bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
}
