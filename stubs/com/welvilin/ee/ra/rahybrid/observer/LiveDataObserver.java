// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.observer;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;

/**
 * A plugin that passes native updates (tokens) to the web page through its message handler. The
 * stand-in keeps the last token it was told of.
 */
public interface LiveDataObserver {

    void setMessageHandler(MessageHandler handler);

    default void notifyTokenUpdate(String token) {
    }

    /** The same as notifyTokenUpdate, under the name the wallet fragment uses. */
    default void notify(String token) {
        notifyTokenUpdate(token);
    }
}
