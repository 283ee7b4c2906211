/*
 * Forwards CrashHelper calls to the wrapped helper only while a flag stored in default shared
 * preferences is on. The flag defaults to enabled and is read once at construction. Turning it off
 * writes the preference, updates the field and calls shutDown on the wrapped helper. shutDown here
 * is just that disable path, so it is remembered across restarts. Methods returning a boolean give
 * false while the flag is off, without calling the wrapped helper.
 */
package com.evtetec.wdpro.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The FlaggableCrashHelper uses the Decorator pattern to wrap an existing CrashHelper in
 * order to provide a mechanism to toggle whether or not the CrashHelper should be called.
 */
@Singleton
public class FlaggableCrashHelper implements CrashHelper {

  /**
   * Preference key kept separate from the analytics toggle, so crash reporting can be switched on
   * its own.
   */
  private static final String STATE = "flaggable_crash_helper_state";
  private CrashHelper wrappedCrashHelper;
  private Context context;
  private boolean wrappedCrashHelperEnabled;

  @Inject
  public FlaggableCrashHelper(Context context,
      @Named("crashHelperToWrap") CrashHelper crashHelperToWrap) {
    this.context = Preconditions.checkNotNull(context, "context could not be null");
    this.wrappedCrashHelper = Preconditions.checkNotNull(crashHelperToWrap,
        "crashHelperToWrap could not be null");
    // Read once here; a missing key counts as enabled.
    this.wrappedCrashHelperEnabled =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(STATE, true);
  }

  public void setWrappedCrashHelperEnabled(boolean wrappedCrashHelperEnabled) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(STATE, wrappedCrashHelperEnabled)
        .commit();
    // The field is set before calling shutDown, so later calls are dropped rather than forwarded.
    this.wrappedCrashHelperEnabled = wrappedCrashHelperEnabled;
    // Only disabling has a side effect on the wrapped helper; enabling just changes the flag and
    // the preference, and does not re-run init.
    if (!wrappedCrashHelperEnabled) {
      wrappedCrashHelper.shutDown();
    }
  }

  @Override
  public void init() {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.init();
    }
  }

  @Override
  public void logHandledException(Throwable throwable) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.logHandledException(throwable);
    }
  }

  @Override
  public boolean recordBreadcrumb(String event, Map<String, Object> metadata) {
    // Because && short-circuits, a disabled helper returns false without calling the wrapped
    // method, even if the wrapped helper would have returned true.
    return wrappedCrashHelperEnabled && wrappedCrashHelper.recordBreadcrumb(event, metadata);
  }

  @Override
  public boolean recordCustomEvent(String event, String eventCategory, Map<String, Object> metadata) {
    return wrappedCrashHelperEnabled && wrappedCrashHelper.recordCustomEvent(event, eventCategory, metadata);
  }

  @Override
  public void recordHandledException(Exception exception) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.recordHandledException(exception);
    }
  }

  @Override
  public void sendBreadcrumb(String breadcrumb) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.sendBreadcrumb(breadcrumb);
    }
  }

  @Override
  public void shutDown() {
    // Stores the disabled state, so crash reporting stays off after a restart until
    // setWrappedCrashHelperEnabled(true) is called.
    setWrappedCrashHelperEnabled(false);
  }

  @Override
  public void trackTimedActionStart(String actionName, Map<String, Object> metadata) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.trackTimedActionStart(actionName, metadata);
    }
  }

  @Override
  public void trackTimedActionUpdate(String actionName, Map<String, Object> metadata) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.trackTimedActionUpdate(actionName, metadata);
    }
  }

  @Override
  public void trackTimedActionEnd(String actionName) {
    if (wrappedCrashHelperEnabled) {
      wrappedCrashHelper.trackTimedActionEnd(actionName);
    }
  }
}
