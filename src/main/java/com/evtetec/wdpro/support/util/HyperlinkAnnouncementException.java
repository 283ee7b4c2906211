package com.evtetec.wdpro.support.util;

/**
 * Reported (not thrown) when the accessibility text announcing the links of a text cannot be built.
 */
public class HyperlinkAnnouncementException extends RuntimeException {

    public HyperlinkAnnouncementException(String message) {
        super(message);
    }
}
