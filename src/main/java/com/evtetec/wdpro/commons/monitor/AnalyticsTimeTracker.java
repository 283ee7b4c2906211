/*
 * Measures the time from startTracking to the first trackTime call and sends it once as an "App
 * Load Time" analytics action with an app.loadtime value in seconds.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsTimeTracker {
    private final AnalyticsHelper analyticsHelper;
    private AtomicBoolean analyticsSent = new AtomicBoolean(false);
    /**
     * Epoch milliseconds set by startTracking; it stays 0 if that was never called, so the elapsed
     * value becomes the whole current time.
     */
    private long start;

    @Inject
    public AnalyticsTimeTracker(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    private long getTime() {
        return System.currentTimeMillis() - this.start;
    }

    public void startTracking() {
        this.start = System.currentTimeMillis();
    }

    public void trackTime() {
        // getAndSet(true) lets only the first call on this instance send anything, and later calls
        // do nothing.
        if (!this.analyticsSent.getAndSet(true)) {
            // Converts milliseconds to seconds with three decimals, so 2345 ms becomes "2.345".
            String format = String.format("%.3f", Float.valueOf(((float) getTime()) / 1000.0f));
            Map<String, String> defaultContext = this.analyticsHelper.getDefaultContext();
            defaultContext.put("app.loadtime", format);
            this.analyticsHelper.trackAction("App Load Time", defaultContext);
        }
    }
}
