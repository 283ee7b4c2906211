// Stand-in for the scanner library's com.evtetec.wdpro.scanner.zxing.client.camera.FrontLightMode: the
// torch setting while scanning.
package com.evtetec.wdpro.scanner.zxing.client.camera;

public enum FrontLightMode {
    ON,
    AUTO,
    OFF
}
