/*
 * Fetches the wallet hybrid token, exposes its progress as LiveData, and turns raw web flow error
 * strings into Throwables. Each observeTokenState call resets the state to Idle and subscribes to
 * the use case, whose result is delivered on the main thread as Success or Error. Subscriptions
 * are held in a CompositeSubscription that is cleared with the view model. Session and profile
 * values are read straight through on request.
 */
package app.wallet.hybrid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.belvaren.Schedulers
import rx.subscriptions.CompositeSubscription
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.models.wallethybrid.WalletHybridTokenResponse
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import wallet.checkout.WalletTokenUseCase
import wallethybrid.WalletHybridResult

class WalletHybridViewModel(
        private val getWalletHybridToken: WalletTokenUseCase,
        private val sessionValuesStore: SessionValuesStore,
        private val userProfile: UserProfile
) : ViewModel() {

    private val disposables = CompositeSubscription()

    /**
     * Starts as Idle, so a new observer sees the loading state at once.
     */
    private val stateLiveData = MutableLiveData<WalletHybridResult>(WalletHybridResult.Idle)

    fun parseWalletError(walletHybridError: String): Throwable {
        // Removes the quotes and backslashes that escape the nested JSON
        val badRequest = """\"(?=\[)|(?<=])\"|\"(?=\{)|\\"""
        // Example: {"internal_server_error":"{\"ok\":false}"} becomes
        // {"internal_server_error":{"ok":false}"} here, and the next line turns the trailing }"}
        // into }}, which gives valid nested JSON.
        val done = walletHybridError.replace(badRequest.toRegex(), "")
        return parseBadRequest(done.replace("}\"}", "}}"))
    }

    fun getOneIdAccessToken(): String {
        return sessionValuesStore.oneIDAccessToken
    }

    fun observeTokenState(): LiveData<WalletHybridResult> {
        fetchWalletToken()
        return stateLiveData
    }

    fun isUserLoggedIn() = userProfile.isLoggedIn

    /**
     * Gson throws on text that is still not valid JSON, and that exception propagates out of
     * parseWalletError to its caller.
     */
    private fun parseBadRequest(Object: String): Throwable {
        // The parsed error is not used; a generic error is always returned
        val paymentError = GsonInstrumentation.fromJson(Gson(), Object, PaymentError::class.java)
        return Throwable("Bad Request")
    }

    private fun notifyTokenError(e: Throwable) {
        stateLiveData.value = WalletHybridResult.Error(e)
    }

    private fun fetchWalletToken() {
        // Uses setValue, so callers must be on the main thread; the use case result is moved there
        // by observeOn.
        postLoadingState()
        disposables.add(getWalletHybridToken()
                .observeOn(Schedulers.mainThread())
                .subscribe(
                        { notifyWalletHybridTokenSuccess(it as WalletHybridTokenResponse) },
                        { notifyTokenError(it) }
                ))
    }

    private fun postLoadingState() {
        stateLiveData.value = WalletHybridResult.Idle
    }

    private fun notifyWalletHybridTokenSuccess(response: WalletHybridTokenResponse) {
        stateLiveData.value = WalletHybridResult.Success(response)
    }

    override fun onCleared() {
        // Unsubscribes any pending token request, so no callback can update the state after the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }

    class WalletHybridViewModelFactory(
            private val getWalletHybridToken: WalletTokenUseCase,
            private val sessionValuesStore: SessionValuesStore,
            private val userProfile: UserProfile
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds WalletHybridViewModel, so this factory only suits
         * that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WalletHybridViewModel(getWalletHybridToken, sessionValuesStore, userProfile) as T
        }
    }
}
