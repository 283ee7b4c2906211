package com.evtetec.wdpro.analytics;

import java.util.Map;

/**
 * Crash and event reporting of the app (Crittercism, New Relic or a no-op, chosen by the app's
 * module). Methods that not every reporter supports do nothing by default.
 */
public interface CrashHelper {

    void init();

    void logHandledException(Throwable throwable);

    boolean recordCustomEvent(String event, String eventCategory, Map<String, Object> metadata);

    void sendBreadcrumb(String breadcrumb);

    void shutDown();

    default boolean recordBreadcrumb(String event, Map<String, Object> metadata) {
        return false;
    }

    /** Reports a caught exception; by default the same as logHandledException. */
    default void recordHandledException(Exception exception) {
        logHandledException(exception);
    }

    default void trackTimedActionStart(String actionName, Map<String, Object> metadata) {
    }

    default void trackTimedActionUpdate(String actionName, Map<String, Object> metadata) {
    }

    default void trackTimedActionEnd(String actionName) {
    }

    default void forceCrash() {
    }
}
