/*
 * Manages the commerce login session with blocking calls through SyncCommerceApiAdapter.
 * fetchSFRASession does the core work: it runs the login call, can check the returned basket and
 * customer IDs against the stored ones, and writes the returned IDs into UserInformationStore. The
 * guest and registered variants wrap it and throw LoginOperationException when the session type
 * does not match. getCustomerBaskets reads the stored customer ID, so a session must be fetched
 * first.
 */
package com.evtetec.tdstoo.network.clients;

import android.text.TextUtils;

import com.evtetec.id.android.OneID;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.network.SyncCommerceApiAdapter;
import com.evtetec.tdstoo.network.models.OperationResultResponse;
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBaskets;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.LoginOperationException;
import com.evtetec.tdstoo.utils.Util;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class SyncSessionClient {
    private final UserInformationStore userInfoStore;
    private SyncCommerceApiAdapter commerceApiAdapter;
    private SessionValuesStore valuesStore;
    private UserProfile userProfile;
    private OneIdSessionManager oneIdSessionManager;

    public Response<LoginControllerResponse> fetchSFRAGuestSession() throws IOException {
        return fetchSFRAGuestSession(false);
    }

    public Response<LoginControllerResponse> fetchSFRAGuestSession(boolean isRefreshingSession) throws IOException, LoginOperationException {
        Response<LoginControllerResponse> response = fetchSFRASession(isRefreshingSession);
        // The guest check runs only on success; a failed response is returned unchanged for the
        // caller to inspect.
        if (response.isSuccessful() && !response.body().isGuestSession()) {
            throw new LoginOperationException("Returned user is not a GUEST user session");
        }
        return response;
    }

    @Inject
    public SyncSessionClient(SyncCommerceApiAdapter commerceApiAdapter,
                             UserInformationStore userInfoStore,
                             SessionValuesStore valuesStore,
                             UserProfile userProfile,
                             OneIdSessionManager oneIdSessionManager) {
        this.commerceApiAdapter = commerceApiAdapter;
        this.userInfoStore = userInfoStore;
        this.valuesStore = valuesStore;
        this.userProfile = userProfile;
        this.oneIdSessionManager = oneIdSessionManager;
    }

    public void changeFromLoggedUserToGuest() throws IOException {
        // Remote logout runs only for a logged-in profile, while the session values and profile
        // are cleared in every case before a guest session is requested.
        if (userProfile.isLoggedIn()) {
            oneIdSessionManager.logout();
            logoutUser();
        }
        valuesStore.cleanSessionValuesAfterLogout();
        userProfile.clean();
        // Baskets are loaded only after a successful guest session, because getCustomerBaskets
        // uses the customer ID that fetchSFRASession has just stored.
        if (fetchSFRAGuestSession().isSuccessful()) {
            getCustomerBaskets();
        }
    }

    public Response<LoginControllerResponse> fetchSFRARegisteredUserSession(boolean validation) throws IOException, LoginOperationException {
        final Response<LoginControllerResponse> response = fetchSFRASession(validation);
        if (response.isSuccessful()) {
            final LoginControllerResponse loginControllerResponse = response.body();
            // A registered session needs a non-null SWID in the response that equals the identity
            // SDK's current SWID. fetchSFRASession has already written the returned IDs to the
            // user store, so they stay updated even when this throws.
            String oneIDSwid = OneID.shared().getSWID();
            boolean isSWIDCorrects = loginControllerResponse.getSwid() != null && loginControllerResponse.getSwid().equals(oneIDSwid);
            if (!loginControllerResponse.isRegisteredUserSession() || !isSWIDCorrects) {
                throw new LoginOperationException("Returned user is not a REGISTERED user session");
            }
        }
        return response;
    }

    public Response<LoginControllerResponse> fetchSFRASession(boolean validation) throws IOException {
        Response<LoginControllerResponse> response;

        Call<LoginControllerResponse> responseCall = commerceApiAdapter.buildLoginCall();
        response = responseCall.execute();

        if (response.isSuccessful()) {
            LoginControllerResponse loginControllerResponse = response.body();
            // With validation on, the call must return the basket and customer IDs already stored,
            // or it throws before any store is touched; for example, stored basket A with returned
            // basket B throws and keeps A.
            if (validation && (!loginControllerResponse.getBasketID().equals(userInfoStore.getBasketId()) ||
                    !loginControllerResponse.getCustomerID().equals(userInfoStore.getCustomerId()))) {
                throw new LoginOperationException("The refreshed user info is different from the original");
            }
            // These updates overwrite the stored IDs with the response values; getCustomerBaskets
            // may later replace the basket ID again.
            userInfoStore.updateCustomerId(loginControllerResponse.getCustomerID());
            userInfoStore.updateSaveForLaterId(loginControllerResponse.getSaveForLaterId());
            userInfoStore.updateWishListId(loginControllerResponse.getWishListId());
            userInfoStore.updateBasketId(loginControllerResponse.getBasketID());
        }
        return response;
    }

    public Response<OcapiBaskets> getCustomerBaskets() throws IOException, LoginOperationException {
        String customerId = userInfoStore.getCustomerId();

        Call<OcapiBaskets> ocapiBasketsCall = commerceApiAdapter.getCustomerBaskets(customerId);
        Response<OcapiBaskets> response = ocapiBasketsCall.execute();
        // Unlike the session methods, a failed response throws here, using the error body text as
        // the message.
        if (!response.isSuccessful()) {
            throw new LoginOperationException(response.errorBody().string());
        }

        if (Util.isArrayNullOrEmpty(response.body().getBaskets())) {
            throw new LoginOperationException("The customer always must have at least one Basket");
        }
        // Only the first basket is used: its ID replaces the one from the login response, and its
        // order numbers are stored with it.
        OcapiBasket basket = response.body().getBaskets().get(0);
        userInfoStore.updateBasketId(basket.getBasketId());
        userInfoStore.updateOrderId(basket.getOrderNumber());
        userInfoStore.updateOrderSFCCId(basket.getSfccOrderNumber());
        // A null or empty commerce ID leaves the previously stored value unchanged.
        if (!TextUtils.isEmpty(basket.getCommerceId())) {
            valuesStore.updateCommerceId(basket.getCommerceId());
        }
        return response;
    }

    public Response<OperationResultResponse> logoutUser() throws IOException {
        Call<OperationResultResponse> call = commerceApiAdapter.logoutUser();
        return call.execute();
    }
}
