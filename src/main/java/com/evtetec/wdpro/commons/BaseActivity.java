/*
 * Gives each screen its injected services and a Navigator built on this activity. onCreate injects
 * first, then builds the navigator with the injected listener and attaches the screen-reporter
 * observer. onResume and onPause bracket the event-bus registration. Fragments reach the navigator
 * through getNavigator and the injector through androidInjector.
 */
package com.evtetec.wdpro.commons;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.wdpro.aligator.AligatorComponentsProvider;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import java.util.Optional;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base activity of the library screens. Its fields are injected through dagger-android when the
 * application hands out an injector; it owns the screen's {@link Navigator}, registers with the
 * event bus while resumed and reports the screen to the ScreenReporter.
 */
public abstract class BaseActivity extends AppCompatActivity implements AligatorComponentsProvider, HasAndroidInjector {

    @Inject
    protected StickyEventBus bus;
    @Inject
    protected AuthenticationManager authenticationManager;
    @Inject
    protected Navigator.NavigationListener navigationListener;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected CrashHelper crashHelper;
    @Inject
    protected AdobeNotificationTrackingHelper adobeNotificationTrackingHelper;
    @Inject
    protected DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    protected Optional<ScreenReporter> screenReporter;
    @Inject
    protected ScreenReporterLifecycleObserver screenReporterLifecycleObserver;

    protected Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored by super.onCreate find
        // the injected dispatcher when they attach. If the application does not implement
        // HasAndroidInjector, every injected field stays null, which is why the later steps check
        // for null.
        if (getApplication() instanceof HasAndroidInjector) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        // Built after injection so the listener is the injected one; with a null listener,
        // Navigator runs every entry itself.
        navigator = new Navigator(this, navigationListener);
        if (screenReporterLifecycleObserver != null) {
            getLifecycle().addObserver(screenReporterLifecycleObserver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bus != null) {
            bus.register(this);
        }
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, mirroring registration after super.onResume, so
        // events reach the activity only while it is resumed.
        if (bus != null) {
            bus.unregister(this);
        }
        super.onPause();
    }

    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // BaseFragment reads the navigator once, in onAttach, so fragments attached before this
        // call keep the old navigator.
        this.navigator = navigator;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
