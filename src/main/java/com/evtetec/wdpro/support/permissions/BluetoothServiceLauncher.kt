package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.ResultLauncher
import result.CaptureError

interface BluetoothServiceLauncher : ResultLauncher {
    /**
     * Runs the Bluetooth enable request that runAction starts for Action.Enable.
     */
    val bluetoothServiceLauncher: CaptureError
}
