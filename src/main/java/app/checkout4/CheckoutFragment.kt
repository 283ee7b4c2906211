/*
 * Hosts a checkout step inside a BagActivity that must also be a Refreshable. When the view is
 * created it takes its flow behavior, flow UI, global error handler and widget listeners from that
 * host, then resets the flow UI to a plain state. Back presses go through a view-scoped callback
 * that either hands back to the activity or calls handleBackNavigation, which is open for
 * subclasses. Subclasses also get helpers that run work once a progress loader changes state, show
 * network errors, and gate actions behind login and reauthentication.
 */
package app.checkout4

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler
import com.evtetec.tdstoo.ui.wedgits.flow.FlowStepCallback
import com.evtetec.tdstoo.ui.wedgits.flow.FlowView

import app.checkout2.ViewModelHolder

import app.ui.interaction.DeviceUtils2

open class CheckoutFragment : AppBaseFragment() {

    /**
     * Taken from the host in initCheckoutBehavior; the back callback reads it, so it must be set
     * before any back press arrives.
     */
    protected lateinit var checkoutFlowBehavior: FlowStepCallback

    /**
     * The host itself, stored by attachBackListener; handleBackNavigation calls refresh on it.
     */
    private lateinit var onBackListener: Refreshable

    protected lateinit var checkoutFlowUI: FlowView

    protected lateinit var checkoutGlobalErrorUi: FlowErrorHandler

