/*
 * Shows the account screen: a recycler list from ProfileMenuAdapter, filled with menu items from
 * AccountMenuViewModel and refreshed whenever login state changes. Injection and listener creation
 * happen in onActivityCreated, so the adapter and both listeners exist before onResume or the
 * OneId observer calls refreshProfile. Login state comes from sessionHelper's LiveData, and each
 * state hides the loader, refreshes as logged in, or refreshes as logged out. Launch arguments can
 * open order history or the custom app icon screen at once, or set pendingSignIn so a refresh with
 * no user opens sign-in once.
 */
package com.evtetec.tdstoo.ui.fragments.profileinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RegistrationState
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.LoginControllerResponse
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.ui.wedgits.toolbar.SearchToolBarState
import app.checkout.AccountMenuViewModel
import app.footer.links.SignOutFooterLink
import app.icons.AlternateIconsLoader
import app.adapter.ProfileMenuAdapter
import app.menu.AccountMenuNavigator
import app.menu.FooterActions
import app.menu.FooterActionsHandler
import app.menu.LoginCallback
import app.ui.binding.ProfileInfoBinding
import fragments.SignInListener
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Also receives the adapter's sign-in and sign-out clicks through ProfileMenuListener.
 */
class ProfileInfoFragment : AppBaseFragment(), ProfileMenuAdapter.ProfileMenuListener {

    @Inject
    lateinit var factory:AccountMenuViewModel.AccountMenuViewModelFactory

    @Inject
    lateinit var getAlternateAppIconsFromJson: AlternateIconsLoader

    @Inject
    lateinit var userInformationStore: UserInformationStore

    /**
     * The view model is built lazily, so factory is read only on first use; using viewModel before
     * inject runs in onActivityCreated would throw on the uninitialized factory.
     */
    private val viewModel: AccountMenuViewModel by lazy {
        ViewModelProvider(this, factory).get(AccountMenuViewModel::class.java)
    }

    private lateinit var profileInfoAdapter: ProfileMenuAdapter
    private lateinit var moreMenuListener: FooterActions
    private lateinit var profileInfoListener: LoginCallback
    /**
     * Set in onCreateView; the safe calls make adapter assignment do nothing when there is no
     * view.
     */
    private var binding: ProfileInfoBinding? = null
    /**
     * Read from the launch arguments; while true, handleLoginResponse skips the success callback
     * and the list refresh.
     */
    private var toOrderHistory: Boolean = false

    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener
    /**
     * True from onViewCreated when deepLinkToAccount is set, until the first refresh with no user
     * shows sign-in.
     */
    private var pendingSignIn: Boolean = false

    private fun handleRegistrationState(registeredState: RegistrationState?) {
        // Only UserRegistered counts as a login here; any other state, null included, is ignored.
        when (registeredState) {
            is RegistrationState.UserRegistered -> onLoggedIn()
            else -> {}
        }
    }

    private fun handleOneIdState(basicOneIdState: BasicOneIdState) {
        when (basicOneIdState) {
            is BasicOneIdState.OnOneIDClosed -> onOneIdClosed()
            is BasicOneIdState.OnLoggedIn -> handleRegistrationState(basicOneIdState.registeredState)
            is BasicOneIdState.OnLoggedOut -> onLoggedOut()
        }
    }

    private fun observeOneIdState(lifecycleOwner: LifecycleOwner) {
        // Bound to the view lifecycle, so the observer is dropped with the view; each value is
        // cast to BasicOneIdState and would throw on another type.
        sessionHelper.oneIdStateLiveData.observe(lifecycleOwner) {
            handleOneIdState(it as BasicOneIdState)
        }
    }

    private fun setupProfileAdapter() {
        profileInfoAdapter =
            ProfileMenuAdapter(
                this, viewModel.getMoreMenuItems(moreMenuListener), viewModel.getProfileInfoItems(profileInfoListener), userInformationStore, getAlternateAppIconsFromJson
            )
        binding?.profileInfoRecyclerView?.adapter = profileInfoAdapter
    }

    private fun hasDeepLinkArguments(): Boolean {
        // Checks only that a key exists, not its value, so toOrderHistory=false still counts; no
        // arguments gives false.
        return arguments?.let {
            it.containsKey("deepLinkToAccount") ||
            it.containsKey("toOrderHistory") ||
            it.containsKey("toPaymentMethods")
        } ?: false
    }

    private fun onLoggedOut() {
        refreshProfile(false)
    }

    private fun onLoggedIn() {
        // Rechecks sessionHelper instead of assuming true, so the list matches the session's real
        // state.
        refreshProfile(sessionHelper.isUserLoggedIn())
    }

    private fun onOneIdClosed() {
        loaderListener.hideLoading()
        // Clearing the callback stops a later login from running the deep-link handler set below.
        sessionHelper.setLoginCompleteCallback(null)
    }

