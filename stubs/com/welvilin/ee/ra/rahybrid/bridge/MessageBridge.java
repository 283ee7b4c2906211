// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.bridge;

/** Sends an event with its data from a native plugin to the web page. */
public interface MessageBridge {
    void send(String eventName, String[] data);
}
