package com.evtetec.wdpro.httpclient.authentication;

/**
 * The device's account store for signed-in users; the app keeps no accounts there.
 */
public class DisneyAccountManager {
}
