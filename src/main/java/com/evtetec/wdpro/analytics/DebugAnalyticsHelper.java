/*
 * Logs each analytics call through DLog and then forwards the original arguments unchanged to the
 * wrapped AnalyticsHelper, so logging never alters what the wrapped helper receives. The tracking
 * methods build a fresh map from getDefaultContext and fill it with the call's arguments under
 * readable keys. They log that map's string form and then discard it, so it exists only for the
 * log. The default context here is always empty and never reflects values passed to
 * addToDefaultContext, which go only to the wrapped helper. Every delegating method logs before
 * delegating except addToDefaultContext, which logs after.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import com.evtetec.wdpro.dlog.DLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

/**
 * The DebugAnalyticsHelper uses the Decorator pattern to wrap an existing AnalyticsHelper in
 * order to log all analytics events using DLog.
 */
public class DebugAnalyticsHelper implements AnalyticsHelper {

  /**
   * Key under which a caller's analytics context map is logged, in its toString form.
   */
  private static final String ANALYTICS_CONTEXT = "analyticsContext";

  private static final String ACTION = "action";

  private static final String STATE = "state";

  /**
   * The decorated helper; every method except getDefaultContext ends by delegating to it.
   */
  private final AnalyticsHelper analyticsHelper;

  @Inject
  public DebugAnalyticsHelper(AnalyticsHelper analyticsHelperToWrap) {
    analyticsHelper = analyticsHelperToWrap;
  }

