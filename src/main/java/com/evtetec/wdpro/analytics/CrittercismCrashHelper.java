/*
 * Sends handled exceptions and breadcrumbs to the Crittercism SDK once init has set it up. The SDK
 * is initialized at most once across all instances, because init checks a static flag while
 * holding a static lock. Every reporting method reads that flag first and only logs through DLog
 * when init has not run yet. On debuggable builds, exceptions are logged locally but nothing is
 * sent to the SDK. recordBreadcrumb and recordCustomEvent return false without doing anything, and
 * shutDown sets the SDK opt-out status only after init.
 */
package com.evtetec.wdpro.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * Crash reporting with Crittercism.
 */
public class CrittercismCrashHelper implements CrashHelper {

  /**
   * Static so that every instance shares one initialization.
   */
  private static Object mutex = new Object();
  /**
   * Volatile so the unsynchronized reads in the reporting methods see the write made inside the
   * lock in init.
   */
  private static volatile boolean initCompleted;

  private final Context context;
  private final String appId;

  public CrittercismCrashHelper(Context context, String appId) {
    // Keeps the application context rather than the one passed in; a null argument fails at the
    // getApplicationContext call itself.
    this.context = Preconditions.checkNotNull(context.getApplicationContext());
    this.appId = Preconditions.checkNotNull(appId);
  }

  /**
   * True when the manifest marks the app debuggable; the reporting methods use this to keep debug
   * builds from sending anything to the SDK.
   */
  private boolean isDebugSigned(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  @Override
  public boolean recordBreadcrumb(String event, Map<String, Object> metadata) {
    return false;
  }

  @Override
  public boolean recordCustomEvent(String event, String eventCategory, Map<String, Object> metadata) {
    return false;
  }

  @Override
  public void logHandledException(Throwable throwable) {
    // Only Exception subclasses are forwarded; an Error or any other Throwable is dropped
    // silently.
    if (throwable instanceof Exception) {
      recordHandledException((Exception) throwable);
    }
  }

  @Override
  public void init() {
    // Checking the flag inside the lock means two threads calling init at the same time still
    // initialize the SDK once.
    synchronized (mutex) {
      if (!initCompleted) {
        DLog.i("initCrashHelper");
        CrittercismConfig crittercismConfig = new CrittercismConfig();
        Crittercism.initialize(context, appId, crittercismConfig);
        initCompleted = true;
      }
    }
  }

  @Override
  public void recordHandledException(Exception exception) {
    if (initCompleted) {
      DLog.e(exception, "Logged Handled Exception");
      if (isDebugSigned(context)) {
        return;
      }
      // A null exception has already been logged above but is not sent.
      if (exception != null && exception instanceof Exception) {
        Crittercism.logHandledException(exception);
      }
    } else {
      DLog.d(exception, "Trying to log this Handled Exception but the Crash Helper was not initialized yet.");
    }
  }

  @Override
  public void sendBreadcrumb(String breadcrumb) {
    if (initCompleted) {
      if (isDebugSigned(context)) {
        return;
      }
      Crittercism.leaveBreadcrumb(breadcrumb);
    } else {
      DLog.d("Trying to log this breadcrumb: %s. But the Crash Helper was not initialized yet.", breadcrumb);
    }
  }

  @Override
  public void shutDown() {
    // Before init there is nothing to opt out of, so the call is skipped.
    if (initCompleted) {
      Crittercism.setOptOutStatus(true);
    }
  }
}
