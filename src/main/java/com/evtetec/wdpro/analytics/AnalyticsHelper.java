package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import java.util.Map;

/**
 * Provides a hierarchy of optional arguments for tracking actions. All data is optionally passed in as a series of name-value pairs. Track Action Data & Context is required.
 */
public interface AnalyticsHelper {

    /**
     * Used to indicate that the report should ignore this page/state. When tracking an action this extra will be treated specially
     */
    String IGNORE = "ignore";

    /**
     * Sends all queued hits to the tracking service.
     */
    void sendQueuedHits();

    /**
     * Initializes the Analytics SDK with necessary dependencies and performs any necessary setup
     * @param app the application this SDK is initializing for
     */
    void init(Application app);

    /**
     * Starts the lifecycle of analytics reporting.  Position is on the provided application context.
     * @param app the application to start the lifecycle on.
     */
    void lifecycleStart(Application app);

    /**
     * Pauses the lifecycle of analytics reporting.  Position is on the provided application context.
     */
    void lifecyclePause();

    /**
     * Tracks a location using this tracking SDK.
     *
     * @param location        - the location to track
     * @param dataAndContext  - additional optional context data (nullable)
     */
    void trackLocation(Location location, Map<String, String> dataAndContext);

    /**
     * Tracks a beacon using this tracking SDK.
     *
     * @param major           - the major version specified for the beacon.
     * @param minor           - the minor version specified for the beacon.
     * @param uuid            - the uuid specified for the beacon.
     * @param proximityType   - the relative proximity type as identified by the SDK.
     * @param dataAndContext  - additional optional context data (nullable)
     */
    void trackBeacon(String major, String minor, String uuid, BeaconProximityType proximityType, Map<String, String> dataAndContext);

    /**
     * Enum used to define the relative proximity of a beacon to the user based on the provided signal data.
     */
    enum BeaconProximityType { IMMEDIATE, NEAR, FAR, UNKNOWN }

    /**
     * Adds a value to the default context.  This value will always be present in tracked actions of this type
     * @param key the context key
     * @param value the context data
     */
    void addToDefaultContext(String key, String value);

    /**
     * Gets the default context for this tracking implementation.
     * @return an unmodifieable map representing this tracking implementations default context
     */
    Map<String, String> getDefaultContext();

    /**
     * Adds a pending track action to be sent later.
     * @param event the event name
     * @param dataAndContext key/value array of data and context set
     */
    void addPendingTrackAction(String event, Map.Entry<String, String>... dataAndContext);

    /**
     * Sends all pending actions to the tracking service.
     */
    void sendPendingTrackActions();

    /**
     * Tracks an action using this tracking implementation.
     *
     * @param event the event name to track this action under
     * @param dataAndContext key/value array of data and context set
     */
    void trackAction(String event, Map.Entry<String, String>... dataAndContext);

    /**
     * Tracks an action using this tracking implementation.
     *
     * @param event the event name to track this action under
     * @param context Map of context data to track with this action
     */
    void trackAction(String event, Map<String, String> context);

    /**
     * Tracks an action using this tracking implementation.
     *
     * @param analyticsModel Data and context encapsulated in a model
     */
    void trackAction(AnalyticsModel analyticsModel);

    /**
     * Tracks an action using this Adobe tracking implementation and updates the breadcrumb to the specified breadcrumb upon successful completion of the tracking.
     *
     * @param breadcrumb - the Page Identifier to set the breadcrumb to.
     * @param event the event name to track this action under
     * @param context Map of context data to track with this action
     */
    void trackActionWithCustomBreadcrumb(String event, String breadcrumb, Map<String, String> context);


    /**
     * Tracks a state using this Adobe tracking implementation and formats the state with STEM.
     *
     * @param event the event name to track this state under
     * @param stateName the name assigned to the state.
     * @param context Map of context data to track with this state.
     */
    void trackStateWithSTEM(String event, String stateName, Map<String, String> context);

    /**
     * Tracks a state using this Adobe tracking implementation and formats the state with STEM.
     *
     * @param event the event name to track this state under
     * @param stateName the name assigned to the state.
     * @param context Key/Value pairs in an array that represent the context data to associate with this action.
     */
    void trackStateWithSTEM(String event, String stateName, Map.Entry<String, String>... context);

    /**
     * Unlike the default methods further down, this method has no body, so every implementation
     * must supply it.
     */
    void clearBeacon();

    /**
     * Tracks a service call as an action with calculated data and context
     * @param serviceName a non null service name
     * @param conversationId the call's associated conversation id
     * @param httpStatus the http status of this call
     * @param payloadSize the payload size of this call
     * @param transactionTime the transaction time of this call
     */
    void trackService(String serviceName, String conversationId, String httpStatus, String payloadSize, String transactionTime);

    /**
     * Tracks a service error with given data
     * @param serviceName a non null service name
     * @param conversationId the call's associated conversation id
     * @param httpStatus the http status of this call
     */
    void trackServiceError(String serviceName, String conversationId, String httpStatus);

    /**
     * Sets whether edge is the default tracker.
     *
     * @param isTrackedByEdge true if edge is the default tracking mechanism and Adobe is secondary or false to make Adobe the default
     */
    default void setEdgeAsDefaultTracker(Boolean isTrackedByEdge){}

    /**
     * Tracks sending a generic event without many options.
     * @param data a key/value map of data to send
     */
    default void sendEvent(Map<String,Object> data){

    }

    /**
     * Tracks the START of a timed action.
     */
    default void trackTimedActionStart(String actionName, Map<String, Object> context) {
    }

    /**
     * Tracks the END of a timed action.
     */
    default void trackTimedActionEnd(String actionName) {
    }
}
