/*
 * Turns off the scan-area overlay drawn by the inherited scan-area manager.
 */
package com.evtetec.wdpro.support.barcode

import com.evtetec.wdpro.scanner.zxing.client.managers.ScanAreaManagerImpl

class NoOverlayScanManager : ScanAreaManagerImpl() {
    override fun showScanAreaOverlay(): Boolean {
        return false
    }
}
