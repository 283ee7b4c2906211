package com.evtetec.tdstoo.ui.activities.mybag

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.EditProductViewModel
import app.checkout.bridge.CheckoutErrorForwarder
import app.checkout.bridge.CheckoutFlowBehavior
import app.checkout.bridge.CheckoutGuestEntryListener
import app.checkout.bridge.CheckoutLoginListener
import app.checkout.bridge.CheckoutWidgetDelegate
import app.checkout.bridge.PurchaseCallbacks
import app.checkout.state.BasketHandlerState
import app.checkout.state.CheckoutEvent
import app.checkout.state.DataState
import app.checkout4.Refreshable
import app.ui.binding.ActivityBagBinding
import com.evtetec.tdstoo.managers.sim.ISimCardManager
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler
import com.evtetec.tdstoo.ui.wedgits.flow.FlowStepCallback
import com.evtetec.tdstoo.ui.wedgits.flow.FlowView
import dagger.android.DispatchingAndroidInjector

/**
 * The bag screen (MainActivityNavigator.openBag): it loads the basket (CheckoutViewModel), hands
 * it to the bag's view model (MyBagViewModel, shared with the bag drawers), shows its total and
 * starts the checkout hand-off from the start-checkout button. It hosts the checkout steps
 * (CheckoutFragment), which reach the checkout flow widget through the getters below.
 */
class BagActivity : BaseActivity(), Refreshable {

    lateinit var checkoutViewModelFactory: CheckoutViewModel.CheckoutViewModelFactory

    lateinit var editProductViewModelFactory: EditProductViewModel.EditProductViewModelFactory

    lateinit var myBagViewModelFactory: MyBagViewModel.Factory

    lateinit var simCardManager: ISimCardManager

    lateinit var dispatcher: DispatchingAndroidInjector<Any>

    lateinit var binding: ActivityBagBinding

    private val checkoutViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(this, checkoutViewModelFactory)[CheckoutViewModel::class.java]
    }

    private val myBagViewModel: MyBagViewModel by lazy {
        ViewModelProvider(this, myBagViewModelFactory)[MyBagViewModel::class.java]
    }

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
        // The view models read the injected factories, so injection comes first.
        getAppComponent().inject(this)
        setupBagList()
        binding.bagContent.totalsSummary.startCheckout.setOnClickListener { startCheckout() }
        observeBasket()
        observeCheckoutState()
        checkoutViewModel.loadBasket()
    }

    private fun setupBagList() {
        val recyclerView = binding.bagContent.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addOnScrollListener(BottomDrawerScrollListener(binding.bagContent))
    }

    private fun observeBasket() {
        checkoutViewModel.events.observe(this) { state ->
            when (state) {
                is DataState.Loading -> showLoading()
                is DataState.Success -> {
                    hideLoading()
                    showBasket(state.data)
                }
                is DataState.Error -> {
                    hideLoading()
                    showError(state.errorMessage)
                }
            }
        }
    }

    private fun showBasket(basket: OcapiBasket) {
        myBagViewModel.updateBasket(basket, this)
        myBagViewModel.loadSyriTra(this)
        binding.bagContent.totalsSummary.total.text = basket.orderTotal.value()
        binding.bagContent.totalsSummary.startCheckout.isEnabled = !basket.basketItems.isNullOrEmpty()
    }

    private fun observeCheckoutState() {
        checkoutViewModel.state.observe(this) { state ->
            when (state) {
                is BasketHandlerState.LoaderState -> if (state.showLoader) showLoading() else hideLoading()
                is BasketHandlerState.ErrorState -> showCheckoutError(state.errorType)
                is BasketHandlerState.InvokeBasketHandler -> showCheckoutFlow()
                is BasketHandlerState.Idle -> Unit
            }
        }
    }

    private fun showCheckoutError(event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.Failure -> showError(event.error)
            is CheckoutEvent.NetworkError -> showError(event.error)
            is CheckoutEvent.ServerFault -> showErrorMessage(
                event.fault?.message ?: NetworkErrorFactory.createMessage(null, this) ?: ""
            )
            is CheckoutEvent.ProductErrorMessage -> showErrorMessage(
                event.message ?: NetworkErrorFactory.createMessage(null, this) ?: ""
            )
            is CheckoutEvent.Vb6Error, is CheckoutEvent.Vb11Error -> checkoutViewModel.loadBasket()
        }
    }

    private fun startCheckout() {
        checkoutViewModel.trackHashedProduct()
        checkoutViewModel.requestBasketReview()
    }

    private fun showCheckoutFlow() {
        binding.checkoutFlowWidget.visibility = View.VISIBLE
    }

    /** Back from a checkout step that cannot be left: the checkout closes and the bag reloads. */
    override fun refresh() {
        checkoutFlowBehavior.proceed()
        binding.checkoutFlowWidget.visibility = View.GONE
        binding.bagContent.root.visibility = View.VISIBLE
        checkoutViewModel.loadBasket()
    }

    fun getCheckoutFlowBehavior(): FlowStepCallback = checkoutFlowBehavior

    fun getCheckoutFlowUI(): FlowView = CheckoutWidgetDelegate(this, checkoutWidget)

    fun getCheckoutGlobalErrorUi(): FlowErrorHandler = CheckoutErrorForwarder(checkoutWidget)

    fun getCheckoutWidgetListener(): BaseCheckoutWidget.CheckoutProgressListener = checkoutProgressListener

    fun getPurchaseErrorListener(): PurchaseFragment.RetryListener =
        PurchaseCallbacks(this, checkoutFlowBehavior, ::refresh)

    fun getCheckoutWidgetCallback(): BaseCheckoutWidget.VisibilityListener =
        CheckoutLoginListener(sessionHelper, ::signIn, ::reauthenticate, ::refresh)

    fun getGuestEntryCallback(): CheckoutGuestEntryFragment.Callback =
        CheckoutGuestEntryListener(checkoutViewModel, sessionHelper, ::signIn, ::signUp, ::startCheckout)

    private fun signIn() {
        sessionHelper.launchLogin()
    }

    private fun signUp() {
        sessionHelper.launchRegistration()
    }

    private fun reauthenticate() {
        sessionHelper.launchReauth()
    }
}
