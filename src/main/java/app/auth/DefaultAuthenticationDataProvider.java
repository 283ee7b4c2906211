/*
 * Implements AuthenticationDataProvider by forwarding each of its seven methods to the matching
 * static helper in AuthenticationDataProvider.DefaultImpls, passing this as the receiver. The
 * class adds no behaviour of its own and returns whatever the interface's default bodies give. It
 * holds no fields, so any two instances behave the same.
 */
package app.auth;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;

public final class DefaultAuthenticationDataProvider implements AuthenticationDataProvider {
    @Override
    public boolean isSSOEnabled() {
        return AuthenticationDataProvider.DefaultImpls.isSSOEnabled(this);
    }

    @Override
    public boolean isUserLoggedIn() {
        return AuthenticationDataProvider.DefaultImpls.isUserLoggedIn(this);
    }

    @Override
    public String provideAccessToken() {
        return AuthenticationDataProvider.DefaultImpls.provideAccessToken(this);
    }

    @Override
    public AccessTokenStatus provideAccessTokenStatus(String str) {
        // The status query passes the caller's string through unchanged, next to this.
        return AuthenticationDataProvider.DefaultImpls.provideAccessTokenStatus(this, str);
    }

    @Override
    public String provideAuthZJwtToken() {
        return AuthenticationDataProvider.DefaultImpls.provideAuthZJwtToken(this);
    }

    @Override
    public String provideRefreshToken() {
        return AuthenticationDataProvider.DefaultImpls.provideRefreshToken(this);
    }

    @Override
    public String provideUserSwid() {
        return AuthenticationDataProvider.DefaultImpls.provideUserSwid(this);
    }
}