    // Clears the session values, then closes the activity and ends the process
    private fun restartApp() {
        shopDisneyDataStore.sessionValuesStore.cleanSessionValuesAfterLogout()
        activity?.let {
            it.finish()
            exitProcess(0)
        }
    }

    private fun setLoginCompleteCallbackIfNeeded() {
        if (hasDeepLinkArguments()) {
            // The login callback is set only when launched with deep-link arguments.
            sessionHelper.setLoginCompleteCallback { loginControllerResponse -> handleLoginResponse(loginControllerResponse) }
        }
    }

    private fun handleLoginResponse(loginControllerResponse: LoginControllerResponse?) {
        // When opened for order history, the list refresh and optionalListener are skipped.
        if (!toOrderHistory) {
            optionalListener?.onLoginSuccess()
            profileInfoAdapter.notifyDataSetChanged()
        }
    }

    private fun attachToolbarListener(context: Context) {
        // onAttach runs this before onViewCreated, so setupToolbar can rely on the lateinit
        // listener.
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    private fun setupToolbar() {
        onToolbarTypeChange.onPropertiesChanged(createSearchToolBarState())
    }

    private fun createSearchToolBarState(): SearchToolBarState =
        SearchToolBarState()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come first: the listeners, adapter and lazy viewModel below all read injected
        // fields.
        AndroidApplication.applicationComponent.inject(this)
        moreMenuListener = FooterActionsHandler(activity as Activity, this,
                checkoutAnalyticsManager, sessionHelper,
                shopDisneyDataStore.userInfoStore)

        profileInfoListener = AccountMenuNavigator(activity as Activity, this,
                adobeAnalyticsManager,
                checkoutAnalyticsManager, sessionHelper, findNavController())

        // The adapter is built before the arguments are handled, since both read the listeners and
        // viewModel.
        setupProfileAdapter()

        setLoginCompleteCallbackIfNeeded()

        handleOrderHistoryArgument()
        handleCustomAppIconArgument()
    }

    private fun handleCustomAppIconArgument() {
        arguments?.let {
            if (it.getBoolean("toCustomAppIcon")) {
                // Clears every argument, so later reads of any key, deepLinkToAccount included,
                // find nothing.
                it.clear()
                viewModel.openCustomAppIcon(moreMenuListener)
            }
        }
    }

    private fun handleOrderHistoryArgument() {
        arguments?.let {
            // getBoolean gives false when the key is missing.
            toOrderHistory = it.getBoolean("toOrderHistory")
            if (toOrderHistory) {
                viewModel.navigateOrderHistory(profileInfoListener, toOrderHistory)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2000 with RESULT_OK restarts the app, and that runs before super is
        // called.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            restartApp()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        attachToolbarListener(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileInfoBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the list for the current login state and may show the pending
        // sign-in.
        refreshProfile(sessionHelper.isUserLoggedIn())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        observeOneIdState(viewLifecycleOwner)

        // Runs before the first onResume, so that first refresh already sees the deep-link flag.
        initPendingSignIn()
    }

    private fun refreshProfile(isLoggedIn: Boolean) {
        if (shouldShowSignIn(isLoggedIn)) {
            // Prompt sign-in for a pending account deep link
            onSignInClicked()
            resetPendingSignIn()
        } else {
            // Each observer captures isLoggedIn, so older ones are removed first; after a resume
            // and then a login, only the logged-in observer stays.
            viewModel.getFirstNameState().removeObservers(viewLifecycleOwner)
            viewModel.getFirstNameState().observe(viewLifecycleOwner, Observer {
                profileInfoAdapter.setMoreMenus(viewModel.getMoreMenuItems(moreMenuListener))
                profileInfoAdapter.setProfileInfoMenu(viewModel.getProfileInfoItems(profileInfoListener))
                // Throws if the first-name state emits null.
                profileInfoAdapter.updateProfile(isLoggedIn, it!!)
            })
        }
    }

    /**
     * No arguments or no key gives false.
     */
    fun isDeepLinkToAccount() : Boolean = arguments?.getBoolean("deepLinkToAccount") ?: false

    /**
     * Example: pendingSignIn true and logged out gives true; logged in gives false, so the prompt
     * stays pending.
     */
    fun shouldShowSignIn(isLoggedInUser: Boolean) : Boolean = pendingSignIn && !isLoggedInUser

    fun resetPendingSignIn() { pendingSignIn = false}

    fun initPendingSignIn() {
        pendingSignIn = isDeepLinkToAccount()
    }

    override fun onSignInClicked() {
        // Does nothing when the context is null or not a SignInListener.
        if (context is SignInListener) (context as SignInListener).showSignIn()
    }

    override fun onSignOutClicked() {
        sessionHelper.logout()
        // Only the footer menu items are rebuilt here; the profile section is left as it is.
        profileInfoAdapter.setMoreMenus(viewModel.getMoreMenuItems(moreMenuListener))
        checkoutAnalyticsManager.track(SignOutFooterLink())
    }
}
