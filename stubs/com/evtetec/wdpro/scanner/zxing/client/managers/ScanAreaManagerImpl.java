// Stand-in for the scanner library's com.evtetec.wdpro.scanner.zxing.client.managers.ScanAreaManagerImpl:
// decides whether the scan-area overlay is drawn over the camera preview.
package com.evtetec.wdpro.scanner.zxing.client.managers;

public class ScanAreaManagerImpl {
    public boolean showScanAreaOverlay() {
        return true;
    }
}
