/*
 * Declares the session operations that the HTTP layer's clients call: fetching, refreshing and
 * invalidating tokens, reading and storing user data, and signing out. OAuthApiClient uses two of
 * them: getJwtToken for guest-authenticated requests and getPublicToken for public ones. It sends
 * the request without an Authorization header when either returns null or an empty string.
 */
package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Optional;

import java.util.HashMap;

/**
 * The signed-in user's session: tokens, user data and the sign-in state.
 */
public interface AuthenticationManager {
    String getJwtToken();

    String refreshJwtToken();

    String getJwtToken(String obtainJwtAppCode);

    String refreshJwtToken(String obtainJwtAppCode);

    void continuePendingRequest();

    void finishIncrementalRegistration();

    AccessTokenStatus getAccessTokenStatus(String accessToken);

    String getAuthToken(String usernameEmail, String credential, boolean isProfileResource);

    String getAuthZJwtToken();

    DisneyApplications getDisneyApplications();

    AccessTokenStatus getGuestAuthTokenStatus();

    HashMap getJwtTokens();

    /**
     * OAuthApiClient passes AkamaiManager.getUserAgentHeaderData here, or null when the client has
     * no AkamaiManager.
     */
    String getPublicToken(String userAgent);

    Object getUserData();

    String getUserEmail();

    String getUserSwid();

    boolean hasSecurityExceptions();

    void invalidateAuthToken(String token);

    void invalidateTokens(String publicToken);

    boolean isInformationRequired();

    boolean isSSOAuthenticationRequired();

    boolean isSSOEnabled();

    boolean isUserAuthenticated();

    LoginResponse loginWithRefreshTokenPepcomJwt();

    void logout();

    void logoutCurrentApp();

    /**
     * Raw Optional, so this signature does not fix the type of the contained value.
     */
    Optional peekAuthToken(String userAgent, String clientId);

    String refreshGuestToken(String userAgent, String clientId);

    Object refreshUserData(UserBaseProfile userBaseProfile);

    void removeApplicationFromAccount(String appCode);

    void removePendingRequests();

    void saveUserData(String swid, String accessToken, Object userData);

    void setJwtToken(String appCode, String jwtToken);

    Object updateUserData(Object userData);
}
