/*
 * Runs the login request and, for each response it emits, rewrites the locally stored session and
 * user details before passing the response on unchanged. Both stores are taken from the injected
 * data store once, at construction. Because the update is done in doOnNext, the stores already
 * hold the new values by the time downstream operators and subscribers receive the response.
 */
package app.session

import app.api.LoginService
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import javax.inject.Inject
import rx.Observable

class LoginResponseHandler @Inject constructor(
    private val sessionController: LoginService,
    shopDisneyDataStore: ShopDisneyDataStore
) {
    private val userInfoStore: UserInformationStore = shopDisneyDataStore.userInfoStore
    private val sessionValuesStore: SessionValuesStore = shopDisneyDataStore.sessionValuesStore

    /**
     * Update local session stores from a login response.
     */
    private fun updateSessionState(response: LoginControllerResponse) {
        // The store is cleaned first so that the values written below are applied after the clean
        // and are not wiped by it.
        userInfoStore.cleanForLogin()
        sessionValuesStore.updateIsUserAuthenticated(response.isAuthenticated)
        userInfoStore.updateCustomerId(response.customerID)
        userInfoStore.updateSaveForLaterId(response.saveForLaterId)
        userInfoStore.updateWishListId(response.wishListId)
        userInfoStore.updateCustomerNumber(response.customerNumber)
        userInfoStore.updateBasketId(response.basketID)
        userInfoStore.updateFirstName(response.firstName)
    }

    /**
     * The basic pattern for observing a login result, it will update the store and return the session response.
     */
    fun observeLogin(): Observable<LoginControllerResponse> {
        return sessionController
            .login()
            .doOnNext { updateSessionState(it) }
    }
}
