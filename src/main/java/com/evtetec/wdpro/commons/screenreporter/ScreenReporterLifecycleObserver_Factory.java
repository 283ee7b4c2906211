/*
 * Supplies ScreenReporterLifecycleObserver instances for dependency injection: get reads an
 * optional ScreenReporter from its provider on each call and passes it to the observer's
 * constructor through newInstance.
 */
package com.evtetec.wdpro.commons.screenreporter;

import java.util.Optional;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScreenReporterLifecycleObserver_Factory implements Factory {
  @Override
  public ScreenReporterLifecycleObserver get() {
    // The provider is queried on every call, so the observer always receives the current Optional.
    return newInstance(screenReporterProvider.get());
  }

  /**
   * Uses java.util.Optional, so an absent reporter arrives as an empty Optional rather than null.
   */
  private final Provider<Optional<ScreenReporter>> screenReporterProvider;

  public ScreenReporterLifecycleObserver_Factory(
      Provider<Optional<ScreenReporter>> screenReporterProvider) {
    this.screenReporterProvider = screenReporterProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ScreenReporterLifecycleObserver_Factory create(
      Provider<Optional<ScreenReporter>> screenReporterProvider) {
    return new ScreenReporterLifecycleObserver_Factory(screenReporterProvider);
  }

  public static ScreenReporterLifecycleObserver newInstance(
      Optional<ScreenReporter> screenReporter) {
    return new ScreenReporterLifecycleObserver(screenReporter);
  }
}
