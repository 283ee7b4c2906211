// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.bridge;

/** Handles one event the web page sends to a trigger plugin. */
public interface PluginHandler<T> {
    void handle(String eventName, T eventData);
}
