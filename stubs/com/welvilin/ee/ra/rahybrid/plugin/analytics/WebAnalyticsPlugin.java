// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.plugin.analytics;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

import java.util.Map;

/** Passes the page's analytics calls to a listener. */
public class WebAnalyticsPlugin extends BasePlugin {

    public interface Listener {
        void onReceivedTrackActionData(WebAnalyticsPlugin webAnalyticsPlugin, String stateTitle, Map<String, Object> contextDataMap);

        void onReceivedTrackStateData(WebAnalyticsPlugin webAnalyticsPlugin, String stateTitle, Map<String, Object> contextDataMap);
    }

    private Listener listener;

    public WebAnalyticsPlugin(PluginConfig config) {
        super(config);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getPluginName() {
        return "WebAnalyticsPlugin";
    }
}
