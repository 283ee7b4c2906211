/*
 * Shows one order's details, a header and a list of line items, and redraws both whenever the view
 * model's productDetailFlow emits a non-null summary. The view model is scoped to the order
 * history navigation graph, so the fragments in that graph share its state. Cancelling goes from
 * the dialog to viewModel.cancelOrder and then to cancelOrderState; on success the order is
 * reloaded through orderDetailsLoadingFlow, and the result is emitted back into productDetailFlow.
 * Tapping a line item requests the product and, on success, opens product detail. Setup is spread
 * over lifecycle callbacks: the host check and back handling in onAttach, inflation in
 * onCreateView, and injection plus every observer in onActivityCreated.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail

import order.history.adapters.OrderDetailsAdapter
import analytics.AnalyticsUtils
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import behaviors.PhoneBehavior
import behaviors.TabletBehavior
import app.fragments.NavigationListener
import app.ui.callback.RefreshListener
import cancelorder.CancelOrderDialog
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.ErrorType
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import app.ui.binding.FragmentOrderDetailBinding
import divider.DividerDecoration
import app.ui.indicator.StatusIndicator
import app.extensions.navigateSafely
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.orderhistory.callback.LineItemListener
import orderdetail.OrderHistoryDetailListener
import orderhistory.OrderDetailLayout
import app.orderhistory3.OrderHistoryViewModel
import app.orders.OrderHistoryItem
import app.orders2.OrderSummaryModel
import app.fragments.args.ProductDetailNavigator
import bag.BagProductViewHolder
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout.state.DataState
import app.orderhistory.tracking.TrackOrderEvent
import app.ui.interaction.DeviceUtils2

class OrderDetailFragment : AppBaseFragment(),
    RefreshListener,
    LineItemListener,
    OrderHistoryDetailListener,
    DialogInterface.OnClickListener,
    BagProductViewHolder.ProductOptionsListener {

    @Inject
    lateinit var factory: OrderHistoryViewModel.OrderHistoryViewModelFactory

    /**
     * Created lazily on first access, so factory must already be injected; onActivityCreated
     * injects before any method there reads viewModel.
     */
    private val viewModel: OrderHistoryViewModel by navGraphViewModels(ViewIds.orderHistoryNavigation) { factory }

    private var binding: FragmentOrderDetailBinding? = null
    /**
     * Set in onAttach from the host context; setupBehavior reads it later for the phone behavior.
     */
    private lateinit var bottomNavigationVisibility: NavigationListener
    private lateinit var behavior: OrderDetailLayout.OrderBehavior
    private var bottomDrawer: BottomDrawerWidget? = null

    /**
     * Created with the fragment rather than the view, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = OrderDetailsAdapter(this)
    private lateinit var cancelOrderDialog: CancelOrderDialog
    /**
     * Holds the single collector of orderDetailsLoadingFlow so repeated refreshes do not start
     * more collectors.
     */
    private var orderDetailsJob: Job? = null

    private fun registerBackCallback() {
        val dispatcher = requireActivity().onBackPressedDispatcher
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBack()
        }
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is at least started.
        dispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun cancelOrder() {
        // Does nothing when no summary has been emitted yet, because there is no order number to
        // cancel.
        viewModel.productDetailFlow.value?.let { orderHistoryDetails ->
            viewModel.cancelOrder(orderHistoryDetails.getOrderNumber())
        }
    }

    private fun setupRecyclerView() {
        binding?.orderDetailsRecyclerView?.apply {
            adapter = this@OrderDetailFragment.adapter
            addItemDecoration(createDividerDecoration(this))
        }
    }

    private fun bindOrderDetails(orderHistoryDetails: OrderSummaryModel) {
        // The header combines the current summary with the date kept in viewModel.selectedDate.
        binding?.orderDetailsHeader?.bindHeader(
            orderHistoryItem = OrderHistoryItem(
                orderHistoryDetails = orderHistoryDetails,
                placedDate = viewModel.selectedDate
            ),
            isTablet = DeviceUtils2.isTablet(),
            orderHistoryDetailListener = this@OrderDetailFragment
        )
    }

    private fun createDividerDecoration(recyclerView: RecyclerView) =
        DividerDecoration(ThickDividerSpec(recyclerView))

    /**
     * Tablets get a behavior that shares viewModel.orderStack; phones get one bound only to this
     * fragment.
     */
    private fun createBehavior() =
        if (DeviceUtils2.isTablet()) TabletBehavior(
            fragment = this@OrderDetailFragment,
            orderStack = viewModel.orderStack
        ) else PhoneBehavior(fragment = this@OrderDetailFragment)

    private fun requestAndObserveProduct(productId: String) {
        viewModel.requestProduct(productId)
        // The request goes out before the observer is attached, which works because
        // productResultState is LiveData and hands its latest value to a new observer.
        observeProductResult(productId)
    }

    private fun refreshOrderDetails() {
        // Reloads by the order number of the summary already shown; with no summary the reload and
        // the observer are both skipped.
        viewModel.productDetailFlow.value?.let { orderHistoryDetails ->
            viewModel.loadOrderDetails(orderHistoryDetails.getOrderNumber())
            observeOrderDetails()
        }
    }

    private fun handleError(error: ErrorType) {
        when (error) {
            // A generic error does not produce a message; retryOrderDetails redraws the list with
            // the cancel error flag set, while every other ErrorType shows its message resource.
            ErrorType.GenericError -> retryOrderDetails()
            else -> showErrorDialog(error)
        }
    }

    private suspend fun processOrderDetails(orderHistoryDetails: OrderSummaryModel) {
        // Emitting here is what makes observeOrderHistory rebind the header and the list with the
        // reloaded order.
        viewModel.productDetailFlow.emit(orderHistoryDetails)
        hideProgress()
    }

    private fun refreshAll() {
        viewModel.subscribeToRxBus()
    }

    private fun hideProgress() {
        loaderListener.hideLoading()
    }

    private fun bindHeaderState() {
        binding?.orderDetailsHeader?.bagCount = viewModel.getBasketItemsCount.basketItemCount
    }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ordersStateFlow.collect { state ->
                when (state) {
                    is DataState.Success -> {
                        // A successful ordersStateFlow value is a basket count that goes straight
                        // to the header.
                        setBasketItemCount(state.data)
                    }

                    is DataState.Error -> {
                        reportException(state.errorMessage)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setupBehavior() {
        behavior = createBehavior()
        // Only phones attach the behavior to the host's navigation listener; tablets skip this
        // step.
        if (!DeviceUtils2.isTablet()) behavior.attach(bottomNavigationVisibility)
    }

    private fun observeErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values on cancelLoadingFlow are ignored; only a non-null ErrorType reaches
            // handleError.
            viewModel.cancelLoadingFlow.collect { error ->
                error?.let {
                    handleError(it)
                }
            }
        }
    }

    private fun navigateToProduct(productId: String) {
        // The navigator is consulted first, and then the product detail direction is navigated to
        // through navigateSafely.
        ProductDetailNavigator.selectProductDetailDestination(
            navController = findNavController(),
            catalogEntryId = productId,
            shopDisneyDataStore = shopDisneyDataStore
        )
        val direction = OrderDetailFragmentDirections.toProductDetail(productId)
        navigateSafely(direction)
    }

    private fun observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancel states drive the loader: Loading shows it, Success reloads the order and
            // leaves the loader on until observeOrderDetails hides it, and any other state hides
            // it.
            viewModel.cancelOrderState.collect { state ->
                when (state) {
                    is DataState.Loading -> {
                        // Loading shows the loader through navigateBack, which only calls
                        // loaderListener.showLoading().
                        navigateBack()
                    }

                    is DataState.Success -> {
                        refreshOrderDetails()
                    }

                    else -> {
                        hideProgress()
                    }
                }
            }
        }
    }

    private fun observeOrderDetails() {
        // refreshOrderDetails can run after each successful cancel, so this guard keeps one live
        // collector; a new one starts only once the previous job has finished or been cancelled.
        if (orderDetailsJob?.isActive == true) return
        orderDetailsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderDetailsLoadingFlow.collect { state ->
                when (state) {
                    is DataState.Loading -> {
                        navigateBack()
                    }

                    is DataState.Success -> {
                        // The loader shown on Loading stays up until processOrderDetails emits the
                        // data and hides it.
                        processOrderDetails(state.data)
                    }

                    else -> {
                        hideProgress()
                    }
                }
            }
        }
    }

    private fun observeOrderHistory() {
        // This collects on the view's lifecycle while at least started.
        // collectLatest drops an older value still being bound when a newer one arrives, and null
        // values are skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.productDetailFlow.collectLatest { orderHistoryDetails ->
                orderHistoryDetails?.let { details ->
                    bindOrderDetails(details)
                    adapter.populate(details, this@OrderDetailFragment, this@OrderDetailFragment)
                }
            }
        }
    }

    private fun observeProductResult(productId: String) {
        // Each line item tap calls this again, so earlier observers are removed first and only the
        // latest productId is acted on.
        viewModel.productResultState.removeObservers(viewLifecycleOwner)
        viewModel.productResultState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataState.Success -> {
                    hideProgress()
                    // When the view model reports the product as this special kind, the loader is
                    // hidden and no navigation happens.
                    if (viewModel.isModZazzleProduct(result.data)) {
                        // Do nothing
                    } else {
                        navigateToProduct(productId)
                    }
                }

                is DataState.Error -> {
                    showProductNotFound()
                }

                is DataState.Loading -> {
                    navigateBack()
                }
            }
        }
    }

    private fun reportException(e: Throwable) {
        messageListener.showException(e)
    }

    private fun setBasketItemCount(basketItemCount: Int) {
        binding?.orderDetailsHeader?.basketItemCount = basketItemCount
    }

    private fun clearHeaderBasket() {
        binding?.orderDetailsHeader?.resetBagIcon()
    }

    private fun checkBottomNavigation(context: Context) {
        // The host activity must implement NavigationListener; any other host fails at attach time
        // with ClassCastException.
        if (context !is NavigationListener) {
            throw ClassCastException("$context must implement BottomNavigationVisibility interface")
        }
        bottomNavigationVisibility = context
    }

    private fun attachListeners(context: Context) {
        checkBottomNavigation(context)
        registerBackCallback()
    }

    private fun initCancelDialog() {
        cancelOrderDialog = CancelOrderDialog(
            context = requireContext(),
            onClickListener = this@OrderDetailFragment,
        )
    }

    /**
     * The summary already held is redrawn with showCancelOrderError = true instead of being
     * reloaded; with no summary only the loader is hidden.
     */
    private fun retryOrderDetails() {
        hideProgress()
        viewModel.productDetailFlow.value?.let { orderHistoryDetails ->
            adapter.populate(orderHistoryDetails, this@OrderDetailFragment, this@OrderDetailFragment, showCancelOrderError = true)
        }
    }

    private fun showErrorDialog(error: ErrorType) {
        hideProgress()
        // On tablets the message appears only when the bottom drawer is expanded or half open; a
        // missing drawer counts as closed, so no message is shown. Phones always show it.
        if (DeviceUtils2.isTablet()) {
            if (bottomDrawer?.isExpandedOrHalf() == true) {
                messageListener.showMessage(error.messageResource)
            }
        } else {
            messageListener.showMessage(error.messageResource)
        }
    }

    private fun openUrl(context: Context?, url: String) {
        // A detached fragment has a null context, and then the URL is not opened.
        context?.let {
            DeviceUtils2.openUrl(context, url)
        }
    }

    private fun showProductNotFound() {
        hideProgress()
        Toast.makeText(context, StringResources.product_detail_not_found_error, Toast.LENGTH_LONG).show()
    }

    private fun navigateBack() {
        loaderListener.showLoading()
    }

    override fun onRefresh() {
        viewModel.trackOrderShare()
        // The guest support page name is built from the activity's intent extras and the guest
        // services analytics string.
        val guestSupportDirections = OrderDetailFragmentDirections.toGuestSupport(
            AnalyticsUtils.buildPageName(
                activity?.intent?.extras,
                requireContext().getString(StringResources.analytics_param_guest_services)
            )
        )
        navigateSafely(guestSupportDirections)
    }

    override fun openReturnUrl(returnReboundURL: String) {
        viewModel.trackHistory()
        openUrl(context, returnReboundURL)
    }

    override fun openTrackingUrl(trackingURL: String) {
        openUrl(context, trackingURL)
    }

    override fun onToggleChanged(productId: String, isSFLProduct: Boolean) {
        viewModel.trackSummary()
        requestAndObserveProduct(productId)
    }

    override fun handleBack() {
        behavior.close()
        // Posting true to orderEvents tells observers of the shared view model that this screen
        // was left by back.
        viewModel.orderEvents.postValue(true)
    }

    override fun onReturnTypeSelected(orderCreationDate: String, type: TrackOrderEvent.TrackOrderType) {
        viewModel.trackProductAction(type)
    }

    fun setBottomDrawer(bottomDrawer: BottomDrawerWidget?) {
        this.bottomDrawer = bottomDrawer
    }

    override fun showCancelOrderDialog() {
        viewModel.trackOrderView()
        // Depends on initCancelDialog having run in onActivityCreated, since cancelOrderDialog is
        // lateinit.
        cancelOrderDialog.showDialogIfNeeded()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before any call that reads viewModel, because the view model factory
        // is the injected field.
        AndroidApplication.applicationComponent.inject(this@OrderDetailFragment)
        setupBehavior()
        bindHeaderState()
        observeOrderHistory()
        observeViewState()
        observeErrors()
        observeLoadingState()
        initCancelDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachListeners(context)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button cancels; any other button is tracked as a return and dismisses
        // the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.trackOrderAction()
            cancelOrder()
        } else {
            viewModel.trackOrderReturn()
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, because the adapter field
        // outlives this view.
        binding?.orderDetailsRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: the view model resubscribes to its bus and the bag icon in the
        // header is reset.
        refreshAll()
        clearHeaderBasket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so the adapter is already attached when the first summary
        // is bound.
        setupRecyclerView()
    }

    override fun openNavigationDrawer() {
        navigator.openBag(requireActivity() as? MainActivity)
    }

    /**
     * Gives DividerDecoration a drawable and a pixel size, both read once from the RecyclerView's
     * resources when the spec is built.
     */
    class ThickDividerSpec(view: RecyclerView) : StatusIndicator {
        /**
         * Reads visible, which starts as false.
         */
        override fun isEnabled() = visible

        private val iconRes: Int = view.resources.getDimensionPixelSize(DimenIds.dimen_20)

        override fun getIconRes(): Int = iconRes

        private val icon: Drawable = view.resources.getDrawable(DrawableResources.thick_divider, null)

        override fun getIcon(): Drawable = icon

        private var visible: Boolean = false
    }
}
