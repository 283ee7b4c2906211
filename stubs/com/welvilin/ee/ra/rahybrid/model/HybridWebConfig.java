// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a hybrid screen loads: its entry points (id to URL) and its plugins. */
public class HybridWebConfig {
    public Map<String, String> entryPoints = new HashMap<>();
    public List<PluginConfig> plugins = new ArrayList<>();

    public Map<String, String> getEntryPoints() {
        return entryPoints;
    }

    public List<PluginConfig> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<PluginConfig> plugins) {
        this.plugins = plugins;
    }
}
