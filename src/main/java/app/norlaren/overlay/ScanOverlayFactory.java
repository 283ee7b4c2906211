/*
 * Chooses an overlay for an a_2 value: STATIC_CHARS gives CharsOcrOverlay, ANIMATED_DOTS gives
 * DotsOcrOverlay, and any other constant gives the shared EMPTY overlay.
 */
package app.norlaren.overlay;

import ip.a_2;

public abstract class ScanOverlayFactory {

    public static ScanOverlay forType(a_2 type) {
        switch (type) {
            case STATIC_CHARS:
                return new CharsOcrOverlay();
            case ANIMATED_DOTS:
                return new DotsOcrOverlay();
            default:
                return ScanOverlay.EMPTY;
        }
    }
}
