package com.evtetec.wdpro.httpclient.authentication;

/**
 * Calls of the sign-in service; the app signs in elsewhere, so it makes none.
 */
public class AuthenticationApiClient {
}
