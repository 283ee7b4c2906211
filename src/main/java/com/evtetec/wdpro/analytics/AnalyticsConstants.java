/*
 * Holds string constants for analytics context data: action names for service calls and errors,
 * context keys for service metrics, previous page and action, app instance id, guest swid and
 * build info, plus a unique hit id key. The class is package-private, and the private constructor
 * keeps it from being instantiated.
 */
package com.evtetec.wdpro.analytics;

final class AnalyticsConstants {
    public static final String ACTION_SERVICE_CALL = "Service Call";
    public static final String ACTION_SERVICE_ERROR = "Service Error";

    public static final String SERVICE_HTTP_STATUS = "httpstatus";
    public static final String SERVICE_TIME = "service.time";
    public static final String SERVICE_CONV_ID = "conversationid";
    public static final String SERVICE_PAYLOAD_SIZE = "service.payloadsize";
    public static final String SERVICE_NAME = "service.name";

    public static final String PREVIOUS_PAGE = "previous.page";
    public static final String PREVIOUS_ACTION = "previous.action";
    public static final String APP_INSTANCE_ID_KEY = "app.instance.id";
    public static final String GUEST_SWID_KEY = "guest.swid";
    /**
     * A value rather than a key, unlike GUEST_SWID_KEY above it.
     */
    public static final String GUEST_SWID_VALUE_NO_SWID = "SwidNotPassed";

    public static final String APP_BUILD_INFO = "buildinfo";
    /**
     * These three are values rather than context keys.
     */
    public static final String CONFIG_DEV = "DEV";
    public static final String CONFIG_BUILD_SIGN = "BUILD-SIGN";
    public static final String CONFIG_PROD = "PROD";

    public static final String HIT_UNIQUE_ID_KEY = "uniqueHitID";

    private AnalyticsConstants() {
    }
}
