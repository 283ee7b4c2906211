// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.pluginmanager;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

import java.util.LinkedHashMap;
import java.util.Map;

/** The plugins of a hybrid screen, by name. */
public class PluginManager {

    private final Map<String, BasePlugin> plugins = new LinkedHashMap<>();

    public void addPlugin(BasePlugin plugin) {
        plugins.put(plugin.getPluginName(), plugin);
    }

    public BasePlugin getPlugin(String name) {
        return plugins.get(name);
    }
}
