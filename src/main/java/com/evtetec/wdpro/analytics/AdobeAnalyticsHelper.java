/*
 * Sends analytics hits to Adobe Mobile Core. init stores the app's identity values in a default
 * context that is guarded by a lock. Each action and state hit is built by withDefaults, which
 * layers the default context, then the last beacon, then the caller's data. Actions can be queued
 * with addPendingTrackAction and flushed later by sendPendingTrackActions or sendQueuedHits. The
 * location, beacon, service and breadcrumb methods each build their own context and end in the Map
 * form of trackAction, where null or ignored events are dropped.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import com.adobe.marketing.mobile.MobileCore;
import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil;
import com.evtetec.wdpro.dlog.DLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * AnalyticsHelper that reports through Adobe Mobile Core (trackAction, trackState, lifecycle).
 * Every hit carries the default context (app name, version, app id, build, swid, plus what
 * addToDefaultContext adds) under its own context data; an action or state named
 * {@link AnalyticsHelper#IGNORE} is not sent.
 */
public class AdobeAnalyticsHelper implements AnalyticsHelper {

    /**
     * Context-data keys. In the map handed to MobileCore the caller's entries are merged after the
     * default context and the beacon, so a caller key equal to one of these wins; page.stem and
     * breadcrumb are written after that merge, so they win instead.
     */
    static final String KEY_APP_NAME = "app.name";
    static final String KEY_APP_VERSION = "app.version";
    static final String KEY_APP_ID = "app.id";
    static final String KEY_APP_BUILD = "app.build";
    static final String KEY_SWID = "guest.swid";
    static final String KEY_BREADCRUMB = "breadcrumb";
    static final String KEY_STEM = "page.stem";
    static final String KEY_LATITUDE = "location.latitude";
    static final String KEY_LONGITUDE = "location.longitude";
    static final String KEY_BEACON = "beacon";
    /**
     * Action names used by the typed track methods; each goes through trackAction(String, Map), so
     * these hits carry the default context too.
     */
    static final String ACTION_LOCATION = "TrackLocation";
    static final String ACTION_BEACON = "TrackBeacon";
    static final String ACTION_SERVICE = "ServiceCall";
    static final String ACTION_SERVICE_ERROR = "ServiceError";

    private final AnalyticsEnvironment environment;
    private final CrashHelper crashHelper;
    private final ProductsCustomFormattingUtil productsCustomFormattingUtil;
    /**
     * Guarded by synchronizing on the map itself; readers get a copy from getDefaultContext, never
     * the live map.
     */
    private final Map<String, String> defaultContext = new HashMap<>();
    /**
     * Queued actions, guarded by synchronizing on the list; only sendPendingTrackActions empties
     * it.
     */
    private final List<PendingAction> pendingActions = new ArrayList<>();
    /**
     * Last beacon string built by trackBeacon; withDefaults adds it to every action and state hit
     * until clearBeacon sets it back to null.
     */
    private String beacon;

    @Inject
    public AdobeAnalyticsHelper(AnalyticsEnvironment environment, CrashHelper crashHelper,
                                ProductsCustomFormattingUtil productsCustomFormattingUtil) {
        this.environment = environment;
        this.crashHelper = crashHelper;
        this.productsCustomFormattingUtil = productsCustomFormattingUtil;
    }

    @Override
    public void init(Application app) {
        MobileCore.setApplication(app);
        // A null environment value is skipped rather than passed on, because addToDefaultContext
        // treats null as a removal.
        putIfPresent(KEY_APP_NAME, environment.getAppName());
        putIfPresent(KEY_APP_VERSION, environment.getVersionName());
        putIfPresent(KEY_APP_ID, environment.getUniqueAppId());
        putIfPresent(KEY_APP_BUILD, environment.getBuildVersion());
        putIfPresent(KEY_SWID, environment.getSwid());
    }

    @Override
    public void sendQueuedHits() {
        sendPendingTrackActions();
    }

    @Override
    public void lifecycleStart(Application app) {
        MobileCore.setApplication(app);
        // The lifecycle hit gets only the default-context snapshot, with no beacon and no caller
        // data.
        MobileCore.lifecycleStart(getDefaultContext());
    }

    @Override
    public void lifecyclePause() {
        MobileCore.lifecyclePause();
    }

    @Override
    public void trackLocation(Location location, Map<String, String> dataAndContext) {
        // Copied so the caller's map is left unchanged; a null map gives an empty one, and a null
        // location still sends the action, just without coordinates.
        Map<String, String> context = copy(dataAndContext);
        if (location != null) {
            context.put(KEY_LATITUDE, String.valueOf(location.getLatitude()));
            context.put(KEY_LONGITUDE, String.valueOf(location.getLongitude()));
        }
        trackAction(ACTION_LOCATION, context);
    }

    @Override
    public void trackBeacon(String major, String minor, String uuid, BeaconProximityType proximityType,
                            Map<String, String> dataAndContext) {
        // Example: uuid "U", major "1" and minor "2" give "U:1:2:" followed by the proximity
        // type's string form; a null argument appears as "null".
        beacon = uuid + ":" + major + ":" + minor + ":" + proximityType;
        Map<String, String> context = copy(dataAndContext);
        context.put(KEY_BEACON, beacon);
        trackAction(ACTION_BEACON, context);
    }

    @Override
    public void clearBeacon() {
        beacon = null;
    }

    @Override
    public void addToDefaultContext(String key, String value) {
        synchronized (defaultContext) {
            // Passing a null value removes the key, which is how a caller clears an entry.
            if (value == null) {
                defaultContext.remove(key);
            } else {
                defaultContext.put(key, value);
            }
        }
    }

