/*
 * Builds SessionHelper objects for Dagger by holding one javax.inject Provider for each of the
 * thirteen constructor arguments and resolving them when an instance is requested. The constructor
 * or create stores the providers, and get pulls a value from every provider and hands them to
 * newInstance, which calls the SessionHelper constructor directly. Nothing is cached here, so
 * every get call makes a new SessionHelper, and whether its inputs are shared depends on the
 * providers passed in. One input is SessionManager, which SessionManager_Factory can supply
 * because it is itself a Provider of SessionManager.
 */
package com.evtetec.tdstoo.managers;

import app.session.LoginResponseHandler;

import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.session.sync.BasketSyncer;
import app.session.sync.LoginSessionSync;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.session.LoginSessionMapper;

import wallet.checkout.BasketPaymentsUseCase;

public final class SessionHelper_Factory implements Factory<SessionHelper> {
    private final Provider<SessionValuesStore> sessionValuesStoreProvider;

    private final Provider<OneIdSessionManager> oneIdSessionManagerProvider;

    private final Provider<ShopDisneyDataStore> shopDisneyDataStoreProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<UserProfile> userProfileProvider;

    private final Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider;

    private final Provider<LoginResponseHandler> loginProvider;

    /**
     * Each provider field is named after the newInstance parameter it feeds rather than its type,
     * so getUserBasketsProvider supplies a BasketSyncer and getUserSessionRegisteredProvider a
     * LoginSessionMapper.
     */
    private final Provider<BasketSyncer> getUserBasketsProvider;

    private final Provider<LoginSessionMapper> getUserSessionRegisteredProvider;

    private final Provider<LoginSessionSync> getUserProfileAndBasketsProvider;

    private final Provider<BasketPaymentsUseCase> getPaymentsProvider;

    private final Provider<CheckoutAnalyticsManager> analyticsManagerProvider;

    private final Provider<MCPManager> mcpManagerProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until get runs.
     */
    public SessionHelper_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider, Provider<OneIdSessionManager> oneIdSessionManagerProvider, Provider<ShopDisneyDataStore> shopDisneyDataStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<UserProfile> userProfileProvider, Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider, Provider<LoginResponseHandler> loginProvider, Provider<BasketSyncer> getUserBasketsProvider, Provider<LoginSessionMapper> getUserSessionRegisteredProvider, Provider<LoginSessionSync> getUserProfileAndBasketsProvider, Provider<BasketPaymentsUseCase> getPaymentsProvider, Provider<CheckoutAnalyticsManager> analyticsManagerProvider, Provider<MCPManager> mcpManagerProvider) {
        this.sessionValuesStoreProvider = sessionValuesStoreProvider;
        this.oneIdSessionManagerProvider = oneIdSessionManagerProvider;
        this.shopDisneyDataStoreProvider = shopDisneyDataStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.userProfileProvider = userProfileProvider;
        this.adobeAnalyticsManagerProvider = adobeAnalyticsManagerProvider;
        this.loginProvider = loginProvider;
        this.getUserBasketsProvider = getUserBasketsProvider;
        this.getUserSessionRegisteredProvider = getUserSessionRegisteredProvider;
        this.getUserProfileAndBasketsProvider = getUserProfileAndBasketsProvider;
        this.getPaymentsProvider = getPaymentsProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.mcpManagerProvider = mcpManagerProvider;
    }

    @Override
    public SessionHelper get() {
        // Calls get on all thirteen providers, in the order of the newInstance parameters, every
        // time this method runs. If any provider throws, no SessionHelper is made and the
        // exception reaches the caller.
        return newInstance(
                sessionValuesStoreProvider.get(), oneIdSessionManagerProvider.get(), shopDisneyDataStoreProvider.get(), sessionManagerProvider.get(), userProfileProvider.get(), adobeAnalyticsManagerProvider.get(), loginProvider.get(), getUserBasketsProvider.get(), getUserSessionRegisteredProvider.get(), getUserProfileAndBasketsProvider.get(), getPaymentsProvider.get(), analyticsManagerProvider.get(), mcpManagerProvider.get());
    }

    /**
     * Static way to build the factory from the same thirteen providers, equivalent to calling the
     * constructor.
     */
    public static SessionHelper_Factory create(Provider<SessionValuesStore> sessionValuesStoreProvider, Provider<OneIdSessionManager> oneIdSessionManagerProvider, Provider<ShopDisneyDataStore> shopDisneyDataStoreProvider, Provider<SessionManager> sessionManagerProvider, Provider<UserProfile> userProfileProvider, Provider<AdobeAnalyticsManager> adobeAnalyticsManagerProvider, Provider<LoginResponseHandler> loginProvider, Provider<BasketSyncer> getUserBasketsProvider, Provider<LoginSessionMapper> getUserSessionRegisteredProvider, Provider<LoginSessionSync> getUserProfileAndBasketsProvider, Provider<BasketPaymentsUseCase> getPaymentsProvider, Provider<CheckoutAnalyticsManager> analyticsManagerProvider, Provider<MCPManager> mcpManagerProvider) {
        return new SessionHelper_Factory(sessionValuesStoreProvider, oneIdSessionManagerProvider, shopDisneyDataStoreProvider, sessionManagerProvider, userProfileProvider, adobeAnalyticsManagerProvider, loginProvider, getUserBasketsProvider, getUserSessionRegisteredProvider, getUserProfileAndBasketsProvider, getPaymentsProvider, analyticsManagerProvider, mcpManagerProvider);
    }

    /**
     * Skips the providers so a caller that already holds all thirteen objects can build a
     * SessionHelper directly. get also goes through this method, so both paths construct the
     * helper the same way.
     */
    public static SessionHelper newInstance(SessionValuesStore sessionValuesStore, OneIdSessionManager oneIdSessionManager, ShopDisneyDataStore shopDisneyDataStore, SessionManager sessionManager, UserProfile userProfile, AdobeAnalyticsManager adobeAnalyticsManager, LoginResponseHandler login, BasketSyncer getUserBaskets, LoginSessionMapper getUserSessionRegistered, LoginSessionSync getUserProfileAndBaskets, BasketPaymentsUseCase getPayments, CheckoutAnalyticsManager analyticsManager, MCPManager mcpManager) {
        return new SessionHelper(sessionValuesStore, oneIdSessionManager, shopDisneyDataStore, sessionManager, userProfile, adobeAnalyticsManager, login, getUserBaskets, getUserSessionRegistered, getUserProfileAndBaskets, getPayments, analyticsManager, mcpManager);
    }
}
