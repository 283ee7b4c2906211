package com.evtetec.tdstoo.ui.activities.mybag

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.checkout.bridge.CheckoutErrorForwarder
import app.checkout.bridge.CheckoutFlowBehavior
import app.checkout.bridge.CheckoutLoginListener
import app.checkout.bridge.CheckoutWidgetDelegate
import app.checkout.bridge.PurchaseCallbacks
import app.checkout4.Refreshable
import app.ui.binding.ActivityBagBinding
import com.evtetec.tdstoo.managers.sim.ISimCardManager
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler
import com.evtetec.tdstoo.ui.wedgits.flow.FlowStepCallback
import com.evtetec.tdstoo.ui.wedgits.flow.FlowView
import dagger.android.DispatchingAndroidInjector

/**
 * The bag screen (MainActivityNavigator.openBag). It hosts the checkout steps (CheckoutFragment),
 * which reach the checkout flow widget through the getters below.
 */
class BagActivity : BaseActivity(), Refreshable {

    lateinit var simCardManager: ISimCardManager

    lateinit var dispatcher: DispatchingAndroidInjector<Any>

    lateinit var binding: ActivityBagBinding

    private val checkoutFlowBehavior = CheckoutFlowBehavior()

    private val checkoutWidget: BaseCheckoutWidget?
        get() = binding.checkoutFlowWidget as? BaseCheckoutWidget

    private val checkoutProgressListener = object : BaseCheckoutWidget.CheckoutProgressListener {
        override fun showCheckoutProgress(isScrollToTopNeeded: Boolean) {
            showLoading()
        }

        override fun hideCheckoutProgress(listener: ShopDisneyLoader.OnChangeStateListener?) {
            binding.progress.loader.hide(listener)
            binding.progress.layout.visibility = View.GONE
        }
    }

    override fun createContentView(): View {
        binding = ActivityBagBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getErrorPopUp(): View = binding.errorMessageLayout.container

    override fun getErrorMsgButton(): Button = binding.errorMessageLayout.closeButton

    override fun getProgressContainer(): View = binding.progress.layout

    override fun getShopDisneyLoader(): ShopDisneyLoader = binding.progress.loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent().inject(this)
    }

    /** Back from a checkout step that cannot be left: the checkout closes and the bag shows again. */
    override fun refresh() {
        checkoutFlowBehavior.proceed()
        binding.checkoutFlowWidget.visibility = View.GONE
        binding.bagContent.root.visibility = View.VISIBLE
    }

    fun getCheckoutFlowBehavior(): FlowStepCallback = checkoutFlowBehavior

    fun getCheckoutFlowUI(): FlowView = CheckoutWidgetDelegate(this, checkoutWidget)

    fun getCheckoutGlobalErrorUi(): FlowErrorHandler = CheckoutErrorForwarder(checkoutWidget)

    fun getCheckoutWidgetListener(): BaseCheckoutWidget.CheckoutProgressListener = checkoutProgressListener

    fun getPurchaseErrorListener(): PurchaseFragment.RetryListener =
        PurchaseCallbacks(this, checkoutFlowBehavior, ::refresh)

    fun getCheckoutWidgetCallback(): BaseCheckoutWidget.VisibilityListener =
        CheckoutLoginListener(sessionHelper, ::signIn, ::reauthenticate, ::refresh)

    private fun signIn() {
        sessionHelper.launchLogin()
    }

    private fun reauthenticate() {
        sessionHelper.launchReauth()
    }
}
