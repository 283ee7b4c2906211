/*
 * Lists the guest's orders through a paging adapter fed by the view model's paging flow, and turns
 * an order tap into a detail load followed by navigation. openOrder records the tapped order in
 * openingOrder and starts the load. The details collector and the error collector each act on a
 * result only while that field is set, and each clears it first, so one tap yields one navigation
 * or one message. Paging state, not the adapter, decides between the list and the empty view. All
 * collectors run in the view's lifecycle scope, so they stop with the view and start again in each
 * onViewCreated.
 */
package com.evtetec.tdstoo.ui.fragments.order.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.state.DataState
import app.extensions.hide
import app.extensions.navigateSafely
import app.extensions.show
import app.orderhistory3.OrderHistoryViewModel
import app.resources.StringResources
import app.resources.ViewIds
import app.ui.binding.FragmentOrderHistoryBinding
import app.ui.orderhistory.OrderHistoryEmptyState
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.Order
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import orderhistory2.OrderHistoryPagingAdapter
import paging.PagingState

/**
 * The signed-in guest's orders, a page at a time. Tapping an order loads its details into the
 * order history graph's shared view model and opens the order detail screen.
 */
class OrderHistoryFragment : AppBaseFragment() {

    /**
     * Injected in onAttach; it must be set before viewModel is first read, which happens in
     * setupList during onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: OrderHistoryViewModel.OrderHistoryViewModelFactory

    /** Shared with OrderDetailFragment through the order history navigation graph. */
    private val viewModel: OrderHistoryViewModel by navGraphViewModels(ViewIds.orderHistoryNavigation) { viewModelFactory }

    /**
     * Null outside the span from onCreateView to onDestroyView; every use goes through ?., so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentOrderHistoryBinding? = null

    /**
     * Belongs to the fragment, not the view, so it survives view recreation; setupList attaches it
     * to each new RecyclerView.
     */
    private val ordersAdapter = OrderHistoryPagingAdapter()

    /** The order whose details are loading; its detail screen opens once they arrive. */
    private var openingOrder: Order? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidApplication.applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
        observePaging()
        observeOrderDetails()
        observeErrors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupToolbar() {
        binding?.toolbarHeader?.apply {
            title.setText(StringResources.title_order_history)
            backButton.setOnClickListener { findNavController().navigateUp() }
        }
    }

    private fun setupList() {
        // The listener must be set before the paging flow is collected: the paging source reads it.
        viewModel.setOnOrderClickedListener(null, ::openOrder)
        binding?.ordersRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ordersAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingDataFlow.collectLatest { ordersAdapter.submitData(it) }
        }
    }

    private fun observePaging() {
        viewModel.pagingLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingState.DataAvailable -> {
                    showOrders()
                    viewModel.trackToggle(state.isLastPage)
                }
                is PagingState.DataUnavailable -> if (state.isFirstPage) {
                    showEmptyOrError(isEmpty = true)
                    viewModel.trackOrderSearch()
                }
            }
        }
    }

    private fun observeOrderDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderDetailsLoadingFlow.collect { state ->
                if (state is DataState.Success && openingOrder != null) {
                    openingOrder = null
                    loaderListener.hideLoading()
                    // The details go into productDetailFlow before navigating; emit is a suspend
                    // call in this coroutine, so navigation happens only after it returns.
                    viewModel.productDetailFlow.emit(state.data)
                    viewModel.trackOrderDetail()
                    navigateSafely(OrderHistoryFragmentDirections.toOrderDetail())
                }
            }
        }
    }

    private fun observeErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelLoadingFlow.collect { error ->
                if (error != null && openingOrder != null) {
                    openingOrder = null
                    loaderListener.hideLoading()
                    messageListener.showMessage(error.messageResource)
                } else if (error != null && ordersAdapter.itemCount == 0) {
                    showEmptyOrError(isEmpty = false)
                    viewModel.trackOrderFilter()
                }
            }
        }
    }

    private fun openOrder(order: Order) {
        openingOrder = order
        viewModel.selectedDate = order.orderDate.date
        viewModel.trackOrderHelp()
        loaderListener.showLoading()
        // The load is keyed by orderNo; its outcome reaches observeOrderDetails or observeErrors,
        // and both hide the loader shown just above.
        viewModel.loadOrderDetails(order.orderNo)
    }

    private fun showOrders() {
        binding?.apply {
            orderErrorView.hide()
            ordersRecyclerView.show()
        }
    }

    /**
     * The empty state's button leads to the shop; the error state shows no button.
     */
    private fun showEmptyOrError(isEmpty: Boolean) {
        val action: () -> Unit = { navigateSafely(OrderHistoryFragmentDirections.toFeaturedTab()) }
        binding?.apply {
            ordersRecyclerView.hide()
            // isEmpty picks between the empty and error variants, both built from the remote order
            // history configuration.
            orderErrorView.bindData(OrderHistoryEmptyState(remoteConfiguration.orderHistoryConfig(), isEmpty, action))
            orderErrorView.show()
        }
    }
}
