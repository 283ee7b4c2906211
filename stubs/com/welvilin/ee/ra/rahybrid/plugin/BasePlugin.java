// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.plugin;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;

/** A native plugin of a hybrid screen, made from its configuration. */
public abstract class BasePlugin {

    private final PluginConfig config;

    public BasePlugin(PluginConfig config) {
        this.config = config;
    }

    public PluginConfig getConfig() {
        return config;
    }

    public abstract String getPluginName();
}
