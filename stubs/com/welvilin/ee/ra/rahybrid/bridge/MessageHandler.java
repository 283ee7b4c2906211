// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.bridge;

/** Delivers a message from a native plugin to the web page. */
public interface MessageHandler {
    void onMessage(String messageType, String[] data);
}
