/*
 * Holds a list of analytics watcher events, exposed through a single getter.
 */
package com.evtetec.wdpro.facility.business;

import java.util.List;

public class AnalyticsWatcherConfig {
    private List<AnalyticsWatcherEvent> events;

    public List<AnalyticsWatcherEvent> getEvents() {
        return events;
    }
}
