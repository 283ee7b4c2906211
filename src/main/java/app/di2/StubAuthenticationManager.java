/*
 * Implements the authentication manager contract with fixed answers. Every token, status, profile
 * and user-data getter returns null, every yes/no check returns false, and every action method
 * returns at once without effect. It holds no fields, so all instances behave the same and calls
 * may come in any order or from any thread. AppModule2 returns it from
 * provideAuthenticationManager, whatever arguments that method receives.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Optional;

import java.util.HashMap;

// Authentication manager that does nothing: no user is signed in and no tokens are returned.
public final class StubAuthenticationManager implements AuthenticationManager {
    @Override
    public String getJwtToken() {
        return null;
    }

    @Override
    public String refreshJwtToken() {
        return null;
    }

    /**
     * The app code argument is ignored, as in the refreshJwtToken overload below, so both
     * overloads behave like their no-argument forms.
     */
    @Override
    public String getJwtToken(final String obtainJwtAppCode) {
        return null;
    }

    @Override
    public String refreshJwtToken(final String obtainJwtAppCode) {
        return null;
    }

    @Override
    public void continuePendingRequest() {

    }

    @Override
    public void finishIncrementalRegistration() {

    }

    @Override
    public AccessTokenStatus getAccessTokenStatus(final String accessToken) {
        return null;
    }

    /**
     * The credentials are discarded unread, so no sign-in can succeed through this manager.
     */
    @Override
    public String getAuthToken(final String usernameEmail, final String credential, final boolean isProfileResource) {
        return null;
    }

    @Override
    public String getAuthZJwtToken() {
        return null;
    }

    @Override
    public DisneyApplications getDisneyApplications() {
        return null;
    }

    @Override
    public AccessTokenStatus getGuestAuthTokenStatus() {
        return null;
    }

    @Override
    public HashMap getJwtTokens() {
        return null;
    }

    @Override
    public String getPublicToken(final String userAgent) {
        return null;
    }

    @Override
    public Object getUserData() {
        return null;
    }

    @Override
    public String getUserEmail() {
        return null;
    }

    @Override
    public String getUserSwid() {
        return null;
    }

    @Override
    public boolean hasSecurityExceptions() {
        return false;
    }

    @Override
    public void invalidateAuthToken(final String token) {

    }

    @Override
    public void invalidateTokens(final String publicToken) {

    }

    @Override
    public boolean isInformationRequired() {
        return false;
    }

    @Override
    public boolean isSSOAuthenticationRequired() {
        return false;
    }

    @Override
    public boolean isSSOEnabled() {
        return false;
    }

    /**
     * With this false and getUserSwid and getUserEmail returning null, callers that branch on this
     * method see a signed-out user.
     */
    @Override
    public boolean isUserAuthenticated() {
        return false;
    }

    @Override
    public LoginResponse loginWithRefreshTokenPepcomJwt() {
        return null;
    }

    /**
     * There is nothing to clear, since no session or token is stored.
     */
    @Override
    public void logout() {

    }

    @Override
    public void logoutCurrentApp() {

    }

    @Override
    public Optional peekAuthToken(final String userAgent, final String clientId) {
        return null;
    }

    @Override
    public String refreshGuestToken(final String userAgent, final String clientId) {
        return null;
    }

    @Override
    public Object refreshUserData(final UserBaseProfile userBaseProfile) {
        return null;
    }

    @Override
    public void removeApplicationFromAccount(final String appCode) {

    }

    @Override
    public void removePendingRequests() {

    }

    /**
     * Incoming user data is dropped, so getUserData still returns null afterwards.
     */
    @Override
    public void saveUserData(final String ignored1, final String ignored2, final Object ignored3) {

    }

    /**
     * A token set here is not kept; getJwtToken goes on returning null.
     */
    @Override
    public void setJwtToken(final String ignored1, final String ignored2) {

    }

    @Override
    public Object updateUserData(final Object userData) {
        return null;
    }
}
