package com.evtetec.wdpro.analytics;

import java.util.Collections;
import java.util.Map;

/**
 * An analytics action and the context data sent with it, as screens hand it to
 * {@link AnalyticsHelper#trackAction(AnalyticsModel)}.
 */
public class AnalyticsModel {
    private final String action;
    private final Map<String, String> contextData;

    public AnalyticsModel(String action, Map<String, String> contextData) {
        this.action = action;
        this.contextData = contextData == null ? Collections.<String, String>emptyMap() : contextData;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getContextData() {
        return contextData;
    }
}
