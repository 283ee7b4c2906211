// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.pluginapi;

import com.welvilin.ee.ra.rahybrid.bridge.PluginHandler;

import java.util.Map;

/** A plugin whose handlers, by event name, the page triggers. */
public interface TriggerPlugin {
    Map<String, PluginHandler> getHandlers();
}
