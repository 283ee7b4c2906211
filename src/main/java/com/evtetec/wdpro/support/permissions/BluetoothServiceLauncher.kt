/*
 * A result launcher that also exposes an Intent launcher, which runAction needs for the Enable
 * step.
 */
package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.ResultLauncher
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface BluetoothServiceLauncher : ResultLauncher {
    val bluetoothServiceLauncher: ActivityResultLauncher<Intent>
}
