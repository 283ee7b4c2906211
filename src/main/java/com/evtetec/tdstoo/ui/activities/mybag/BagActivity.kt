package com.evtetec.tdstoo.ui.activities.mybag

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bag.BagAdapter
import app.bottomdrawer.BottomDrawerNavigator
import app.bottomdrawer.DrawerFragmentType
import app.checkout.EditProductViewModel
import app.checkout.bridge.CheckoutErrorForwarder
import app.checkout.bridge.CheckoutFlowBehavior
import app.checkout.bridge.CheckoutGuestEntryListener
import app.checkout.bridge.CheckoutLoginListener
import app.checkout.bridge.CheckoutStepListener
import app.checkout.bridge.CheckoutWidgetDelegate
import app.checkout.bridge.EntryPointLauncherImpl
import app.checkout.bridge.PurchaseCallbacks
import app.checkout.state.BasketHandlerState
import app.checkout.state.CheckoutEvent
import app.checkout.state.DataState
import app.checkout4.Refreshable
import app.drawers.BagEditOptionsDrawerConfig
import app.drawers.BottomDrawerBackStack
import app.drawers.RemoveProductDrawerConfig
import app.fragment.FragmentHelper
import app.live.observers.EditProductFragment
import app.mybag.drawer.EditProductDrawer
import app.resources.ViewIds
import app.promotion.AppliedCouponItem
import app.promotion.IneligiblePromotionItem
import app.promotion.PromotionItem
import app.promotions.PromotionConfig
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import app.ui.interaction.PaymentFlowNavigator
import app.ui.popup.PopupMenuBuilder
import app.teldezo.ProductLine
import bag.BagProductViewHolder
import bag.FreeShippingConfig
import behaviors.EmptyBagBehavior
import promo.PromoConfig
import sfl.OnLoadSflListener
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import app.ui.binding.ActivityBagBinding
import basket.TermsAndConditionsText
import com.evtetec.tdstoo.managers.sim.ISimCardManager
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.ui.activities.BaseActivity
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment
import com.evtetec.tdstoo.ui.wedgits.bag.promotion.promoinputview.PromoInputView
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget
import com.evtetec.tdstoo.ui.wedgits.flow.FlowErrorHandler
import com.evtetec.tdstoo.ui.wedgits.flow.FlowStepCallback
import com.evtetec.tdstoo.ui.wedgits.flow.FlowView
import com.evtetec.tdstoo.utils.mybag.BagBasketStateHandler
import dagger.android.DispatchingAndroidInjector
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard

/**
 * The bag screen (MainActivityNavigator.openBag): it loads the basket (CheckoutViewModel), hands
 * it to the bag's view model (MyBagViewModel, shared with the bag drawers), shows its total and
 * starts the checkout hand-off from the start-checkout button. It hosts the checkout steps
 * (CheckoutFragment), which reach the checkout flow widget through the getters below.
 */
class BagActivity : BaseActivity(), Refreshable, PaymentFragment.OnPaymentReadyListener {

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

    /** Shared with the edit options drawer, which edits the item through it. */
    private val editProductViewModel: EditProductViewModel by lazy {
        ViewModelProvider(this, editProductViewModelFactory)[EditProductViewModel::class.java]
    }

    private val checkoutFlowBehavior = CheckoutFlowBehavior()

    /** The bag's open drawers, the last opened on top: back closes it, and a drawer closing takes its fragment off. */
    private val drawerBackStack by lazy { BottomDrawerBackStack(supportFragmentManager) }

    /** The bag's rows: its products, promo code input, promotions and saved-for-later items. */
    private lateinit var bagAdapter: BagAdapter

    /** The basket's promotions as the bag lists them (applied, not eligible, item discounts), loaded for each basket shown. */
    private var bagPromotions: Triple<List<PromotionConfig>, List<PromotionConfig>, List<PromotionConfig>> =
        Triple(emptyList(), emptyList(), emptyList())

