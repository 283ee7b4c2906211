/*
 * Manages the app's sign-in session. It reacts to identity-manager events, gets a guest or
 * registered session from the backend, syncs the profile and baskets, and reports progress to
 * registered callbacks and two LiveData streams. start stores the subscription container and
 * callback, then refreshSessionDataIfNeeded picks a path: a direct refetch, a token check followed
 * by a registered fetch, or just marking the session established. Errors go through onErrorFlow,
 * which retries up to three times or forces a logout that switches to a guest session. start must
 * run before any path that adds to subscriptions.
 */
package com.evtetec.tdstoo.managers;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import rx.subscriptions.CompositeSubscription;

import app.session.LoginResponseHandler;
import app.session.LoginSessionMapper;
import app.session.UserSessionRegistered;

import com.evtetec.id.android.OneIDCallback;
import com.evtetec.id.android.OneIDError;
import com.evtetec.id.android.OptionalConfigs;
import com.evtetec.id.android.TokenCallbackData;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.mcp.MCPTrackUtils;
import com.evtetec.tdstoo.managers.models.AppLinksState;
import com.evtetec.tdstoo.managers.models.BasicOneIdState;
import com.evtetec.tdstoo.managers.models.RegistrationState;
import com.evtetec.tdstoo.managers.oneid.GuestRefreshCallback;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.managers.oneid.SessionEventsListener;
import com.evtetec.tdstoo.network.models.OperationResultResponse;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBaskets;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.DateUtils;
import com.evtetec.tdstoo.utils.LoginOperationException;
import com.evtetec.tdstoo.utils.OperationRetryFailedException;

import app.session.sync.BasketSyncer;
import app.session.sync.LoginSessionSync;

import app.page.config.SignInPageConfig;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.resources.ConnectErrorIgnoringSubscriber;

import app.queue2.ApiException;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import rx.functions.Func1;

import app.belvaren.Schedulers;

import wallet.checkout.BasketPaymentsUseCase;

/**
 * Being a singleton, one instance's flags and callbacks are shared by every screen that injects
 * it.
 */
@Singleton
public class SessionHelper implements SessionEventsListener {

    /**
     * This is the full callback a screen registers through start or resume. trackMCPAppLogin casts
     * it to Activity, so an implementation present when a non-reauth registered login completes
     * must be an Activity.
     */
    public interface SessionManagerCallback extends LoginCompleteCallback {

        /**
         * Called after local session data is cleaned and a guest session and its baskets were
         * fetched.
         */
        void onLogoutCompleted();

        /**
         * Receives identity errors, backend errors, and the final error once retries run out.
         */
        void onSessionOperationFailed(Throwable error);

        /**
         * Called before a token check or a logout begins.
         */
        void onPreSessionFetch();

        /**
         * Called from sessionEstablished, on whichever thread that path is running.
         */
        void onSessionEstablished();
    }

    /**
     * This listener only needs the established signal, and it is notified after the main callback.
     */
    public interface OptionalSessionManagerCallback {
        void sessionEstablished();
    }

    /**
     * Set separately through setLoginCompleteCallback; start clears it.
     */
    public interface LoginCompleteCallback {
        void onLoginCompleted(LoginControllerResponse loginControllerResponse);
    }
    private final SessionValuesStore sessionValuesStore;
    private final OneIdSessionManager oneIdManager;
    private final ShopDisneyDataStore shopDisneyDataStore;
    private final SessionManager sessionManager;
    private final UserProfile userProfile;
    private final LoginSessionMapper getUserSessionRegistered;
    private final LoginSessionSync getUserProfileAndBaskets;
    private final LoginResponseHandler login;
    private final BasketSyncer getUserBaskets;
    private final BasketPaymentsUseCase getPayments;
    private final CheckoutAnalyticsManager analyticsManager;
    private final MCPManager mcpManager;
    private final AdobeAnalyticsManager adobeAnalyticsManager;

    /**
     * Holds BasicOneIdState values written with postValue, so updates may come from background
     * threads, and several quick posts may reach observers as only the last one.
     */
    private final MutableLiveData oneIdStateLiveData = new MutableLiveData();
    /**
     * Holds AppLinksState.LaunchAppLinks, telling observers whether app links may open.
     */
    private final MutableLiveData appLinksLiveData = new MutableLiveData();

    /**
     * Supplied by start. Every Rx pipeline except the payments check is added here, so those paths
     * throw NullPointerException if start has not run.
     */
    private CompositeSubscription subscriptions;

