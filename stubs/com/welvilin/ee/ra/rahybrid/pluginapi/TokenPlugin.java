// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.pluginapi;

import com.welvilin.ee.ra.rahybrid.bridge.MessageBridge;

/** A plugin that answers the page with tokens through a message bridge. */
public interface TokenPlugin {

    void setBridge(MessageBridge bridge);

    /** Keeps the client that makes the tokens; the stand-in needs none. */
    default void setTasksClient(Object tasksClient) {
    }
}
