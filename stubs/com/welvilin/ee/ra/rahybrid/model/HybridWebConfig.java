// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.model;

import java.util.ArrayList;
import java.util.List;

/** What a hybrid screen loads: its entry points (each an id and its URL) and its plugins. */
public class HybridWebConfig {
    public List<EntryPoint> entryPoints = new ArrayList<>();
    public List<PluginConfig> plugins = new ArrayList<>();

    /** One web screen the coordinator can open. */
    public static class EntryPoint {
        public String id;
        public String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    public List<EntryPoint> getEntryPoints() {
        return entryPoints;
    }

    /** The URL of the entry point with this id, or null. */
    public String urlOf(String entryPointId) {
        if (entryPoints == null) return null;
        for (EntryPoint entryPoint : entryPoints) {
            if (entryPoint != null && entryPointId.equals(entryPoint.id)) return entryPoint.url;
        }
        return null;
    }

    public List<PluginConfig> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<PluginConfig> plugins) {
        this.plugins = plugins;
    }
}
