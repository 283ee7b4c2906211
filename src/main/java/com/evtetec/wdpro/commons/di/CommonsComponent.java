/*
 * Declares the accessors through which other code reads shared objects from this dependency graph:
 * the navigation listener, sticky event bus, authentication manager, view-model factory, screen
 * reporting, analytics, crash reporting, notification tracking and the reachability monitor.
 */
package com.evtetec.wdpro.commons.di;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import java.util.Optional;

public interface CommonsComponent {

    Navigator.NavigationListener getNavigationListener();

    StickyEventBus getStickyEventBus();

    AuthenticationManager getAuthenticationManager();

    ViewModelProvider.Factory getViewModelFactory();

    /**
     * Wrapped in Optional, so the reporter may be absent and callers must check before using it.
     */
    Optional<ScreenReporter> getScreenReporter();

    ScreenReporterLifecycleObserver getScreenReporterLifecycleObserver();

    AnalyticsHelper getAnalyticsHelper();

    CrashHelper getCrashHelper();

    AdobeNotificationTrackingHelper getAdobeNotificationTrackingHelper();

    ReachabilityMonitor getReachabilityMonitor();
}
