/*
 * Implements UserDataProvider with fixed answers: both methods ignore every argument and return an
 * empty string.
 */
package app.auth;

import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;

public final class DefaultUserDataProvider implements UserDataProvider {
    @Override
    public Object provideUserData(UserBaseProfile baseProfile, String swid) {
        // Declared as Object, but the value handed back here is always a String.
        return "";
    }

    @Override
    public String refreshJwtToken(String refreshToken, String swid, String tokenType) {
        return "";
    }
}