    @Nullable
    private SessionManagerCallback sessionManagerCallback;

    @Nullable
    private LoginCompleteCallback loginCompleteCallback;

    /**
     * Set by forceLogout(true). onLogoutFinished consumes it to reopen sign-in once logout and the
     * guest session complete. Closing the login screen clears it.
     */
    private boolean pendingLaunchLoginScreen = false;
    /**
     * Counts retries made by launchRetryFlow. It resets to zero after a successful registered sync
     * or when retries run out.
     */
    private int loginRetryCount = 0;
    /**
     * Passed to launchRetryFlow again if the forced token refresh fails, so the final report
     * carries the first error.
     */
    private Throwable lastReturnedError;
    /**
     * True between launchReauth and the next launchLogin; while set, the login tracking event is
     * suppressed.
     */
    private boolean reAuthInProgress = false;
    /**
     * Set true by sessionEstablished and cleared only by logout.
     */
    private boolean sessionEstablished;
    @Nullable private OptionalSessionManagerCallback optionalSessionManagerCallback;

    @Inject
    public SessionHelper(SessionValuesStore sessionValuesStore,
                         OneIdSessionManager oneIdManager,
                         ShopDisneyDataStore shopDisneyDataStore,
                         SessionManager sessionManager,
                         UserProfile userProfile,
                         AdobeAnalyticsManager adobeAnalyticsManager,
                         LoginResponseHandler login,
                         BasketSyncer getUserBaskets,
                         LoginSessionMapper getUserSessionRegistered,
                         LoginSessionSync getUserProfileAndBaskets,
                         BasketPaymentsUseCase getPayments,
                         CheckoutAnalyticsManager analyticsManager,
                         MCPManager mcpManager) {
        this.sessionValuesStore = sessionValuesStore;
        this.oneIdManager = oneIdManager;
        this.shopDisneyDataStore = shopDisneyDataStore;
        this.sessionManager = sessionManager;
        this.userProfile = userProfile;
        this.adobeAnalyticsManager = adobeAnalyticsManager;
        // Registers this instance as the identity manager's event listener.
        this.oneIdManager.setSessionEventsListener(this);

        this.getUserSessionRegistered = getUserSessionRegistered;
        this.getUserProfileAndBaskets = getUserProfileAndBaskets;
        this.login = login;
        this.getUserBaskets = getUserBaskets;
        this.getPayments = getPayments;
        this.analyticsManager = analyticsManager;
        this.mcpManager = mcpManager;
    }

    public void cleanValuesForNewAppProcess() {
        shopDisneyDataStore.getSessionValuesStore().cleanValuesForNewAppProcess();
    }

    public LiveData getAppLinksLiveData() {
        return appLinksLiveData;
    }

    public LiveData getOneIdStateLiveData() {
        return oneIdStateLiveData;
    }

    public boolean isSessionEstablished() {
        return sessionEstablished;
    }

    public boolean isUserInHighTrust() {
        return oneIdManager.isInHighTrust();
    }

    public boolean isUserLoggedIn() {
        return oneIdManager.isLoggedIn();
    }

    /**
     * Clears the reauth flag so the next login completion is tracked, records the sign-in page
     * view, then opens the identity flow with an empty argument.
     */
    public void launchLogin() {
        reAuthInProgress = false;
        analyticsManager.track(new SignInPageConfig());
        oneIdManager.launchIdentityFlow("");
    }

    public void launchNewsletters(String flow, OptionalConfigs optionalConfigs) {
        oneIdManager.launchNewsletters(flow, optionalConfigs);
    }

    /**
     * The profile screen may end in logout. The lambda runs the same post-logout steps as logout
     * and returns null, as the callback type requires.
     */
    public void launchProfile() {
        oneIdManager.launchProfile(() -> {
            onLogoutFinished();
            return null;
        });
    }

    /**
     * Marks reauth so trackMCPAppLogin skips the login event when the resulting session completes.
     */
    public void launchReauth() {
        reAuthInProgress = true;
        oneIdManager.launchReauth();
    }

    public void launchRegistration() {
        oneIdManager.launchRegistration();
    }

    /**
     * Clears the established flag first. The pre-fetch notice and the identity logout happen only
     * when a callback is registered; with none, the session stays marked not established and no
     * logout runs.
     */
    public void logout() {
        sessionEstablished = false;
        if (sessionManagerCallback != null) {
            sessionManagerCallback.onPreSessionFetch();
            oneIdManager.logout(() -> onLogoutFinished());
        }
    }