  /**
   * Returns a new, empty context map.
   * 
   * @return default context
   */
  @Override
  public Map<String, String> getDefaultContext() {
    // Never asks the wrapped helper, so the map holds none of the fields set through
    // addToDefaultContext. Each call returns a new mutable map, which the tracking methods below
    // fill only for logging.
    Map<String, String> context = new HashMap<String, String>();
    DLog.i("getDefaultContext: " + context.toString());
    return context;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void init(Application application) {
    DLog.i("init called");
    analyticsHelper.init(application);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void lifecycleStart(Application application) {
    DLog.i("lifecycle start called");
    analyticsHelper.lifecycleStart(application);
  }

  @Override
  public void lifecyclePause() {
    DLog.i("lifecycle pause called");
    analyticsHelper.lifecyclePause();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addToDefaultContext(String field, String value) {
    // Delegates first, so the log line appears only if the wrapped call returns without throwing.
    analyticsHelper.addToDefaultContext(field, value);
    DLog.i("addToDefaultContext key:" + field + " with value: " + value);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void sendEvent(Map<String, Object> event) {
    DLog.i("SendEvent: context: " + event);
    analyticsHelper.sendEvent(event);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void trackActionWithCustomBreadcrumb(String action, String breadcrumb, Map<String, String> analyticsContext) {
    // Example: action "tap" with context {a=1} logs {action=tap, breadcrumb=...,
    // analyticsContext={a=1}}, with key order set by HashMap. A null analyticsContext throws on
    // toString before the wrapped helper is called.
    Map<String, String> defaultContext = getDefaultContext();
    defaultContext.put(ACTION, action);
    defaultContext.put("breadcrumb", breadcrumb);
    defaultContext.put(ANALYTICS_CONTEXT, analyticsContext.toString());

    DLog.i("trackActionWithCustomBreadcrumb: " + defaultContext.toString());
    analyticsHelper.trackActionWithCustomBreadcrumb(action, breadcrumb, analyticsContext);

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.evtetec.wdpro.analytics.AnalyticsHelper#trackAction(com.evtetec.wdpro.analytics.AnalyticsModel)
   */
  @Override
  public void trackAction(AnalyticsModel analyticsModel) {
    // Logs only the model's action; a null model throws here, before delegation.
    DLog.i("trackAction: " + analyticsModel.getAction());
    analyticsHelper.trackAction(analyticsModel);

  }

  @Override
  public void addPendingTrackAction(String state, Entry<String, String>... entries) {

    // Entries are copied after the state, so an entry whose key is "state" overwrites it in the
    // logged map. The wrapped helper still receives the original state and entries.
    Map<String, String> defaultContext = getDefaultContext();
    defaultContext.put(STATE, state);

    for (Entry<String, String> currentEntry : entries) {
      defaultContext.put(currentEntry.getKey(), currentEntry.getValue());
    }

    DLog.i("addPendingTrackAction: " + defaultContext.toString());
    analyticsHelper.addPendingTrackAction(state, entries);
  }

  @Override
  public void sendPendingTrackActions() {
    DLog.i("send pending track actions");
    analyticsHelper.sendPendingTrackActions();
  }

  @Override
  public void trackAction(String state, Entry<String, String>... entries) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put(STATE, state);
    // Same merge as addPendingTrackAction; with no entries, the log shows only the state.
    for (Entry<String, String> currentEntry : entries) {
      defaultContext.put(currentEntry.getKey(), currentEntry.getValue());
    }

    DLog.i("trackAction: " + defaultContext.toString());
    analyticsHelper.trackAction(state, entries);

  }

  @Override
  public void trackService(String urlString, String duration, String payloadSizeBytes, String convId,
      String statusCode) {
    Map<String, String> defaultContext = getDefaultContext();

    // Each argument is logged as given, including null, since HashMap accepts null values.
    defaultContext.put("urlString", urlString);
    defaultContext.put("duration", duration);
    defaultContext.put("payloadSizeBytes", payloadSizeBytes);
    defaultContext.put("convId", convId);
    defaultContext.put("statusCode", statusCode);

    DLog.i("trackService: " + defaultContext.toString());
    analyticsHelper.trackService(urlString, duration, payloadSizeBytes, convId, statusCode);

  }

  @Override
  public void trackStateWithSTEM(String state, String internalCampaignID, Map<String, String> analyticsContext) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put(STATE, state);
    // The campaign ID is logged under "callingName". Unlike the other methods that take a context
    // map, this one accepts a null map and simply leaves the key out.
    defaultContext.put("callingName", internalCampaignID);
    if (analyticsContext != null) {
      defaultContext.put(ANALYTICS_CONTEXT, analyticsContext.toString());
    }
    DLog.i("trackStateWithSTEM: " + defaultContext.toString());
    analyticsHelper.trackStateWithSTEM(state, internalCampaignID, analyticsContext);
  }

  @Override
  public void trackStateWithSTEM(String state, String internalCampaignID, Entry<String, String>... entries) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put(STATE, state);
    defaultContext.put("callingName", internalCampaignID);
    // An entry reusing the key "state" or "callingName" overwrites that value in the logged map
    // only.
    for (Entry<String, String> entry : entries) {
      defaultContext.put(entry.getKey(), entry.getValue());
    }

    DLog.i("trackStateWithSTEM: " + defaultContext.toString());
    analyticsHelper.trackStateWithSTEM(state, internalCampaignID, entries);
  }

  @Override
  public void trackAction(String action, Map<String, String> analyticsContext) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put(ACTION, action);
    defaultContext.put(ANALYTICS_CONTEXT, analyticsContext.toString());

    DLog.i("trackAction: " + defaultContext.toString());
    analyticsHelper.trackAction(action, analyticsContext);
  }

  @Override
  public void trackServiceError(String urlString, String duration, String statusCode) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put("urlString", urlString);
    defaultContext.put("duration", duration);
    defaultContext.put("statusCode", statusCode);

    DLog.i("trackServiceError: " + defaultContext.toString());
    analyticsHelper.trackServiceError(urlString, duration, statusCode);
  }

  @Override
  public void trackBeacon(String uuid, String major, String minor, BeaconProximityType proximity,
      Map<String, String> analyticsContext) {
    Map<String, String> defaultContext = getDefaultContext();

    defaultContext.put("uuid", uuid);
    defaultContext.put("major", major);
    defaultContext.put("minor", minor);
    // name() needs a non-null proximity; a null one throws before the wrapped helper sees the
    // call.
    defaultContext.put("proximity", proximity.name());
    defaultContext.put(ANALYTICS_CONTEXT, analyticsContext.toString());
    DLog.i("trackBeacon: " + defaultContext.toString());
    analyticsHelper.trackBeacon(uuid, major, minor, proximity, analyticsContext);
  }

  @Override
  public void trackLocation(Location location, Map<String, String> analyticsContext) {
    Map<String, String> defaultContext = getDefaultContext();

    // A null location is logged as an empty string instead of throwing, and is still passed on as
    // null.
    defaultContext.put("location", location != null ? location.toString() : "");
    defaultContext.put(ANALYTICS_CONTEXT, analyticsContext.toString());

    DLog.i("trackLocation: " + defaultContext.toString());
    analyticsHelper.trackLocation(location, analyticsContext);
  }

  @Override
  public void clearBeacon() {
    DLog.i("clearing current beacon");
    analyticsHelper.clearBeacon();

  }

  @Override
  public void setEdgeAsDefaultTracker(Boolean value) {
    // The log message does not include the value being set.
    DLog.i("Set Send Method");
    analyticsHelper.setEdgeAsDefaultTracker(value);
  }

  @Override
  public void sendQueuedHits() {
    DLog.i("send queued hits");
    analyticsHelper.sendQueuedHits();
  }
}