    lateinit var getBasketCacheState: ViewModelHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context, every host lookup and flow UI reset is skipped, but setSecureFlag still
        // runs, and requireActivity there throws if the fragment is not attached.
        context?.let {
            // Each init step throws RuntimeException unless the host has the expected type, so a
            // wrong host fails here rather than on a later lateinit access.
            attachBackListener(it)
            initCheckoutBehavior(it)
            initBagTotals(it)
            initBagPromos(it)
            initBagSummary(it)
            initCheckoutUi(it)
            initBagItems(it)
            // Registered after the lookups because the callback reads checkoutFlowBehavior.
            registerBackCallback()

            // These calls need checkoutFlowUI and checkoutGlobalErrorUi, which initCheckoutUi and
            // initBagTotals set above.
            checkoutFlowUI.showMessage("")
            checkoutFlowUI.setBackButtonEnable(true)
            checkoutFlowUI.setGuestEntryPointView(false)
            checkoutGlobalErrorUi.setLoading(false)
        }
        setSecureFlag(requireActivity())
    }

    private fun registerBackCallback() {
        // Scoped to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // When the flow can proceed, the callback disables itself first, so the
                    // activity's onBackPressed in handleBack skips it and falls through to the
                    // next enabled callback or default back handling instead of re-entering here.
                    // Example: canProceed true gives isEnabled false and the activity handles
                    // back; canProceed false keeps it enabled and handleBackNavigation runs.
                    if (isEnabled) {
                        isEnabled = !checkoutFlowBehavior.canProceed()
                    }
                    handleBack()
                }

            }
        )
    }

    private fun handleBack() {
        if (checkoutFlowBehavior.canProceed()) {
            requireActivity().onBackPressed()
        } else {
            handleBackNavigation()
        }
    }

    private fun attachBackListener(context: Context) {
        if (context is Refreshable) {
            onBackListener = context
        } else {
            throw RuntimeException("Needs to implement CheckoutBackPressedListener")
        }
    }

    private fun initCheckoutBehavior(context: Context) {
        if (context is BagActivity) {
            checkoutFlowBehavior = context.getCheckoutFlowBehavior()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    private fun initCheckoutUi(context: Context) {
        if (context is BagActivity) {
            checkoutFlowUI = context.getCheckoutFlowUI()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    /**
     * Stores the host's global error handler, which onViewCreated and showErrorThen use.
     */
    private fun initBagTotals(context: Context) {
        if (context is BagActivity) {
            checkoutGlobalErrorUi = context.getCheckoutGlobalErrorUi()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    /**
     * Sets checkoutWidgetListener, which runWhenLoaded and onLoginStateChanged call through.
     */
    private fun initBagItems(context: Context) {
        if (context is BagActivity) {
            checkoutWidgetListener = context.getCheckoutWidgetListener()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    /**
     * Sets purchaseErrorListener from the host.
     */
    private fun initBagPromos(context: Context) {
        if (context is BagActivity) {
            purchaseErrorListener = context.getPurchaseErrorListener()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    /**
     * Sets checkoutWidgetCallback, which onLoginStateChanged notifies.
     */
    private fun initBagSummary(context: Context) {
        if (context is BagActivity) {
            checkoutWidgetCallback = context.getCheckoutWidgetCallback()
        } else {
            throw RuntimeException("Needs to be used only by BagActivity / MyBagActivity")
        }
    }

    /**
     * Runs continueNext at once if the session is already high trust. Otherwise it starts
     * reauthentication and defers continueNext to the login-complete callback, so it runs only
     * after the user signs in again.
     */
    private fun continueAfterReauth(continueNext: () -> Unit) {
        if (sessionHelper.isUserInHighTrust()) {
            continueNext.invoke()
        } else {
            sessionHelper.launchReauth()
            sessionHelper.setLoginCompleteCallback {
                continueNext.invoke()
            }
        }
    }

    /**
     * Reaction to back while the flow cannot proceed; open so subclasses can replace the default
     * host refresh.
     */
    open fun handleBackNavigation() {
        onBackListener.refresh()
    }

    /**
     * Bound to the fragment's own lifecycle, not the view's. The dispatcher tries the most
     * recently added enabled callback first, so this always-enabled callback then consumes back
     * presses ahead of earlier ones.
     */
    protected fun registerDefaultBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            CheckoutBackCallback()
        )
    }

    protected fun resetFlowBehavior() {
        checkoutFlowBehavior.proceed()
    }

    /**
     * The task runs before the error is shown, and both wait until the progress loader reports a
     * state change. The message comes from NetworkErrorFactory and reaches the global error
     * handler as ErrorData.
     */
    protected fun showErrorThen(error: Throwable, taskToExecute: () -> Unit) {
        runWhenLoaded {
            taskToExecute.invoke()
            val errorMsg = NetworkErrorFactory.processError(error, context).errorMessage
            GlobalErrorLayout.ErrorData().apply { message = errorMsg }.also { checkoutGlobalErrorUi.setErrorListener(it) }
        }
    }

    /**
     * Hides checkout progress and runs the task when the loader changes state; if
     * checkoutWidgetListener is null, nothing is hidden and the task never runs.
     */
    protected fun runWhenLoaded(taskToExecute: () -> Unit) {
        checkoutWidgetListener?.hideCheckoutProgress(LoadCallbackImpl(taskToExecute))
    }

    /**
     * Authenticated users must also pass the high-trust check in continueAfterReauth; users who
     * are not authenticated run nextAction straight away.
     */
    protected fun runRequiringLogin(nextAction: () -> Unit) {
        if (loggedInUser.isUserAuthenticated()) {
            continueAfterReauth { nextAction.invoke() }
        } else {
            nextAction.invoke()
        }
    }

    protected fun hideKeyboard() {
        DeviceUtils2.hideKeyboard(activity)
    }

    /**
     * Shows checkout progress and tells checkoutWidgetCallback whether the user is now logged in;
     * each call is skipped when its listener is null.
     */
    protected fun onLoginStateChanged(isLoggedIn: Boolean) {
        checkoutWidgetListener?.showCheckoutProgress(true)
        checkoutWidgetCallback?.onVisibilityChanged(isLoggedIn)
    }

    /**
     * Adapts a plain lambda to the loader's state listener so runWhenLoaded can accept ordinary
     * functions.
     */
    private class LoadCallbackImpl(private val taskToExecute: () -> Unit) : ShopDisneyLoader.OnChangeStateListener {
        override fun onStateChanged() {
            taskToExecute.invoke()
        }

    }

    /**
     * Always enabled, so while registered it consumes every back press it receives.
     */
    private class CheckoutBackCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Swallows back presses without further action
        }

    }
}