    @Override
    public void onAccountCreated() {
        adobeAnalyticsManager.loginAccountCreated();
    }

    /**
     * Closing sign-in cancels any relaunch queued by a forced logout.
     */
    @Override
    public void onLoginScreenClosed() {
        pendingLaunchLoginScreen = false;
        setOneIdStateLiveData(BasicOneIdState.OnOneIDClosed.INSTANCE);
    }

    @Override
    public void onSessionOperationError(OneIDError error) {
        if (sessionManagerCallback != null) {
            sessionManagerCallback.onSessionOperationFailed(error);
        }
    }

    /**
     * Posts a logged-in state as UnRegistered, which updateStateLiveData later upgrades. It then
     * refreshes the guest profile without forcing, which leads to executeGetUserSession.
     */
    @Override
    public void onUserLoggedIn() {
        setOneIdStateLiveData(new BasicOneIdState.OnLoggedIn(RegistrationState.UnRegistered.INSTANCE));
        fetchGuestProfile(false);
    }

    /**
     * Replaces the callback without rerunning the refresh decision, unlike start.
     */
    public void resume(SessionManagerCallback callback) {
        this.sessionManagerCallback = callback;
    }

    public void setLoginCompleteCallback(@Nullable LoginCompleteCallback loginCompleteCallback) {
        this.loginCompleteCallback = loginCompleteCallback;
    }

    public void setOptionalSessionManagerCallback(@Nullable OptionalSessionManagerCallback optionalSessionManagerCallback) {
        this.optionalSessionManagerCallback = optionalSessionManagerCallback;
    }

    /**
     * Also drops any login-complete callback, then runs the non-forced refresh decision.
     */
    public void start(@Nullable SessionManagerCallback sessionManagerCallback, CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
        this.sessionManagerCallback = sessionManagerCallback;
        loginCompleteCallback = null;
        refreshSessionDataIfNeeded(false);
    }

    /**
     * Clears the callback only if the same instance is still registered, so a screen stopping
     * after another one started does not remove the newer callback.
     */
    public void stop(SessionManagerCallback sessionManagerCallback) {
        if (this.sessionManagerCallback == sessionManagerCallback) {
            this.sessionManagerCallback = null;
        }
    }

