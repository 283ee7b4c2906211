package com.evtetec.wdpro.commons.screenreporter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Optional;

import javax.inject.Inject;

/**
 * Added to the lifecycle of each BaseActivity and BaseFragment: when the screen resumes, its class
 * name goes to the ScreenReporter, if the app has one.
 */
public class ScreenReporterLifecycleObserver implements DefaultLifecycleObserver {

    private final Optional<ScreenReporter> screenReporter;

    @Inject
    public ScreenReporterLifecycleObserver(Optional<ScreenReporter> screenReporter) {
        this.screenReporter = screenReporter == null ? Optional.empty() : screenReporter;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        screenReporter.ifPresent(reporter -> reporter.reportScreen(owner.getClass().getSimpleName()));
    }
}
