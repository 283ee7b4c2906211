package com.evtetec.wdpro.httpclient.authentication;

/**
 * Told when the user's data changes and when the user must sign in.
 */
public interface AuthenticatorListener {
    void onNewUserData();

    void showSignIn();
}
