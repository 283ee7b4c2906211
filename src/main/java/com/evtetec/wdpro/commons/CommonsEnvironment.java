package com.evtetec.wdpro.commons;

/**
 * Service addresses the commons library needs from the host app's environment.
 */
public interface CommonsEnvironment {

    /** Base URL of the app's services; the reachability check falls back to it. */
    String getServiceBaseUrl();

    /** URL the reachability monitor checks, or null/empty to use the service base URL. */
    default String getReachabilityUrl() {
        return null;
    }
}
