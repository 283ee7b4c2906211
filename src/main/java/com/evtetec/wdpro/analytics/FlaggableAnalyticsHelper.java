/*
 * Gates every AnalyticsHelper call behind an on/off flag and forwards each call unchanged to the
 * wrapped helper only while the flag is on. The flag is stored in the app's default shared
 * preferences under one key and read once in the constructor, defaulting to enabled.
 * setWrappedAnalyticsHelperEnabled writes the preference first and then the in-memory field. Calls
 * made while the flag is off are dropped, not queued, so nothing is replayed when it is turned
 * back on. getDefaultContext ignores both the flag and the wrapped helper and returns a new empty
 * map.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The FlaggableAnalyticsHelper uses the Decorator pattern to wrap an existing AnalyticsHelper in
 * order to provide a mechanism to toggle whether or not the AnalyticsHelper should be called.
 */
@Singleton
public class FlaggableAnalyticsHelper implements AnalyticsHelper {

  /**
   * Preference key for the enabled flag; it differs from the crash helper's key, so the two
   * toggles are independent.
   */
  private static final String STATE = "flaggable_analytics_helper_state";
  private AnalyticsHelper wrappedAnalyticsHelper;
  private Context context;
  /**
   * Cached copy of the preference. It is not re-read later, so changes should go through
   * setWrappedAnalyticsHelperEnabled to keep the field and the stored value in step.
   */
  private boolean wrappedAnalyticsHelperEnabled;

  @Inject
  public FlaggableAnalyticsHelper(Context context,
      @Named("analyticsHelperToWrap") AnalyticsHelper analyticsHelperToWrap) {
    this.context = Preconditions.checkNotNull(context, "context could not be null");
    this.wrappedAnalyticsHelper = Preconditions.checkNotNull(analyticsHelperToWrap,
        "analyticsHelperToWrap could not be null");
    // A missing preference reads as true, so analytics runs on a fresh install until it is
    // explicitly disabled.
    this.wrappedAnalyticsHelperEnabled =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(STATE, true);
  }

  public void setWrappedAnalyticsHelperEnabled(boolean wrappedAnalyticsHelperEnabled) {
    // commit() writes to storage before returning, so the setting persists across restarts; the
    // field is changed only after the write.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(STATE, wrappedAnalyticsHelperEnabled)
        .commit();
    this.wrappedAnalyticsHelperEnabled = wrappedAnalyticsHelperEnabled;
  }

  @Override
  public void init(Application application) {
    // Turning the flag on later does not call init; only a later call to this method reaches the
    // wrapped init.
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.init(application);
    }
  }

  @Override
  public void lifecycleStart(Application application) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.lifecycleStart(application);
    }
  }

  @Override
  public void lifecyclePause() {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.lifecyclePause();
    }
  }

  @Override
  public void trackAction(String action, Entry<String, String>... entries) {
    // A disabled call is dropped silently; when enabled, the same entries array is passed through.
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackAction(action, entries);
    }
  }

  @Override
  public void trackAction(String action, Map<String, String> analyticsContext) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackAction(action, analyticsContext);
    }
  }

  @Override
  public Map<String, String> getDefaultContext() {
    // Ignores the flag and the wrapped helper, so the map never contains fields given to
    // addToDefaultContext.
    return Maps.newHashMap();
  }

  @Override
  public void addToDefaultContext(String field, String value) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.addToDefaultContext(field, value);
    }
  }

  @Override
  public void trackActionWithCustomBreadcrumb(String action, String breadcrumb,
      Map<String, String> analyticsContext) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackActionWithCustomBreadcrumb(action, breadcrumb, analyticsContext);
    }

  }

  @Override
  public void trackAction(AnalyticsModel analyticsModel) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackAction(analyticsModel);
    }
  }

  @Override
  public void addPendingTrackAction(String state, Entry<String, String>... entries) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.addPendingTrackAction(state, entries);
    }
  }

  @Override
  public void sendPendingTrackActions() {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.sendPendingTrackActions();
    }
  }

  @Override
  public void trackService(String urlString, String duration, String payloadSizeBytes, String convId,
      String statusCode) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackService(urlString, duration, payloadSizeBytes, convId, statusCode);
    }
  }

  @Override
  public void trackStateWithSTEM(String state, String internalCampaignID, Entry<String, String>... entries) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackStateWithSTEM(state, internalCampaignID, entries);
    }
  }

  @Override
  public void trackStateWithSTEM(String state, String internalCampaignID, Map<String, String> entries) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackStateWithSTEM(state, internalCampaignID, entries);
    }

  }

  @Override
  public void trackServiceError(String urlString, String duration, String statusCode) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackServiceError(urlString, duration, statusCode);
    }
  }

  @Override
  public void trackBeacon(String uuid, String major, String minor, BeaconProximityType proximity,
      Map<String, String> analyticsContext) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackBeacon(uuid, major, minor, proximity, analyticsContext);
    }

  }

  @Override
  public void trackLocation(Location location, Map<String, String> analyticsContext) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.trackLocation(location, analyticsContext);
    }
  }

  @Override
  public void clearBeacon() {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.clearBeacon();
    }
  }

  @Override
  public void setEdgeAsDefaultTracker(Boolean value) {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.setEdgeAsDefaultTracker(value);
    }
  }

  @Override
  public void sendQueuedHits() {
    if (wrappedAnalyticsHelperEnabled) {
      wrappedAnalyticsHelper.sendQueuedHits();
    }
  }
}
