package com.evtetec.wdpro.httpclient.authentication;

/**
 * The authorization service the session signs in against.
 */
public interface AuthEnvironment {
    String getAuthzServiceUrl();

    String getAuthzClientId();

    String getProfileServiceBaseUrl();
}
