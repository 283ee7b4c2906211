/*
 * Exposes a session state and a basket state as LiveData, and reading either getter starts a new
 * request. Session reads use login and trust status to choose between fetching a session and
 * posting a high-trust-required state. Basket reads post Loading, then Success or Error. Both
 * requests deliver on the main thread, so results are assigned directly, and their subscriptions
 * share one bag cleared with the ViewModel.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.checkout.state.DataState
import app.checkout.state.SessionState
import app.checkout2.ReviewBasket
import app.belvaren.Schedulers
import rx.subscriptions.CompositeSubscription as SubscriptionBag

import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.ui.models.UserProfile

import wallet.checkout.PaymentAppsUseCase

class BasketSessionViewModel(
    private val establishAPPSession: PaymentAppsUseCase,
    private val userProfile: UserProfile,
    private val sessionHelper: SessionHelper,
    private val reviewBasket: ReviewBasket
) : ViewModel() {

    /**
     * Holds every request subscription so onCleared can unsubscribe them together.
     */
    private val disposables = SubscriptionBag()

    private val basketState = MutableLiveData<DataState<*>>()
    /**
     * Starts as Cleared, the same value posted while a session request is in flight.
     */
    private val sessionState = MutableLiveData<SessionState>(SessionState.Cleared)

    /**
     * Each read calls refreshSession, so reading this property twice can start two session
     * requests.
     */
    val sessionStateObserver: MutableLiveData<SessionState>
        get() {
            refreshSession()
            return sessionState
        }

    // Logged-in users without high trust only get their login state posted; everyone else requests a session.
    fun refreshSession() {
        val isHighTrustedUser = sessionHelper.isUserInHighTrust()
        val isLoggedIn = userProfile.isLoggedIn()
        // Not logged in gives true whatever the trust level. Logged in with high trust gives true.
        // Logged in without high trust gives false.
        val requestSession = !isLoggedIn || isHighTrustedUser

        when {
            requestSession -> requestSession()
            // Reached only when logged in without high trust, so isLoggedIn is always true here.
            !requestSession -> postLoggedIn(isLoggedIn)
        }
    }

    private fun requestSession() {
        // Cleared is posted before subscribing, so observers see it ahead of the result.
        postSessionLoading()
        // The emitted value is cast to APPSession before being posted.
        disposables.add(
            establishAPPSession()
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    { session -> handleSessionStates(session as APPSession) },
                    { error -> onSessionFailed(error) })
        )
    }

    private fun handleSessionStates(session: APPSession) {
        return postSession(session)
    }

    private fun onSessionFailed(error: Throwable) {
        return postSessionError(error)
    }

    private fun postLoggedIn(loggedIn: Boolean) {
        sessionState.value = SessionState.RequiredHighTrust(loggedIn)
    }

    private fun postSessionError(error: Throwable) {
        sessionState.value = SessionState.GlobalErrorEvent(error)
    }

    private fun postSession(session: APPSession) {
        sessionState.value = SessionState.SessionData(session)
    }

    private fun postSessionLoading() {
        sessionState.value = SessionState.Cleared
    }

    val basketStateObserver: LiveData<DataState<*>>
        get() {
            requestBasket()
            return basketState
        }

    private fun requestBasket() {
        // Set before subscribing, so Loading always precedes Success or Error.
        basketState.value = DataState.Loading()
        disposables.add(
            reviewBasket.reviewBasket()
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    { basketState ->
                        handleBasketStates(basketState)
                    },
                    { error ->
                        postBasketError(error)
                    })
        )
    }

    private fun postBasketError(error: Throwable) {
        basketState.value = DataState.Error(error)
    }

    private fun handleBasketStates(basketState: BasketState) {
        this.basketState.value = DataState.Success(basketState)
    }

    override fun onCleared() {
        // Unsubscribes pending requests so no callback writes to the LiveData afterwards.
        disposables.clear()
        super.onCleared()
    }

    class BasketSessionViewModelFactory(
        private val establishAPPSession: PaymentAppsUseCase,
        private val userProfile: UserProfile,
        private val sessionHelper: SessionHelper,
        private val reviewBasket: ReviewBasket
    ) :
        ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored, so the unchecked cast holds only for
            // BasketSessionViewModel or its supertypes.
            return BasketSessionViewModel(establishAPPSession, userProfile, sessionHelper, reviewBasket) as T
        }
    }

}
