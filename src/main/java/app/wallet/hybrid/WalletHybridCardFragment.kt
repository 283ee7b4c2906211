/*
 * Hosts the wallet hybrid web flow and supplies the tokens it needs. On creation it wipes the
 * WebView cookies. setupHybrid builds the helper, then the coordinator, then the plugins, and
 * onCreateView loads the entry page through that coordinator. Once the activity exists, the view
 * model's token state drives the host: Idle shows the loader, Success writes the wallet token
 * cookie and notifies the plugins, and Error shows the message. An error reported by the web flow
 * either updates the parent's session visibility or is shown to the user.
 */
package app.wallet.hybrid

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.messages.MessageListener
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.wallethybrid.WalletHybridError
import app.loading.LoadingState
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.welvilin.ee.wallet.ui.fragments.WalletHybridFragment
import java.net.HttpCookie
import javax.inject.Inject
import wallethybrid.WalletHybridResult

class WalletHybridCardFragment : WalletHybridFragment() {
    private lateinit var walletHybridHelper: WalletHybridHelper

    private lateinit var loader: LoadingState
    private lateinit var messageListener: MessageListener

    private lateinit var userSessionListener: BaseCheckoutWidget.VisibilityListener

    @Inject
    lateinit var factory: WalletHybridViewModel.WalletHybridViewModelFactory
    /**
     * Created on first access, but factory is only injected in onActivityCreated, so nothing may
     * read viewModel before that injection.
     */
    private val viewModel: WalletHybridViewModel by lazy { ViewModelProvider(this, factory).get(WalletHybridViewModel::class.java) }

    private val interfaceErrorMessage: String = "${LoadingState::class.java.name} and ${MessageListener::class.java.name} interfaces must be implemented to PaymentCardsActivity"

    /**
     * Order matters: initHybridCoordinator and setupHybridHandlers read walletHybridHelper, and
     * the plugin getters need mHybridCoordinator, so the helper comes first and configure runs
     * last with the helper's config.
     */
    override fun setupHybrid() {
        createHelper()
        initHybridCoordinator()
        setupHybridHandlers()
        super.configure(walletHybridHelper.config)
    }

    override fun didReceiveError(walletHybridError: String) {
        val authCookieExpiredKey = walletHybridHelper.config.authCookieExpiredKey
        // authCookieExpiredKey must be non-null or the !! throws; the test is a plain substring
        // match on the raw error text, so any error that mentions the key takes the session path.
        if (walletHybridError.contains(authCookieExpiredKey!!)) {
            handleAuthCookieExpired(walletHybridError)
        } else {
            postError(viewModel.parseWalletError(walletHybridError))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host activity lacks LoadingState or MessageListener, or the parent
        // fragment lacks VisibilityListener, because attachListeners casts to these without
        // further checks.
        if (context !is LoadingState || context !is MessageListener || parentFragment !is BaseCheckoutWidget.VisibilityListener) {
            throw RuntimeException(interfaceErrorMessage)
        } else {
            attachListeners(context)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before observeState, whose first viewModel access needs factory;
        // observeState also uses viewLifecycleOwner, so it must run after onCreateView.
        AndroidApplication.applicationComponent.inject(this)
        observeState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearCookies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Needs setupHybrid to have run already, because walletHybridHelper is lateinit and
        // reading it unset throws.
        walletHybridHelper.loadEntryPoint(mHybridCoordinator)
        return view
    }

    private fun clearCookies() {
        // Flushes once right away and again in the removal callback, because removeAllCookies
        // finishes asynchronously and the first flush may run before the cookies are gone.
        CookieManager.getInstance().let { cookieManager ->
            cookieManager.removeAllCookies {
                cookieManager.flush()
            }
            cookieManager.flush()
        }
    }

    private fun handleAuthCookieExpired(walletHybridErrorString: String) {
        val error = GsonInstrumentation.fromJson(Gson(), walletHybridErrorString, WalletHybridError::class.java)
        // The parent is notified only when the parsed JSON has a non-empty expiry message;
        // otherwise the error is dropped without being shown.
        if (!error.authCookieExpiredMessage.isNullOrEmpty()) notifySessionListener()
    }

    private fun attachListeners(context: Context) {
        loader = context as LoadingState
        messageListener = context as MessageListener
        userSessionListener = parentFragment as BaseCheckoutWidget.VisibilityListener
    }

    private fun initHybridCoordinator() {
        mHybridCoordinator = walletHybridHelper.createCoordinator()
    }

    private fun createHelper() {
        walletHybridHelper = WalletHybridHelper(requireContext())
    }

    private fun setupHybridHandlers() {
        ssoTokenUpdateNotifyPlugin = walletHybridHelper.getSsoTokenUpdateNotifyPlugin(mHybridCoordinator)
        walletTokenUpdateNotifyPlugin = walletHybridHelper.getWalletTokenUpdateNotifyPlugin(mHybridCoordinator)
        walletModalSendMessagePlugin = walletHybridHelper.getWalletModalSendMessagePlugin(mHybridCoordinator)
        walletModalTriggerPlugin = walletHybridHelper.getWalletModalTriggerPlugin(mHybridCoordinator)
        walletHybridTriggerPlugin = walletHybridHelper.getWalletHybridTriggerPlugin(mHybridCoordinator)
        walletHybridSendMessagePlugin = walletHybridHelper.getWalletHybridSendMessagePlugin(mHybridCoordinator)
        walletHybridHelper.getPageEventsPlugin(mHybridCoordinator).register(this)
    }

    /**
     * Passes the profile's current login flag to the parent's onVisibilityChanged.
     */
    private fun notifySessionListener() = userSessionListener.onVisibilityChanged(viewModel.isUserLoggedIn())

    private fun observeState() {
        // Each call starts a new token fetch in the view model, and the observer is tied to the
        // view lifecycle so it stops with the view.
        viewModel.observeTokenState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is WalletHybridResult.Idle -> loader.showLoading()
                is WalletHybridResult.Success -> storeWalletToken(it.response.token.orEmpty())
                is WalletHybridResult.Error -> postError(it.errorMessage)
            }
        })
    }

    /**
     * A null token from the response arrives here as an empty string. The wallet plugin is
     * notified and the cookie named by config.tokenCookieName is set; the SSO token from the
     * session store then goes to its plugin, and the loader is hidden before onTokenStored
     * receives that token.
     */
    private fun storeWalletToken(walletToken: String) {
        val cookies = mHybridCoordinator.getCookiePlugin()
        val cookieList: MutableList<HttpCookie?> = ArrayList()
        cookieList.add(HttpCookie(walletHybridHelper.config.tokenCookieName, walletToken))
        walletTokenUpdateNotifyPlugin.notify(walletToken)
        cookies.setCookies(cookieList)
        val sso = viewModel.getOneIdAccessToken()
        ssoTokenUpdateNotifyPlugin.notify(sso)
        loader.hideLoading()
        onTokenStored(sso)
    }

    /**
     * Switches to the UI thread so it can be called from any thread; when mActivity is null,
     * nothing is shown and the loader stays visible.
     */
    private fun postError(walletHybridError: Throwable) = mActivity?.runOnUiThread {
        messageListener.showError(walletHybridError)
        loader.hideLoading()
    }
}