    /** What a product row's controls do. */
    private val productOptionsListener = object : BagProductViewHolder.ProductOptionsListener {
        /** A tap on a product goes back to the main screen, which opens its detail page. */
        override fun onToggleChanged(productID: String, guaranteedDelivery: Boolean) {
            getNavigator().finishWithResult(this@BagActivity, true, productID, guaranteedDelivery)
        }

        /** Move to bag on a saved-for-later item. */
        override fun onProductSelected(product: ProductLine) {
            myBagViewModel.selectProduct(product)
        }

        /** The item's menu (kebab): edit, save for later, remove. */
        override fun onOptionsClicked(product: ProductLine, fragmentType: DrawerFragmentType, view: View?) {
            myBagViewModel.selectedProduct = product
            myBagViewModel.trackFragmentAction(fragmentType)
            showProductMenu(product, view ?: binding.bagContent.recyclerView)
        }

        override fun openDrawer(product: ProductLine, fragmentType: DrawerFragmentType) {
            myBagViewModel.selectedProduct = product
            myBagViewModel.trackFragmentAction(fragmentType)
            when (fragmentType) {
                DrawerFragmentType.REMOVE_PRODUCT_BAG, DrawerFragmentType.REMOVE_PRODUCT_SFL -> openRemoveDrawer(fragmentType)
                else -> openNavigatorDrawer(fragmentType)
            }
        }
    }

    private val freeShippingConfig = object : FreeShippingConfig {
        override fun openPromotion(promotionId: String) = myBagViewModel.loadPromotion(promotionId)

        override fun applyCoupon(couponCode: String) = myBagViewModel.applyCoupon(couponCode)
    }

    private val promoConfig = object : PromoConfig {
        override fun onApplyPromoClick(promoInputView: View) {
            (promoInputView as? PromoInputView)?.getText()?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { myBagViewModel.addPromoCode(it) }
        }

        override fun onSeeAllClick() = myBagViewModel.loadAllPromotions()
    }

    /** Showing more or fewer saved-for-later items is tracked. */
    private val sflListener = object : OnLoadSflListener {
        override fun onExpand() = myBagViewModel.trackSavedItemsShowMore()

        override fun onCollapse() = myBagViewModel.trackSavedItemsShowLess()
    }

    private val emptyBagBehavior = object : EmptyBagBehavior {
        override fun onContinueShoppingClick() {
            getNavigator().openMainTab(this@BagActivity)
        }

        override fun onSignInClick() = signIn()
    }

    private val checkoutWidget: BaseCheckoutWidget?
        get() = binding.checkoutFlowWidget as? BaseCheckoutWidget

    /** The checkout steps (checkout_flow graph) hosted in the checkout widget; closing the widget goes back to the entry point. */
    private val checkoutNavigator: PaymentFlowNavigator by lazy {
        val host = supportFragmentManager.findFragmentById(ViewIds.checkout_nav_host_fragment) as NavHostFragment
        PaymentFlowNavigator(host.navController, host, authenticationChecker).also { navigator ->
            checkoutWidget?.navigationCallback = CheckoutStepListener(checkoutViewModel, navigator, navigator::navigateBack)
        }
    }

