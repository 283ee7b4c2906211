// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.model;

import java.util.HashMap;
import java.util.Map;

/** A plugin the hybrid screen loads, named by its id, with its settings. */
public class PluginConfig {
    public String id;
    public Map<String, Object> config = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
