package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.business.AnalyticsWatcherConfig;

import javax.annotation.Nullable;

/**
 * Fetches the Analytics Configuration for logging various events on screen.
 *
 */
public interface AnalyticsWatcherRepository {

    /**
     * May return null, so callers must handle a missing analytics configuration before reading any
     * event settings.
     */
    @Nullable
    AnalyticsWatcherConfig getAnalyticsWatcherEvents();
}
