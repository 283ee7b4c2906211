/*
 * Abstract base fragment that binds the host activity as the loading and message callbacks, pulls
 * shared services from the application component, and offers helpers for the loader, the error
 * banner and the bag count. onAttach casts the host to LoadingState and MessageListener and throws
 * ClassCastException when either is missing. It keeps the host as ProfileContentHandler only when
 * the host implements that too. The @Inject fields are filled in onViewCreated, so subclasses can
 * use them only after calling super.onViewCreated, and reading one earlier throws
 * UninitializedPropertyAccessException. ViewStateController and BagCountProvider are inner classes
 * that work through these fields.
 */
package com.evtetec.tdstoo.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.session.AuthenticationChecker
import app.checkout2.GetCurrentBasket
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.PermissionManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import javax.inject.Inject
import app.loading.LoadContext
import app.loading.LoadingState
import app.messages.MessageListener
import app.ui.interaction.MainActivityNavigator
import app.ui.backstack.ProfileContentHandler
import app.ui.binding.ErrorMessageBinding
import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener as ContactInfoHandler

@Instrumented
abstract class AppBaseFragment : Fragment(), TraceFieldInterface {

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var userProfile: UserProfile

    @Inject
    lateinit var remoteConfigurationManager: RemoteConfigurationManager

    @Inject
    lateinit var basketCache: GetCurrentBasket

    @Inject
    lateinit var featureAdapter: ContentCustomControllerAdapter

    @Inject
    lateinit var shopDisneyDataStore: ShopDisneyDataStore

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var navigator: MainActivityNavigator

    @Inject
    lateinit var adobeAnalyticsManager: AdobeAnalyticsManager

    @Inject
    lateinit var checkoutAnalyticsManager: CheckoutAnalyticsManager

    /**
     * Filled by injection and then replaced in onViewCreated by the component's isLoggedInUser()
     * result, so the second value is the one that remains.
     */
    @Inject
    lateinit var loggedInUser: AuthenticationChecker

    @Inject
    lateinit var promoBannerListener: ContactInfoHandler

    @Inject
    lateinit var loadContext: LoadContext

    @Inject
    lateinit var sessionHelper: SessionHelper

    /**
     * The host activity as LoadingState, set in onAttach; the loader helpers and
     * ViewStateController call through it.
     */
    protected lateinit var loaderListener: LoadingState

    protected lateinit var messageListener: MessageListener

    protected lateinit var checkoutGlobalErrorUI: FlowErrorHandler

    protected lateinit var purchaseErrorListener: PurchaseFragment.RetryListener

    protected lateinit var remoteConfiguration: RemoteConfiguration

    /**
     * These are nullable and are not assigned in this class, so any code that reads them must
     * handle null.
     */
    protected var checkoutWidgetListener: BaseCheckoutWidget.CheckoutProgressListener? = null

    protected var checkoutWidgetCallback: BaseCheckoutWidget.VisibilityListener? = null

    /**
     * Stays null when the host does not implement ProfileContentHandler; the private setter makes
     * attachOptionalListener its only writer.
     */
    protected var optionalListener: ProfileContentHandler? = null
        private set

    var trace: Trace? = null

    /**
     * The required listeners attach first. If the host is not a LoadingState, the throw happens
     * before MessageListener or the optional handler is set.
     */
    private fun attachListeners(context: Context) {
        attachLoaderListener(context)
        attachMessageListener(context)
        attachOptionalListener(context)
    }


    private fun attachLoaderListener(context: Context) {
        if (context is LoadingState) {
            loaderListener = context
        } else {
            throw ClassCastException("$context must implement LoaderInteractionListener")
        }
    }

    // Only kept when the host happens to implement it
    private fun attachOptionalListener(context: Context) {
        if (context is ProfileContentHandler) {
            optionalListener = context
        }
    }

    private fun attachMessageListener(context: Context) {
        if (context is MessageListener) {
            messageListener = context
        } else throw ClassCastException("$context must implement MessageListener")
    }

    /**
     * Sets FLAG_SECURE on the whole activity window, which keeps its content out of screenshots
     * and non-secure displays. The flag stays on the window after this fragment leaves, until
     * something clears it.
     */
    protected fun setSecureFlag(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            this.trace = trace
        } catch (e:Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subclass overrides of onAttach call super first, so these listeners exist before the
        // subclass's own listeners attach.
        attachListeners(context)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so after a return from the back stack the fields are
        // injected again with whatever the component provides at that point.
        AndroidApplication.applicationComponent.inject(this)

        loggedInUser = AndroidApplication.applicationComponent.isLoggedInUser()
        // Keeps the object the manager exposes at this moment, and subclasses read that reference.
        remoteConfiguration = remoteConfigurationManager.remoteConfiguration
    }

    // View states of screens with an error banner (ProductListPagedFragment).

    /** The screen's error banner, where its layout has one. */
    protected open fun getErrorLayout(): ErrorMessageBinding? = null

    /** Back to the content: the error banner hides. */
    protected fun refreshViewState() {
        // With no banner layout (the default returns null), the safe calls make this a no-op.
        getErrorLayout()?.root?.visibility = View.GONE
    }

    /**
     * The custom getter builds a new controller on each read. The controller keeps no state and
     * acts through the fragment's loaderListener and getErrorLayout.
     */
    protected val stateController: ViewStateController get() = ViewStateController()

    /**
     * Also rebuilt on each read. getCount reads shopDisneyDataStore, so it throws if called before
     * injection in onViewCreated.
     */
    protected val bagCountProvider: BagCountProvider get() = BagCountProvider()

    inner class ViewStateController {
        /** The content shows: the loader stops and the error banner hides. */
        fun showContent() {
            loaderListener.hideLoading()
            refreshViewState()
        }

        /** Nothing to list: the loader stops and the screen's own empty view stays. */
        fun showEmptyState() {
            loaderListener.hideLoading()
        }
    }

    inner class BagCountProvider {
        /**
         * The number of items in the bag, as saving the basket stores it; 0 before any basket was
         * saved (the cached basket itself is unset until then).
         */
        fun getCount(): Int = shopDisneyDataStore.userInfoStore.getLastBasketItemCount()
    }
}