    /**
     * Runs only after the welcome screen is dismissed. A response flagged as a waiting-room
     * exception posts false; any other response posts true, and so does an error.
     */
    public void triggerQueueItValidation() {
        if (completedFTUE()) {
            getPayments.getBasketPayments()
                    .observeOn(Schedulers.io())
                    .subscribe(new ConnectErrorIgnoringSubscriber<PaymentMethodsResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            setAppLinksLiveData(true);
                        }

                        @Override
                        public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                            boolean launchAppLinks = !paymentMethodsResponse.isWaitingRoomException();
                            setAppLinksLiveData(launchAppLinks);
                        }
                    });
        }
    }

    /**
     * The counter starts at zero, so failures at counts 0, 1 and 2 retry, and the failure at count
     * 3 gives up: at most three retries in a row.
     */
    private boolean canRetryLogin() {
        return loginRetryCount < 3;
    }

    /**
     * FTUE counts as complete when the store no longer asks to show the welcome screen.
     */
    private boolean completedFTUE() {
        return !shopDisneyDataStore.getUserSettingsStore().getShowWelcomeScreen();
    }

    /**
     * Results are ignored and errors are only reported, because getGuestUserSession already posts
     * state and marks the session established.
     */
    private void executeGetGuestUserSession() {
        subscriptions.add(
                getGuestUserSessionAndBaskets()
                        .observeOn(Schedulers.io())
                        .subscribe(new ConnectErrorIgnoringSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                if (sessionManagerCallback != null) { sessionManagerCallback.onSessionOperationFailed(e); }
                            }
                        })
        );
    }

    /**
     * Delivers on the main thread so onLoginCompletedCallbacks can call into the screen. Errors
     * pass launchLoginScreen false, so a forced logout here does not reopen sign-in.
     */
    private void executeGetUserSession() {
        subscriptions.add(
                getUserSessionRegisteredAndData()
                        .observeOn(Schedulers.mainThread())
                        .subscribe(this::onLoginCompletedCallbacks, e -> onErrorFlow(e, false))
        );
    }

    /**
     * Refreshes the guest profile through the identity manager, passing forceRefresh through.
     */
    private void fetchGuestProfile(final boolean forceRefresh) {
        oneIdManager.fetchGuestProfile(new GuestRefreshCallback() {
            @Override
            public void onFailed(OneIDError error) {
                onErrorFlow(error, false);
            }

            @Override
            public void onSuccess() {
                // The forced path comes from launchRetryFlow. After the profile refresh it waits
                // synchronously on the token future, blocking the callback thread, and fetches the
                // registered session only if the token call reports success.
                if (forceRefresh) {
                    try {
                        boolean refreshSuccess = oneIdManager.getOneIdTokenAsFuture().get().getSuccess();
                        if (refreshSuccess) fetchLoggedUserSession();
                        else launchRetryFlow(lastReturnedError);
                    } catch (Exception e) {
                        // An exception from get counts as a failed refresh and re-enters the retry
                        // flow with the stored error.
                        e.printStackTrace();
                        launchRetryFlow(lastReturnedError);
                    }
                } else {
                    // The non-forced path, for example from onUserLoggedIn, takes the main-thread
                    // fetch that fires the login callbacks.
                    executeGetUserSession();
                }
            }
        }, forceRefresh);
    }

    /**
     * Runs the same fetch as executeGetUserSession but on io with no onNext, so login callbacks
     * and tracking do not fire. Server-level errors here force a logout and queue sign-in.
     */
    private void fetchLoggedUserSession() {
        subscriptions.add(
                getUserSessionRegisteredAndData()
                        .observeOn(Schedulers.io())
                        .subscribe(new ConnectErrorIgnoringSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                onErrorFlow(e, true);
                            }
                        })
        );
    }

    /**
     * The flag must be set before logout, because onLogoutFinished reads it only after the guest
     * session completes.
     */
    private void forceLogout(boolean launchLoginWhenCompleted) {
        pendingLaunchLoginScreen = launchLoginWhenCompleted;
        logout();
    }

    /**
     * Baskets are keyed by the customer ID carried in the login response.
     */
    @NotNull
    private Observable<OcapiBaskets> getCustomerBaskets(LoginControllerResponse loginControllerResponse) {
        String customerId = loginControllerResponse.getCustomerID();
        return getUserBaskets.loadBaskets(customerId);
    }

    // 1. Get User Guest Session, only emit if request happens successful, otherwise fails and exits here
    @NotNull
    private Observable<LoginControllerResponse> getGuestUserSession() {
        // map posts GuestRegistered before doOnNext marks the session established.
        return login.observeLogin()
                .map(postGuestSessionLiveData())
                .doOnNext(loginControllerResponse -> sessionEstablished()); // side effect
    }

    // 1. Get User Guest Session
    // 2. Get User Guest Baskets
    private Observable<OcapiBaskets> getGuestUserSessionAndBaskets() {
        // If the login step fails, the stream ends before baskets are requested.
        return getGuestUserSession()
                .flatMap(this::getCustomerBaskets);
    }

    // 1. Get User Registered Session, only emit if request happens successful, otherwise fails and exits here
    @NotNull
    private Observable<UserSessionRegistered> getUserSessionRegistered() {
        // Each emitted state updates the LiveData and marks the session established before the
        // profile and basket sync starts.
        return getUserSessionRegistered.observeSession()
                .doOnNext(sessionState -> {
                    updateStateLiveData(sessionState);
                    sessionEstablished();
                });
    }

    // 1. Get User Registered Session
    // 2. Get User Registered Profile & User Registered Baskets
    private Observable<UserSessionRegistered> getUserSessionRegisteredAndData() {
        // The counter resets only after sync emits, so a failure during sync still counts toward
        // the retry limit.
        return getUserSessionRegistered()
                .flatMap(getUserProfileAndBaskets::syncUserData)
                .doOnNext(sessionState -> loginRetryCount = 0);
    }

    /**
     * An invalid-customer LoginOperationException is retried like a token error.
     */
    private boolean isCustomerIdError(Throwable e) {
        return (e instanceof LoginOperationException)
                && ((LoginOperationException) e).isCustomerInvalidError();
    }

    /**
     * Any LoginOperationException matches here, but onErrorFlow checks token and customer errors
     * first, so only other kinds reach this test.
     */
    private boolean isServerLevelErrors(Throwable e) {
        return (e instanceof LoginOperationException) ||
                (e instanceof OperationRetryFailedException) ||
                (e instanceof ApiException);
    }

    private boolean isTokenRefreshError(Throwable e) {
        return (e instanceof LoginOperationException)
                && ((LoginOperationException) e).isTokenRefreshError();
    }

    /**
     * A null error is not treated as not logged in; otherwise the code must equal the literal
     * NOT_LOGGED_IN.
     */
    private boolean isUserNotLoggedIn(OneIDError oneIDError) {
        return oneIDError != null && oneIDError.getCode().equals("NOT_LOGGED_IN");
    }

    /**
     * Stores the error, clears the access token, then forces the profile and token refresh,
     * incrementing the counter after that call. At the limit, it logs out without reopening
     * sign-in, reports the error, and resets the counter so later sessions can retry.
     */
    private void launchRetryFlow(Throwable e) {
        if (canRetryLogin()) {
            lastReturnedError = e;
            sessionValuesStore.updateOneIDAccessToken(null);
            refreshSessionDataIfNeeded(true);
            loginRetryCount++;
        } else {
            forceLogout(false);
            if (sessionManagerCallback != null) {
                sessionManagerCallback.onSessionOperationFailed(e);
            }
            loginRetryCount = 0;
        }
    }

    /**
     * Example: a token-refresh LoginOperationException goes to launchRetryFlow with no report yet.
     * An ApiException with launchLoginScreen true forces logout, queues sign-in, then reports. Any
     * other error is only reported.
     */
    private void onErrorFlow(Throwable error, boolean launchLoginScreen) {
        if (isTokenRefreshError(error) || isCustomerIdError(error)) {
            launchRetryFlow(error);
        } else {
            if (isServerLevelErrors(error)) {
                forceLogout(launchLoginScreen);
            }
            if (sessionManagerCallback != null) {
                sessionManagerCallback.onSessionOperationFailed(error);
            }
        }
    }

    /**
     * Unregistered states fire nothing. Tracking runs first, then the screen callback, then the
     * login-complete callback.
     */
    private void onLoginCompletedCallbacks(UserSessionRegistered sessionState) {
        if (sessionState.isUserRegistered()) {
            LoginControllerResponse loginControllerResponse = sessionState.getLoginResponse();
            trackMCPAppLogin();
            adobeAnalyticsManager.loginCompleted();
            if (sessionManagerCallback != null){
                sessionManagerCallback.onLoginCompleted(loginControllerResponse);
            }
            if (loginCompleteCallback != null) {
                loginCompleteCallback.onLoginCompleted(loginControllerResponse);
            }
        }
    }

    /**
     * Posts logged-out, then switches to a guest session. On completion it notifies logout and
     * marks the session established only when a screen callback exists, then relaunches sign-in
     * once if a forced logout asked for it.
     */
    private void onLogoutFinished() {
        setOneIdStateLiveData(BasicOneIdState.OnLoggedOut.INSTANCE);
        subscriptions.add(
                changeFromLoggedInToGuestStateObservable()
                        .observeOn(Schedulers.io())
                        .doOnCompleted(() -> {
                            if (sessionManagerCallback != null) {
                                sessionManagerCallback.onLogoutCompleted();
                                sessionEstablished();
                            }
                            if (pendingLaunchLoginScreen) {
                                pendingLaunchLoginScreen = false;
                                launchLogin();
                            }
                        })
                        .subscribe(new ConnectErrorIgnoringSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                if (sessionManagerCallback != null) { sessionManagerCallback.onSessionOperationFailed(e); }
                            }
                        })
        );
    }

    /**
     * Returns a pass-through mapper whose only effect is posting GuestRegistered.
     */
    @NotNull
    private Func1<LoginControllerResponse, LoginControllerResponse> postGuestSessionLiveData() {
        return loginControllerResponse -> {
            setOneIdStateLiveData(new BasicOneIdState.OnLoggedIn(RegistrationState.GuestRegistered.INSTANCE));
            return loginControllerResponse;
        };
    }

    /**
     * A forced refresh always wins. A refresh within five seconds refetches directly, without a
     * token check, and marks the session established without waiting for the fetch. Otherwise, if
     * a refresh is needed, the timestamp is stored first so a repeat call soon after takes the
     * direct branch, and the token is requested. If nothing is needed, the session is just marked
     * established.
     */
    private void refreshSessionDataIfNeeded(boolean refreshIfLoggedIn) {
        if (refreshIfLoggedIn) {
            fetchGuestProfile(true);
        } else if (refreshedInLastFiveSeconds()) {
            if (isUserLoggedIn()) {
                fetchLoggedUserSession();
            } else {
                executeGetGuestUserSession();
            }
            sessionEstablished();
        } else if (refreshSessionNeeded()) {
            setLastRefreshedTimeStamp();
            if (sessionManagerCallback != null) {
                sessionManagerCallback.onPreSessionFetch();
            }
            oneIdManager.getOneIdToken(new OneIDCallback<TokenCallbackData>() {
                @Override
                public void onFailure(TokenCallbackData tokenCallbackData) {
                    // NOT_LOGGED_IN means the user is a guest: the stale token is dropped and a
                    // guest session fetched. Any other token failure forces logout and reopens
                    // sign-in.
                    OneIDError oneIDError = tokenCallbackData.getError();
                    if (isUserNotLoggedIn(oneIDError)) {
                        sessionValuesStore.updateOneIDAccessToken(null);
                        executeGetGuestUserSession();
                    } else {
                        forceLogout(true);
                    }
                }

                @Override
                public void onSuccess(TokenCallbackData tokenCallbackData) {
                    // A valid token leads to a non-forced profile refresh and then the background
                    // registered fetch. A profile failure forces logout and reopens sign-in.
                    oneIdManager.fetchGuestProfile(new GuestRefreshCallback() {
                        @Override
                        public void onFailed(OneIDError error) {
                            forceLogout(true);
                        }

                        @Override
                        public void onSuccess() {
                            fetchLoggedUserSession();
                        }
                    },false);
                }
            },true);
        } else {
            sessionEstablished();
        }
    }

    /**
     * A refresh is needed when no customer ID is stored or an access token exists. A stored
     * customer ID with no token skips straight to established.
     */
    private boolean refreshSessionNeeded() {
        boolean hasOneIDAccessToken = sessionValuesStore.hasOneIDAccessToken();
        return !shopDisneyDataStore.getUserInfoStore().hasCustomerId() || hasOneIDAccessToken;
    }

    /**
     * Compares the stored refresh time with DateUtils' five-seconds-ago timestamp.
     */
    private boolean refreshedInLastFiveSeconds() {
        return (sessionValuesStore.getLastSessionRefreshedTime() > DateUtils.getTimestampFiveSecondsAgo());
    }

    /**
     * Can run more than once per refresh, for example from getUserSessionRegistered and
     * refreshSessionDataIfNeeded. Each call notifies both callbacks and reruns the payments check.
     */
    private void sessionEstablished() {
        sessionEstablished = true;
        if (sessionManagerCallback != null) {
            sessionManagerCallback.onSessionEstablished();
        }
        if (optionalSessionManagerCallback != null) {
            optionalSessionManagerCallback.sessionEstablished();
        }
        triggerQueueItValidation();
    }

    private void setAppLinksLiveData(boolean launchAppLinks) {
        appLinksLiveData.postValue(new AppLinksState.LaunchAppLinks(launchAppLinks));
    }

    private void setLastRefreshedTimeStamp() {
        sessionValuesStore.setLastSessionRefreshedTime(System.currentTimeMillis());
    }

    private void setOneIdStateLiveData(BasicOneIdState basicOneIdState) {
        oneIdStateLiveData.postValue(basicOneIdState);
    }

    /**
     * Skipped during reauth. The cast throws ClassCastException if the registered callback is not
     * an Activity.
     */
    private void trackMCPAppLogin() {
        if (sessionManagerCallback != null && !reAuthInProgress) {
            MCPTrackUtils.trackWhenUserIdSet((Activity) sessionManagerCallback, mcpManager, "Native App Login");
        }
    }

    /**
     * Guest sessions leave the state unchanged here; postGuestSessionLiveData posts guest state
     * instead.
     */
    private void updateStateLiveData(UserSessionRegistered sessionState) {
        if (sessionState == null) return;
        if (sessionState.isUserRegistered()) {
            setOneIdStateLiveData(new BasicOneIdState.OnLoggedIn(RegistrationState.UserRegistered.INSTANCE));
        }
    }



    /**
     * Cleanup runs whether the server logout emits or fails. On failure the stream ends after
     * cleanup, no guest session is fetched, and onLogoutFinished reports the error.
     */
    private Observable<Object> changeFromLoggedInToGuestStateObservable(){
        return sessionManager.logout()
                .doOnError( e -> {
                    cleanupAfterLogout();
                })
                .doOnNext(r -> cleanupAfterLogout())
                // Side Effect
                .flatMap(r -> getGuestUserSessionAndBaskets()); // Get Guest Session and Baskets for the user
    }

    /**
     * Clears session values and the cached user profile, on whatever thread the logout observable
     * emits.
     */
    private void cleanupAfterLogout(){
        sessionValuesStore.cleanSessionValuesAfterLogout();
        userProfile.clean();
    }


}
