/*
 * Authenticator listener that ignores both events, for setups needing no reaction to new user data
 * or sign-in prompts.
 */
package app.environment;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;

public final class NoOpAuthenticatorListener implements AuthenticatorListener {

    @Override
    public void onNewUserData() {
        // no-op
    }

    @Override
    public void showSignIn() {
        // no-op
    }
}
