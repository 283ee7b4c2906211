package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;

/**
 * Loads the app's own user data for a signed-in user, and refreshes its tokens.
 */
public interface UserDataProvider {
    Object provideUserData(UserBaseProfile baseProfile, String swid);

    String refreshJwtToken(String refreshToken, String swid, String tokenType);
}