    private val entryPointLauncher: EntryPointLauncherImpl by lazy {
        EntryPointLauncherImpl(checkoutNavigator, ::showLoading, ::showCheckoutFlow)
    }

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
        setupDrawers()
        binding.bagContent.totalsSummary.startCheckout.setOnClickListener { startCheckout() }
        observeBasket()
        observeCheckoutState()
        observeBagChanges()
        checkoutViewModel.loadBasket()
    }

    private fun setupBagList() {
        val recyclerView = binding.bagContent.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addOnScrollListener(BottomDrawerScrollListener(binding.bagContent))
        bagAdapter = BagAdapter(this, remoteConfigurationManager)
        recyclerView.adapter = bagAdapter
    }

    /** The edit and remove drawers tell the drawer back stack when they open and close; back closes the open one. */
    private fun setupDrawers() {
        (binding.bagContent.editOptionsDrawer as BaseBottomDrawer).bottomDrawerBehavior = drawerBackStack
        binding.bagContent.removeProductDrawer.bottomDrawerBehavior = drawerBackStack
        onBackPressedDispatcher.addCallback(this) {
            val drawer = drawerBackStack.getTopDrawer()
            if (drawer != null) {
                drawer.dismiss()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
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
        myBagViewModel.loadSaveForLater(this)
        if (basket.basketItems.isNullOrEmpty()) {
            bagAdapter.showEmptyBag(userProfile.isLoggedIn, emptyBagBehavior)
            myBagViewModel.syncRecommendations()
        } else {
            showBagRows(basket)
            myBagViewModel.loadBasketPromotions()
        }
        binding.bagContent.totalsSummary.total.text = TermsAndConditionsText.getTotalCtaText(this, basket)
        binding.bagContent.totalsSummary.startCheckout.isEnabled = !basket.basketItems.isNullOrEmpty()
    }

    private fun showBagRows(basket: OcapiBasket) = bagAdapter.updateBag(basket, productOptionsListener, freeShippingConfig,
        promoConfig, true, bagPromotions, emptyList())

    /**
     * The view model's promotions of the basket (app.promotion rows) as the bag's promotion rows: a promotion whose
     * coupon the basket holds can be removed (its coupon item), one not eligible is marked so; a tap opens its details
     * (the row, which the PROMO_DETAIL drawer reads).
     */
    private fun promotionRows(promotions: Any?, ineligible: Boolean): List<PromotionConfig> =
        (promotions as? List<*>).orEmpty().filterIsInstance<app.promotion.PromotionConfig>().map { promotion ->
            val coupon = myBagViewModel.basket?.couponItems?.firstOrNull { it.listPromotionIds?.contains(promotion.id) == true }
            val row = DTSSOrderPromotion().apply {
                promotionId = promotion.id.orEmpty()
                couponItemId = coupon?.couponItemId ?: promotion.id.orEmpty()
                couponCode = coupon?.code ?: promotion.title
                promotionModalTitle = promotion.title
                longDescription = promotion.description.orEmpty()
                promotionDetails = promotion.instructions.orEmpty()
            }
            lateinit var item: PromotionConfig
            val openDetails: (String) -> Unit = {
                myBagViewModel.promotion = item
                openNavigatorDrawer(DrawerFragmentType.PROMO_DETAIL)
            }
            item = when {
                ineligible -> IneligiblePromotionItem(row, openDetails, null)
                coupon != null -> {
                    lateinit var applied: AppliedCouponItem
                    applied = AppliedCouponItem(row, openDetails) { myBagViewModel.removeCoupon(applied) }
                    applied
                }
                else -> PromotionItem(row, openDetails)
            }
            item
        }

    /**
     * Mobile-excluded and bonus lines can only be removed; lines that cannot be saved for later
     * offer edit and remove.
     */
    private fun showProductMenu(product: ProductLine, anchor: View) {
        val menu = PopupMenu(this, anchor)
        PopupMenuBuilder(!product.isActionAllowed, product.isWishlistSflExcluded, false, this).populate(menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                ViewIds.edit -> openEditOptionsDrawer()
                ViewIds.remove -> openRemoveDrawer(DrawerFragmentType.REMOVE_PRODUCT_BAG)
                ViewIds.save_for_later -> myBagViewModel.selectProduct(product)
            }
            true
        }
        menu.show()
    }

    /**
     * The selected item's options and quantity (EditProductFragment) in the bag's edit drawer. The fragment puts the
     * item's name and quantity stepper in the drawer's header, which the widget hides for a full-height drawer (the
     * config's on a phone): this drawer is not full height, so its header shows on a phone too.
     */
    private fun openEditOptionsDrawer() {
        val drawerWidget = binding.bagContent.editOptionsDrawer as BaseBottomDrawer
        drawerWidget.setupDrawer(object : BagEditOptionsDrawerConfig(this, { containerId ->
            val fragment = EditProductFragment().apply {
                configure(containerId, drawerWidget, null, {}, null, false, null)
                onCloseAction = { drawerWidget.dismiss() }
            }
            FragmentHelper(this).replaceFragment(fragment, containerId)
        }) {
            override fun isFullHeight() = false
        })
        drawerWidget.refreshLayout()
    }

    /**
     * The other drawers a product row asks for (gift options, shipping note, savings, promotions), made by
     * BottomDrawerNavigator in the bag's drawer; closing one dismisses the drawer.
     */
    private fun openNavigatorDrawer(fragmentType: DrawerFragmentType) {
        val drawerWidget = binding.bagContent.editOptionsDrawer as BaseBottomDrawer
        drawerWidget.setupDrawer(BagEditOptionsDrawerConfig(this) { containerId ->
            val fragment = BottomDrawerNavigator({ drawerWidget.dismiss() }, {})
                .createDrawerFragment(fragmentType, containerId, drawerWidget)
            FragmentHelper(this).replaceFragment(fragment, containerId)
        })
        drawerWidget.refreshLayout()
    }

    /** Asks to confirm removing the selected item (EditProductDrawer). */
    private fun openRemoveDrawer(fragmentType: DrawerFragmentType) {
        val drawerWidget = binding.bagContent.removeProductDrawer
        drawerWidget.setupDrawer(RemoveProductDrawerConfig(this) { containerId ->
            val fragment = EditProductDrawer().apply {
                initWithArgs(containerId, drawerWidget, fragmentType)
                onCloseAction = { drawerWidget.dismiss() }
            }
            FragmentHelper(this).replaceFragment(fragment, containerId)
        })
        drawerWidget.refreshLayout()
    }

    /** A product removed or a code applied from the bag answers the new basket, which the bag shows. */
    private fun observeBagChanges() {
        // The empty bag's recommendations ("empty_bag"): listed under it; a tap goes back to the main screen, which opens the product.
        val recommendationClicks = object : RecommendationsBagItemView.RecommendationsViewClickListener {
            override fun onRecommendationClick(recommendationProduct: com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct) {
                myBagViewModel.trackOpenPopularItem()
                productOptionsListener.onToggleChanged(recommendationProduct.getId(), false)
            }
        }
        lifecycleScope.launch {
            myBagViewModel.recommendationsFlow.collect { state ->
                val response = (state as? DataState.Success<*>)?.data as? EinsteinRecommendationsResponse ?: return@collect
                val title = response.recommenderTitle?.takeIf { it.isNotEmpty() } ?: getString(app.resources.StringResources.popular_items)
                bagAdapter.setRecommendations(myBagViewModel.buildRecommendationsModule(response, title, recommendationClicks))
                if (bagAdapter.hasEmptyBagItem()) bagAdapter.showEmptyBag(userProfile.isLoggedIn, emptyBagBehavior)
            }
        }
        editProductViewModel.getBasketLiveData().observe(this) { state ->
            if (state is DataState.Success) state.data?.let { showBasket(it) }
        }
        // A signed-in customer's saved-for-later items follow the bag's own.
        myBagViewModel.saveForLaterState.observe(this) { state ->
            if (state is DataState.Success) {
                (state.data as? List<*>)?.filterIsInstance<ProductListItem>()?.let {
                    bagAdapter.setSflItems(it, productOptionsListener, sflListener)
                }
            }
        }
        // An item moved between the bag and the saved-for-later list: the bag reloads.
        myBagViewModel.moveProductState.observe(this) { state ->
            if (state is DataState.Success) checkoutViewModel.loadBasket()
        }
        // The basket's promotions, asked for with each basket shown: the bag lists them under its items.
        myBagViewModel.couponPromotionsState.observe(this) { state ->
            if (state is DataState.Success) {
                val (applied, ineligible) = state.data as Pair<*, *>
                bagPromotions = Triple(promotionRows(applied, false), promotionRows(ineligible, true), emptyList())
                myBagViewModel.basket?.takeIf { !it.basketItems.isNullOrEmpty() }?.let { showBagRows(it) }
            }
        }
        // "See all promos" (the promo code row): the store's current promotions (shop/content/bag) in the bag's drawer.
        myBagViewModel.allPromotionsState.observe(this) { state ->
            if (state is DataState.Success) {
                myBagViewModel.bagPromoResponse = state.data as? BagPromoResponse
                openNavigatorDrawer(DrawerFragmentType.CURRENT_PROMOS)
            }
        }
        // The free shipping meter's restrictions link: the promotion it loaded (its details) in the bag's drawer.
        myBagViewModel.promotionState.observe(this) { state ->
            if (state is DataState.Success) {
                myBagViewModel.couponPromotion = state.data as? OcapiCouponPromotion
                openNavigatorDrawer(DrawerFragmentType.FREE_SHIPPING_PROMO_DETAIL)
            }
        }
        listOf(myBagViewModel.basketState, myBagViewModel.addCouponState, myBagViewModel.applyCouponState,
            myBagViewModel.removeCouponState).forEach { changes ->
            changes.observe(this) { state ->
                when (state) {
                    is DataState.Loading -> showLoading()
                    is DataState.Success -> {
                        hideLoading()
                        (state.data as? OcapiBasket)?.let { showBasket(it) }
                    }
                    is DataState.Error -> {
                        hideLoading()
                        showError(state.errorMessage)
                    }
                }
            }
        }
    }

    private fun observeCheckoutState() {
        checkoutViewModel.state.observe(this) { state ->
            when (state) {
                is BasketHandlerState.LoaderState -> if (state.showLoader) showLoading() else hideLoading()
                is BasketHandlerState.ErrorState -> showCheckoutError(state.errorType)
                is BasketHandlerState.InvokeBasketHandler -> BagBasketStateHandler(state.basketState, entryPointLauncher)(userProfile)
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

    /** Guests get the guest entry first (its continue reviews the basket); signed-in customers go on at once. */
    private fun startCheckout() {
        checkoutViewModel.trackHashedProduct()
        entryPointLauncher.startCheckout()
        if (userProfile.isLoggedIn) checkoutViewModel.requestBasketReview()
    }

    private fun showCheckoutFlow() {
        binding.checkoutFlowWidget.visibility = View.VISIBLE
        checkoutWidget?.onLayoutChanged()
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

    /** The payment flow (PaymentFragment in the payment and purchase steps) reports to the step the checkout shows. */
    override fun onSessionLoaded(loaded: Boolean, error: Throwable?) = Unit

    override fun onReadyToProcess(ready: Boolean, cards: List<BasicCardDetails>?) {
        checkoutNavigator.getPaymentFlowListener()?.onReadyToProcess(ready, cards)
    }

    override fun onCardsProcessed(processed: Boolean, cards: ProcessedCards?, error: Throwable?, canRetry: Boolean) {
        checkoutNavigator.getPaymentFlowListener()?.onCardsProcessed(processed, cards, error)
    }

    override fun onCanModifyAmount(canModify: Boolean) = Unit

    override fun onAppliedAmountChange(card: DisplayCard) = Unit

    override fun isViewCompact(isCompact: Boolean) {
        checkoutNavigator.getPaymentFlowListener()?.onViewStateChanged(isCompact)
    }

    override fun onCameraRequest() {
        checkoutNavigator.getPaymentFlowListener()?.onCameraRequest()
    }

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