    @Override
    public Map<String, String> getDefaultContext() {
        synchronized (defaultContext) {
            // Copying under the lock gives a snapshot that later additions do not change; the
            // wrapper stops callers from writing into it.
            return Collections.unmodifiableMap(new HashMap<>(defaultContext));
        }
    }

    @SafeVarargs
    @Override
    public final void addPendingTrackAction(String event, Map.Entry<String, String>... dataAndContext) {
        synchronized (pendingActions) {
            // The varargs are turned into a map now, so the queued action keeps the values as they
            // were at this call.
            pendingActions.add(new PendingAction(event, toMap(dataAndContext)));
        }
    }

    @Override
    public void sendPendingTrackActions() {
        List<PendingAction> toSend;
        synchronized (pendingActions) {
            // Copying and clearing under the lock, then sending outside it, means no lock is held
            // while MobileCore is called, and actions added during the send wait for the next
            // flush.
            toSend = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (PendingAction action : toSend) {
            trackAction(action.event, action.context);
        }
    }

    @SafeVarargs
    @Override
    public final void trackAction(String event, Map.Entry<String, String>... dataAndContext) {
        trackAction(event, toMap(dataAndContext));
    }

    @Override
    public void trackAction(String event, Map<String, String> context) {
        // Null or IGNORE events are dropped before any data is built or logged.
        if (event == null || IGNORE.equals(event)) {
            return;
        }
        // Example: default context {app.name=A}, beacon B and context {app.name=X, k=v} give
        // {app.name=X, beacon=B, k=v}.
        Map<String, String> data = withDefaults(context);
        DLog.d("trackAction: %s %s", event, data);
        MobileCore.trackAction(event, data);
    }

    @Override
    public void trackAction(AnalyticsModel analyticsModel) {
        trackAction(analyticsModel.getAction(), analyticsModel.getContextData());
    }

    @Override
    public void trackActionWithCustomBreadcrumb(String event, String breadcrumb, Map<String, String> context) {
        Map<String, String> data = copy(context);
        // The breadcrumb replaces a caller key of the same name. It reaches the crash helper even
        // when trackAction then drops a null or IGNORE event.
        data.put(KEY_BREADCRUMB, breadcrumb);
        crashHelper.sendBreadcrumb(breadcrumb);
        trackAction(event, data);
    }

    @Override
    public void trackStateWithSTEM(String event, String stateName, Map<String, String> context) {
        if (stateName == null || IGNORE.equals(stateName)) {
            return;
        }
        Map<String, String> data = withDefaults(context);
        // Set after the merge, so it replaces any stem in the caller's context; a null event
        // leaves the caller's stem, or none.
        if (event != null) {
            data.put(KEY_STEM, event);
        }
        DLog.d("trackState: %s %s", stateName, data);
        MobileCore.trackState(stateName, data);
    }

    @SafeVarargs
    @Override
    public final void trackStateWithSTEM(String event, String stateName, Map.Entry<String, String>... context) {
        trackStateWithSTEM(event, stateName, toMap(context));
    }

    @Override
    public void trackService(String serviceName, String conversationId, String httpStatus, String payloadSize,
                             String transactionTime) {
        // Values go in as given, nulls included, since HashMap accepts null values.
        Map<String, String> data = new HashMap<>();
        data.put("service.name", serviceName);
        data.put("service.conversationId", conversationId);
        data.put("service.httpStatus", httpStatus);
        data.put("service.payloadSize", payloadSize);
        data.put("service.transactionTime", transactionTime);
        trackAction(ACTION_SERVICE, data);
    }

    @Override
    public void trackServiceError(String serviceName, String conversationId, String httpStatus) {
        Map<String, String> data = new HashMap<>();
        data.put("service.name", serviceName);
        data.put("service.conversationId", conversationId);
        data.put("service.httpStatus", httpStatus);
        trackAction(ACTION_SERVICE_ERROR, data);
    }

    private void putIfPresent(String key, String value) {
        if (value != null) {
            addToDefaultContext(key, value);
        }
    }

    /**
     * The order of the writes sets precedence: default context first, then the stored beacon, then
     * the caller's context, whose keys win. It returns a fresh mutable map, so callers can add
     * keys afterwards.
     */
    private Map<String, String> withDefaults(Map<String, String> context) {
        Map<String, String> data = new HashMap<>(getDefaultContext());
        if (beacon != null) {
            data.put(KEY_BEACON, beacon);
        }
        if (context != null) {
            data.putAll(context);
        }
        return data;
    }

    private static Map<String, String> copy(Map<String, String> context) {
        // Always a new HashMap, so callers can add keys without touching the map they were given.
        return context == null ? new HashMap<>() : new HashMap<>(context);
    }

    /**
     * A null array, null entries and entries with a null key are skipped. Null values are kept,
     * and a repeated key keeps its last value: (a,1),(a,2) gives {a=2}.
     */
    private static Map<String, String> toMap(Map.Entry<String, String>[] entries) {
        Map<String, String> map = new HashMap<>();
        if (entries != null) {
            for (Map.Entry<String, String> entry : entries) {
                if (entry != null && entry.getKey() != null) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return map;
    }

    /**
     * A queued action: the event name and the context map built when it was queued.
     */
    private static final class PendingAction {
        final String event;
        final Map<String, String> context;

        PendingAction(String event, Map<String, String> context) {
            this.event = event;
            this.context = context;
        }
    }
}
