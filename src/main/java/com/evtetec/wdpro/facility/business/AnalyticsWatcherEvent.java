/*
 * Describes one analytics watcher event: an action name, the analytics action name paired with it,
 * a list of extra key/value context items and a minimum app version. All of these are read-only
 * through getters, with no setters.
 */
package com.evtetec.wdpro.facility.business;

import java.util.List;

public class AnalyticsWatcherEvent {
    private String actionName;
    private String analyticsActionName;
    private List<ExtraContextItem> extraContext;
    private String minAppVersion;

    public String getActionName() {
        return actionName;
    }

    public String getAnalyticsActionName() {
        return analyticsActionName;
    }

    public List<ExtraContextItem> getExtraContext() {
        return extraContext;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    /**
     * A single key/value pair of extra analytics context attached to an event.
     */
    public static class ExtraContextItem {
        private String analyticsContextKey;
        private String analyticsContextValue;

        public String getAnalyticsContextKey() {
            return analyticsContextKey;
        }

        public String getAnalyticsContextValue() {
            return analyticsContextValue;
        }
    }
}
